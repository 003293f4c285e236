/*
 * Main screen after login: it hosts the map fragment and reacts to friend-request traffic from two
 * sources. Push events arrive on the EventBus, and a pending-request list arrives through the view
 * model's LiveData. A live request is stored in a field and raised as a banner; tapping the banner
 * opens an accept/reject dialog that sends the answer back through the view model. Offline
 * requests become a count banner that opens the message screen, and replies to the user's own
 * requests appear as a plain dialog. The bus registration made during view setup is removed in
 * onDestroy.
 */
package com.brivinor.location.ui.activitys.location;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityMainLocationBinding;
import com.brivinor.location.jpush.MyJpushManager;
import com.brivinor.location.ui.fragmengs.MainLocationFragment;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.tapadoo.alerter.Alerter;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.bean.FriendAddEvent;
import com.solneto.xbqcore.bean.FriendRequestStatusEnum;
import com.solneto.xbqcore.bean.FriendReturnEvent;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = Navigations.LOCATION_ACT_MAIN_LOCATION)
public class MainLocationActivity extends BaseActivity<ActivityMainLocationBinding, FriendViewModel> {

    /**
     * These two values are passed to showAlerter and compared in its click switch, so each must
     * stay distinct.
     */
    private final static int TYPE_ADD_FRIEND = 0;//请求加好友
    private final static int TYPE_OFFLINE_ADD_FRIEND = 1;//离线好友申请
    /**
     * Holds the most recent live request; showAddFriendDialog reads its user name and id when the
     * banner is tapped.
     */
    private JPushBean jPushBean;

    @Override
    protected void initView() {
        MyJpushManager.registerJpushManager(getApplicationContext());
        // Registering here lets the two @Subscribe methods receive events on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // commitAllowingStateLoss lets the transaction go through even if state was already saved,
        // at the cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MainLocationFragment.newInstance("", ""))
                .commitAllowingStateLoss();
        viewModel.requestFriendList(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_location;
    }

    @Override
    protected void initObservers() {
        // Only failures are surfaced; a successful accept or reject gives no feedback here.
        viewModel.processRequestLiveData.observe(this, b -> {
            if (!b.success()) {
                ToastUtils.showToast("操作失败");
            }
        });

        viewModel.requestListLiveData.observe(this, listResponse -> {
            if (listResponse.success()) {
                List<JPushBean> jPushBeans = listResponse.getData().getContent();
                // An empty list shows nothing. With 3 entries, the banner text reads "you have 3
                // friend requests, tap to view", and a tap opens the message screen instead of a
                // dialog.
                if (jPushBeans.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder("您有");
                    stringBuilder.append(jPushBeans.size())
                            .append("个好友申请，查看请点击");

                    showAlerter("好友申请", stringBuilder.toString(),TYPE_OFFLINE_ADD_FRIEND);
                }
            }
        });
    }

    /**
     * 有申请加好友
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendAddEvent(FriendAddEvent event) {
        if (event != null) {
            // Each new event overwrites the field, so a tapped banner always acts on the latest
            // request, even if an older banner is still visible.
            jPushBean = event.getjPushBean();
            showAlerter("好友申请", "您有一个新的好友申请，查看请点击",TYPE_ADD_FRIEND);
        }
    }

    /**
     * 有人回复加好友申请
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendReturnEvent(FriendReturnEvent event) {
        if (event != null) {
            // This local variable shadows the field, so reply events never replace the stored
            // pending request.
            JPushBean jPushBean = event.getjPushBean();
            String s;
            // Any status other than ACCEPT is worded as a rejection.
            if (jPushBean.getRequestStatus() == FriendRequestStatusEnum.ACCEPT) {
                s = jPushBean.getOtherUserName() + "\t通过了您的好友请求！";
            } else {
                s = jPushBean.getOtherUserName() + "\t拒绝了您的好友请求！";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("好友申请");
            builder.setMessage(s);
            // The empty listener only lets the button dismiss the dialog.
            builder.setPositiveButton("知道了", (dialogInterface, i) -> {
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    /**
     * The type value picks the tap action: a live request opens the accept/reject dialog, an
     * offline batch opens the message screen. The banner hides after 3000 ms.
     */
    public void showAlerter(String title, String content,int type) {
        Alerter.create(this)
                .setTitle(title)
                .setText(content)
                .setDuration(3000)
                .setBackgroundColorRes(R.color.colorTheme)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A type value other than the two constants makes the tap do nothing.
                        switch (type){
                            case TYPE_ADD_FRIEND:
                                showAddFriendDialog();
                                break;
                            case TYPE_OFFLINE_ADD_FRIEND:
                                Navigations.goActMessage();
                                break;
                        }

                    }
                })
                .show();
    }

    /**
     * 加好友Dialog
     */
    private void showAddFriendDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(jPushBean.getUserName())
                .append("\t请求添加您为好友");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("好友申请");
        builder.setMessage(stringBuilder.toString());
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sends the stored request's id with true for accept or false for reject; the
                // outcome returns through processRequestLiveData.
                viewModel.processRequest(jPushBean.getId(), true);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.processRequest(jPushBean.getId(), false);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
