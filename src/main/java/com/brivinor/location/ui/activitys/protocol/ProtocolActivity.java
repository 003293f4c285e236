/*
 * Displays any page passed in, with its title and without the agree and refuse row.
 */
package com.brivinor.location.ui.activitys.protocol;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityWebBindingImpl;
import com.solneto.xbqcore.ui.login.LoginViewModel;

@Route(path = Navigations.LOCATION_ACT_PROTOCOL)
public class ProtocolActivity extends BaseActivity<ActivityWebBindingImpl, LoginViewModel> {

    @Override
    protected void initView() {
        // GONE removes the row from the layout, so it takes no space.
        viewBinding.llAgree.setVisibility(View.GONE);
        // Both values come from the launching intent's "title" and "url" extras, so a caller must
        // supply them.
        viewBinding.title.setText(getIntent().getStringExtra("title"));
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initObservers() {
    }
}
