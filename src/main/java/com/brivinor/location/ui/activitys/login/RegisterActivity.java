/*
 * Registration screen that takes a phone number and password, plus an SMS code when the app config
 * asks for one. Whether the code is needed is read once during view setup; that value sets both
 * the code row's visibility and which register call the view model gets. Sending a code starts a
 * 60-second countdown on the send button after the server confirms. On success it posts a
 * RegisterSuccessEvent so the login screen closes too, and then it closes itself.
 */
package com.brivinor.location.ui.activitys.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.AppConfig;
import com.brivinor.location.R;
import com.brivinor.location.bean.RegisterSuccessEvent;
import com.brivinor.location.databinding.ActivityRegisterBinding;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.PublicUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

@Route(path = Navigations.LOCATION_ACT_REGISTER)
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> {

    /**
     * Accepts exactly 11 digits starting with 13, 15, 16, 17, 18 or 19. For example, "13000000000"
     * matches, while "14000000000" and any 10-digit number fail.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");
    private boolean isChecked;
    /**
     * Read once in initView, so a config change while this screen is open has no effect until it
     * is reopened.
     */
    private boolean isShowVerificationCode;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void initView() {
        isChecked = false;
        updataToolbarBac();
        isShowVerificationCode = AppConfig.isNeedSmsCode();

        viewBinding.rlVerificationCode.setVisibility(isShowVerificationCode ?View.VISIBLE:View.GONE);
        
        // The countdown runs 60 seconds with a tick every second, driving the send button's label.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        viewBinding.title.setText(PublicUtils.getAppName());

        viewBinding.ivReturn.setOnClickListener(view -> {
            finish();
        });

        viewBinding.tvNowLogin.setOnClickListener(view -> {
            finish();
        });

        viewBinding.ivRegister.setOnClickListener(v -> {
            register();
        });

        //发送验证码
        viewBinding.tvVerificationCode.setOnClickListener(view -> {
            String username = viewBinding.accountEdt.getText().toString();
            // Sending a code checks only the phone format; the password is not validated until
            // register.
            if (!isPhone(username)) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            viewModel.sendSms(username);
        });
        viewBinding.tvProtocol.setOnClickListener(v -> {
            Navigations.goActProtocol("用户协议","file:///android_asset/agreement.html");
        });
    }

    private void register() {
        String username = viewBinding.accountEdt.getText().toString();
        String password = viewBinding.conEdt.getText().toString();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }

        if (!isPhone(username)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        // The minimum here is 4 characters with no upper limit, which differs from the rules on
        // the login screen.
        if (password.length() < 4) {
            ToastUtils.showToast("密码不能少于4位");
            return;
        }
        // When codes are required, an empty code field blocks the request; otherwise the plain
        // register call is used and the code field is ignored.
        if (isShowVerificationCode){
            String verificationCode = viewBinding.etVerification.getText().toString();
            if (TextUtils.isEmpty(verificationCode)){
                ToastUtils.showToast("验证码不能为空");
                return;
            }
            viewModel.registerBySmsCode(username, password, verificationCode);
        }else{
            viewModel.register(username, password);
        }
    }

    public boolean isPhone(String mobiles) {
        // matches requires the whole string to fit the pattern, so leading or trailing spaces make
        // it fail.
        return phone_pattern.matcher(mobiles).matches();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard only when the input method manager reports it is active.
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_register;
    }

    @Override
    protected void initObservers() {
        viewModel.registerLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                ToastUtils.showToast("注册成功");
                // The event lets the login screen close, so finishing here does not return the
                // user to it.
                EventBus.getDefault().post(new RegisterSuccessEvent());
                finish();
            } else {
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });
        viewModel.sendSmsLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                ToastUtils.showToast("验证码已发送到您的手机");
                
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button clickable.
                myCountDownTimer.start();//开始记时
                
            } else {
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        myCountDownTimer.cancel();
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture       从开始调用start()到倒计时完成并onFinish()调用的毫秒数
         * @param countDownInterval 是接收onTick(long)回调的间隔（单位：毫秒）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            viewBinding.tvVerificationCode.setClickable(false);//倒计时期间按钮不能点击
            // Integer division drops the fraction. For example, 59,999 ms left shows "59" seconds,
            // so the first label shown is usually 59 rather than 60.
            viewBinding.tvVerificationCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            viewBinding.tvVerificationCode.setText("重新获取");
            // Making the button clickable again is what allows a new code to be requested after
            // the 60 seconds end.
            viewBinding.tvVerificationCode.setClickable(true);//设置按钮可以点击

        }

    }

}
