/*
 * Settings screen reached through its router path: it sets the page title and turns two rows into
 * links, one to the friend screen and one to the message screen. It observes no data and adds
 * nothing on resume beyond the base class.
 */
package com.brivinor.location.ui.activitys.location;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityLocationSettingBinding;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;

@Route(path = Navigations.LOCATION_ACT_LOCATION_SETTING)
public class LocationSettingActivity extends BaseActivity<ActivityLocationSettingBinding, LoginViewModel> {
    @Override
    protected void initView() {
        setTitle("我的");
        // Both rows only navigate and expect no result back, so this screen keeps no state between
        // visits.
        viewBinding.myfriend.setOnClickListener(v->{
            Navigations.goActFriend();
        });
        viewBinding.message.setOnClickListener(v->{
            Navigations.goActMessage();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_setting;
    }

    @Override
    protected void initObservers() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
