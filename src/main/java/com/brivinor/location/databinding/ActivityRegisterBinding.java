/*
 * Binding for the registration layout, resolving its ten views by id once, when the binding is
 * built.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivinor.location.R;
import com.solneto.xbqcore.base.BaseBinding;

public class ActivityRegisterBinding extends BaseBinding {

    public final ImageView ivReturn;
    public final TextView title;
    public final EditText accountEdt;
    public final EditText conEdt;
    /**
     * The verification-code group as one view; et_verification and tv_verification_code are looked
     * up separately inside the same root.
     */
    public final RelativeLayout rlVerificationCode;
    public final EditText etVerification;
    public final TextView tvVerificationCode;
    public final ImageView ivRegister;
    public final TextView tvNowLogin;
    public final TextView tvProtocol;

    /**
     * Every field is final and is set only here, after super has tagged the root; findViewById
     * gives null for any id that this layout lacks.
     */
    public ActivityRegisterBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivReturn = root.findViewById(R.id.iv_return);
        title = root.findViewById(R.id.title);
        accountEdt = root.findViewById(R.id.account_edt);
        conEdt = root.findViewById(R.id.con_edt);
        rlVerificationCode = root.findViewById(R.id.rl_verification_code);
        etVerification = root.findViewById(R.id.et_verification);
        tvVerificationCode = root.findViewById(R.id.tv_verification_code);
        ivRegister = root.findViewById(R.id.iv_register);
        tvNowLogin = root.findViewById(R.id.tv_now_login);
        tvProtocol = root.findViewById(R.id.tv_protocol);
    }
}
