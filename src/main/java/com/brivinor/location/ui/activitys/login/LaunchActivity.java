/*
 * Splash screen that gates entry to the app. It first asks for phone-state, storage and
 * fine-location permissions. If all are granted, it fetches remote configs, stores whether SMS
 * codes are needed, and tries a silent login with cached credentials. A successful login goes to
 * the main map screen or the first-run protocol screen; missing credentials go to the login
 * screen. If any permission is denied, a dialog sends the user to the app's system settings, and
 * onResume asks again after they come back.
 */
package com.brivinor.location.ui.activitys.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityLaunchBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.net.common.vo.UserPassword;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.Map;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {

    /**
     * Set only when the settings page is launched, so onResume re-requests permissions just once
     * after returning, not on every resume.
     */
    private boolean isGoSetting;
    /**
     * Kept as a field so the same set can be requested again from onResume.
     */
    private String[] permissions;

    @Override
    protected void initView() {
        permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        initPermissions(permissions);
        isGoSetting = false;
    }

    private void initPermissions(String... permissions) {
        // request emits one boolean that is true only when every listed permission is granted, so
        // a single denial takes the settings-dialog path.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(permissions)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The config fetch starts the chain that configsLiveData continues below.
                        viewModel.getConfigs();
                    } else {
                        showGoSettingDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only takes effect before content is set, so this step depends on
        // getLayoutId being read before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launch;
    }

    @Override
    protected void initObservers() {
        viewModel.configsLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {

                boolean needCode = false;
                Map<String, String> map = dataResponse.getData();
                // A missing key keeps needCode false. Boolean.valueOf is true only for "true" in
                // any letter case, so a value like "1" also yields false.
                if (map.containsKey("need_sms_verification_code")) {
                    needCode = Boolean.valueOf(map.get("need_sms_verification_code"));
                }

                //需要验证码登录
                SPUtils.setParam("save_need_sms_code", needCode);
                // Silent login needs both a cached user name and a password; if either is empty or
                // nothing is cached, the login screen opens instead.
                UserPassword userPassword = CacheUtils.getUserPassword();
                if (userPassword != null) {
                    String username = userPassword.getUserName();
                    String password = userPassword.getPassword();
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        viewModel.login(username, password);
                    } else {
                        Navigations.goActLogin();
                        finish();
                    }
                } else {
                    Navigations.goActLogin();
                    finish();
                }
            } else {
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });

        viewModel.loginLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                // The flag defaults to false, so a first run, or one where it was never saved,
                // goes to the protocol screen.
                Boolean readXieyi = (Boolean) SPUtils.getParam("save_frist_read_xieyi", false);
                if (readXieyi) {
                    Navigations.goActMainLocation();
                } else {
                    Navigations.goActFristProtocol();
                }
                finish();
            } else {
                // A failed silent login closes the splash without opening the login screen.
                ToastUtils.showToast("登录失败，请重新打开应用");
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }


    private void showGoSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LaunchActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("在使用本软软件前需要开启以下权限，以保证能够正常使用软件。");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Setting the flag after launching settings makes the next onResume, when the user
                // comes back, request the permissions again.
                Intent intent = getAppDetailSettingIntent(LaunchActivity.this);
                startActivity(intent);
                isGoSetting = true;
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds an intent for this app's system details page. On API 9 and up it uses the details
     * action with a package: URI; on API 8 and below it targets the settings app's details class
     * by name and passes the package as an extra. NEW_TASK allows a non-activity context to start
     * it.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
}
