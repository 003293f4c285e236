/*
 * Shows the bundled agreement page with its agree and refuse buttons.
 */
package com.brivinor.location.ui.activitys.protocol;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityWebBindingImpl;
import com.solneto.xbqcore.ui.login.LoginViewModel;

/**
 * The agreement at the first login: accepting it is saved and opens Home; refusing closes the app.
 */
@Route(path = Navigations.LOCATION_ACT_FRIST_PROTOCOL)
public class FristProtocolActivity extends BaseActivity<ActivityWebBindingImpl, LoginViewModel> {

    @Override
    protected void initView() {
        viewBinding.title.setText("用户协议");
        // The page is read from the APK's assets, so it needs no network.
        viewBinding.webView.loadUrl("file:///android_asset/agreement.html");
        viewBinding.btnAgree.setOnClickListener(v -> {
            // The flag is written before Home opens, and finish() drops this screen so that Back
            // from Home cannot return here.
            SPUtils.setParam("save_frist_read_xieyi", true);
            Navigations.goActMainLocation();
            finish();
        });
        // finishAffinity closes every activity below this one in the task that shares its
        // affinity, not just this screen.
        viewBinding.btnRefuse.setOnClickListener(v -> finishAffinity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initObservers() {
    }
}
