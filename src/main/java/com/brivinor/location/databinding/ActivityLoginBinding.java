/*
 * Binding for the login layout: the account and password inputs, the login image and two text
 * views, each found once by id.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivinor.location.R;
import com.solneto.xbqcore.base.BaseBinding;

public class ActivityLoginBinding extends BaseBinding {

    public final EditText accountEdt;
    public final EditText pwdEdt;
    public final ImageView ivLogin;
    public final TextView tvNowLogin;
    public final TextView tvProtocol;

    /**
     * The lookups run after the base constructor has tagged the root; an id missing from the
     * layout leaves its field null.
     */
    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        accountEdt = root.findViewById(R.id.account_edt);
        pwdEdt = root.findViewById(R.id.pwd_edt);
        ivLogin = root.findViewById(R.id.iv_login);
        tvNowLogin = root.findViewById(R.id.tv_now_login);
        tvProtocol = root.findViewById(R.id.tv_protocol);
    }
}
