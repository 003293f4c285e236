/*
 * Reuses the friend layout to show incoming requests, each as a text line followed by accept and
 * refuse buttons. Page 0 is requested first. Every answer, successful or not, triggers the same
 * request again, and the list observer rebuilds the container from scratch.
 */
package com.brivinor.location.ui.activitys.friend;

import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFriendBinding;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.utils.ToastUtils;

/**
 * The pending friend requests; the list reloads after an answer.
 */
@Route(path = Navigations.LOCATION_ACT_MESSAGE)
public class MessageActivity extends BaseActivity<ActivityFriendBinding, FriendViewModel> {

    @Override
    protected void initView() {
        setTitle("消息");
        viewModel.requestFriendList(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initObservers() {
        viewModel.requestListLiveData.observe(this, listResponse -> {
            // Cleared before the success check, so a failed reload leaves the list empty rather
            // than stale.
            viewBinding.list.removeAllViews();
            if (!listResponse.success()) {
                ToastUtils.showToast(listResponse.getMessage());
                return;
            }
            // Three views per request: two requests leave six children in the container.
            for (JPushBean jPushBean : listResponse.getData().getContent()) {
                TextView text = new TextView(this);
                text.setText(jPushBean.getUserName() + "\t请求添加您为好友");
                viewBinding.list.addView(text);
                viewBinding.list.addView(answerButton("同意", jPushBean, true));
                viewBinding.list.addView(answerButton("拒绝", jPushBean, false));
            }
        });
        viewModel.processRequestLiveData.observe(this, b -> {
            if (!b.success()) {
                ToastUtils.showToast("操作失败");
            }
            // Runs on failure too, so the list is fetched again either way.
            viewModel.requestFriendList(0);
        });
    }

    /**
     * Each button captures its own request and answer; a click sends that request's id with true
     * for 同意 and false for 拒绝.
     */
    private Button answerButton(String text, JPushBean jPushBean, boolean accept) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> viewModel.processRequest(jPushBean.getId(), accept));
        return button;
    }
}
