/*
 * Shows the logged-in user's friends as one text row per name. initView starts the request, and
 * the observer that BaseActivity attaches right after receives the response on the main thread.
 */
package com.brivinor.location.ui.activitys.friend;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFriendBinding;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.ToastUtils;

@Route(path = Navigations.LOCATION_ACT_FRIEND)
public class FriendActivity extends BaseActivity<ActivityFriendBinding, FriendViewModel> {

    @Override
    protected void initView() {
        setTitle("我的好友");
        viewModel.friendList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initObservers() {
        // A failed response, network errors included, only shows its message; the list stays as it
        // was.
        viewModel.friendListLiveData.observe(this, listResponse -> {
            if (!listResponse.success()) {
                ToastUtils.showToast(listResponse.getMessage());
                return;
            }
            // Rows are appended without the container first being cleared.
            for (UserVO userVO : listResponse.getData()) {
                TextView name = new TextView(this);
                name.setText(userVO.getUserName());
                // Padding is in pixels: 24 above and 24 below each name.
                name.setPadding(0, 24, 0, 24);
                viewBinding.list.addView(name);
            }
        });
    }
}
