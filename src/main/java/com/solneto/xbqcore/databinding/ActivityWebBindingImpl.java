/*
 * Binding for the core web layout: the title, the web view, and the agree and refuse row with its
 * two buttons. Both protocol screens use it.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.BaseBinding;

public class ActivityWebBindingImpl extends BaseBinding {

    public final TextView title;
    public final WebView webView;
    /**
     * Typed as a plain View, which is enough for setVisibility.
     */
    public final View llAgree;
    public final Button btnAgree;
    public final Button btnRefuse;

    public ActivityWebBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        webView = root.findViewById(R.id.web_view);
        llAgree = root.findViewById(R.id.ll_agree);
        btnAgree = root.findViewById(R.id.btn_agree);
        btnRefuse = root.findViewById(R.id.btn_refuse);
    }
}
