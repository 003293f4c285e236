/*
 * Login screen: it validates the typed phone number and password on the client, then calls the
 * shared login view model. On success it routes the user the same way the splash screen does. It
 * also links to registration and the agreement page, and it closes itself when a
 * RegisterSuccessEvent arrives on the EventBus. It registers with the bus during view setup and
 * unregisters in onDestroy.
 */
package com.brivinor.location.ui.activitys.login;

import android.text.TextUtils;
import android.view.Window;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.bean.RegisterSuccessEvent;
import com.brivinor.location.databinding.ActivityLoginBinding;
import com.brivinor.location.utils.AppValidationMgr;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.NetUtil;
import com.solneto.xbqcore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = Navigations.LOCATION_ACT_LOGIN)
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    protected void initView() {
        // The bus registration exists only so onRegisterSuccess can receive events; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        updataToolbarBac();
        viewBinding.tvNowLogin.setOnClickListener(v -> {
            Navigations.goActRegister();
        });
        viewBinding.ivLogin.setOnClickListener(v -> {
            login();
        });
        viewBinding.tvProtocol.setOnClickListener(v -> {
            Navigations.goActProtocol("用户协议","file:///android_asset/agreement.html");
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccess(RegisterSuccessEvent event) {
        // A completed registration posts this event, so the login screen closes along with the
        // register screen.
        finish();
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. The order is: empty
     * fields, network, user name of at least 6 characters, password of 6 to 16 characters, phone
     * format, then special characters in the password. For example, user "12345" passes the empty
     * checks but fails the length check before any phone-format check.
     */
    private void login() {
        String username = viewBinding.accountEdt.getText().toString();
        String password = viewBinding.pwdEdt.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("请输入登录名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        if (!NetUtil.isNetWorkAvailable(LoginActivity.this)){
            ToastUtils.showToast("请链接网络");
            return;
        }

        if (username.length() < 6) {
            ToastUtils.showToast(getString(R.string.username_length_not_short_six));
            return;
        }
        if (password.length() < 6) {
            ToastUtils.showToast(getString(R.string.password_length_not_short_six));
            return;
        }
        if (password.length() > 16) {
            ToastUtils.showToast(getString(R.string.confirm_password_length_not_long_32));
            return;
        }
        if (!AppValidationMgr.isPhone(username)) {
            ToastUtils.showToast(getString(R.string.username_only_input_phone_number));
            return;
        }
        if (AppValidationMgr.hasSpecialCharacter(password)) {
            ToastUtils.showToast(getString(R.string.password_only_input_char_and_number));
            return;
        }
        viewModel.login(username, password);
    }


    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_login;
    }


    @Override
    protected void initObservers() {
        viewModel.loginLiveData.observe(this,dataResponse -> {
            if (dataResponse.success()) {
                // The flag defaults to false, so a user who has not yet accepted the protocol goes
                // to the protocol screen first.
                Boolean readXieyi = (Boolean) SPUtils.getParam("save_frist_read_xieyi", false);
                if (readXieyi){
                    Navigations.goActMainLocation();
                }else{
                    Navigations.goActFristProtocol();
                }
                finish();
            } else {
                // On failure the server's message is shown and the screen stays open so the user
                // can try again.
                ToastUtils.showToast(dataResponse.getMessage());
            }
        }); 
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
