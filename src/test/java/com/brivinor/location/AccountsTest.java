package com.brivinor.location;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivinor.location.ui.activitys.location.MainLocationActivity;
import com.brivinor.location.ui.activitys.login.*;
import com.brivinor.location.ui.activitys.protocol.*;
import com.solneto.xbqcore.net.common.vo.UserPassword;
import com.solneto.xbqcore.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountsTest extends AppTest {

    private Activity screen;
    private Activity login;

    private TextView view(int id) {
        return screen.findViewById(id);
    }

    /** Fills in the screen's form and clicks button; a null code leaves the code field as it is. */
    private String submit(int button, String userName, String password, String code) {
        view(R.id.account_edt).setText(userName);
        // The login screen's password field is pwd_edt and the register screen's is con_edt;
        // comparing screen with login tells them apart.
        view(screen == login ? R.id.pwd_edt : R.id.con_edt).setText(password);
        if (code != null) {
            view(R.id.et_verification).setText(code);
        }
        return click(screen.findViewById(button));
    }

    private void openLogin(boolean smsCodes) throws Exception {
        // The old server is stopped first because the new one binds the same port.
        server.stop();
        server = new BackendServer(smsCodes);
        launch(true);
        login = screen = next(LoginActivity.class);
    }

    private void openRegister(boolean smsCodes) throws Exception {
        openLogin(smsCodes);
        click(view(R.id.tv_now_login));
        screen = next(RegisterActivity.class);
    }

    @Test
    public void newUsersRegisterLogInAndAreLoggedInByTheNextLaunch() throws Exception {
        openRegister(false);
        assertEquals("位置共享", view(R.id.title).getText().toString());
        // Without SMS codes the verification row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_verification_code).getVisibility());
        assertEquals("注册成功", submit(R.id.iv_register, "13800000001", "abc123", null));
        // Registering closes both the register screen and the login screen beneath it.
        assertTrue(screen.isFinishing() && login.isFinishing());
        openRegister(true);
        view(R.id.account_edt).setText("13800000002");
        assertEquals("验证码已发送到您的手机", click(view(R.id.tv_verification_code)));
        // One second of looper time shows 59 seconds left. Sixty more seconds run the countdown
        // out, and the button offers a new code again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", view(R.id.tv_verification_code).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", view(R.id.tv_verification_code).getText().toString());
        // A wrong code is refused by the server's /register/sms. The right one is read from the
        // server, as the phone's owner would read it.
        assertEquals("验证码错误", submit(R.id.iv_register, "13800000002", "abc123", "x"));
        assertEquals("注册成功", submit(R.id.iv_register, "13800000002", "abc123", server.sentSmsCode("13800000002")));
        // Registering did not log in, so this launch still lands on the login screen.
        launch(true);
        screen = login = next(LoginActivity.class);
        assertEquals("用户名或密码错误", submit(R.id.iv_login, "13800000002", "abc124", null));
        submit(R.id.iv_login, "13800000002", "abc123", null);
        // After a successful login the first-run protocol opens, and agreeing to it leads to the
        // main screen.
        click(next(FristProtocolActivity.class).findViewById(R.id.btn_agree));
        next(MainLocationActivity.class);
        // Now a login is cached, so the launch screen finishes itself and opens the main screen
        // directly.
        assertTrue(launch(true).get().isFinishing());
        next(MainLocationActivity.class);
    }

    @Test
    public void launchRoutesByTheCachedLoginAndToastsFailures() throws Exception {
        // The server does not know this cached user, so the launch screen's login fails, the
        // screen finishes and a toast shows.
        CacheUtils.setUserPassword(new UserPassword("13800000001", "abc123"));
        assertTrue(launch(true).get().isFinishing());
        assertEquals("登录失败，请重新打开应用", ShadowToast.getTextOfLatestToast());
        registerAndLogIn("13800000001");
        launch(true);
        next(FristProtocolActivity.class);
        // The server created in AppTest.startServer has no SMS codes, and the launch has read that
        // from it.
        assertFalse(AppConfig.isNeedSmsCode());
        // With the server stopped, the launch's calls fail and the network error toast shows.
        server.stop();
        launch(true);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        server = new BackendServer(true);
        launch(true);
        assertTrue(AppConfig.isNeedSmsCode());
    }

    @Test
    public void deniedPermissionsShowTheDialogThatExitsOrOpensSettings() throws Exception {
        // launch(false) leaves the permissions ungranted, so the app asks for them.
        ActivityController<? extends Activity> launch = launch(false);
        deny(launch.get());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "温馨提示"));
        // The negative button exits the app.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(launch.get().isFinishing());
        deny((launch = launch(false)).get());
        // The positive button opens the app's details page in system settings.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Coming back from settings with the permissions granted, the resumed screen goes on to
        // the login screen.
        launch.pause().resume();
        idle();
        next(LoginActivity.class);
    }

    private void deny(Activity launch) {
        // -1 is PackageManager.PERMISSION_DENIED, one for each of the four permissions, so the
        // request reads as answered with everything denied.
        Intent denied = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{-1, -1, -1, -1});
        // The permission request was started for a result. Returning its own intent with result
        // code -1 (Activity.RESULT_OK) feeds the answer back to the registry that asked for it.
        shadowOf(launch).receiveResult(shadowOf(launch).getNextStartedActivityForResult().intent, -1, denied);
        idle();
    }

    @Test
    public void loginAndRegisterChecksRunInOrder() throws Exception {
        openLogin(false);
        // Each row holds a user name, a password and the expected toast. Every row passes all the
        // checks listed before it, so the rows pin down the order in which the checks run.
        String[][] checks = {{"", "", "请输入登录名"}, {"1", "", "请输入密码"}, {"12345", "abc", "用户名不能少于6位"},
                {"12345678901", "abc", "密码不能少于6位"}, {"12345678901", "abcdefgh123456789", "密码不能超过16位"},
                {"14800000001", "abc_123", "用户名只能是手机号码"}, {"13800000001", "abc_123", "密码只能包含字母和数字"}};
        for (String[] check : checks) {
            assertEquals(check[2], submit(R.id.iv_login, check[0], check[1], null));
        }
        // With no active network, login shows the network hint even for "1" and "a", which would
        // fail the length check, so the network check comes first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("请链接网络", submit(R.id.iv_login, "1", "a", null));
        click(view(R.id.tv_protocol));
        assertEquals("file:///android_asset/agreement.html", next(ProtocolActivity.class).getIntent().getStringExtra("url"));
        openRegister(true);
        // An empty code is passed, so the code field is cleared and the last row reaches the
        // empty-code check.
        checks = new String[][]{{"", "", "用户名不能为空"}, {"14800000001", "", "请输入正确的手机号码"},
                {"13800000001", "", "密码不能为空"}, {"13800000001", "abc", "密码不能少于4位"},
                {"13800000001", "abcd", "验证码不能为空"}};
        for (String[] check : checks) {
            assertEquals(check[2], submit(R.id.iv_register, check[0], check[1], ""));
        }
        // Ten digits are one short of a phone number, so asking for a code is refused.
        view(R.id.account_edt).setText("1380000000");
        assertEquals("请输入正确的手机号码", click(view(R.id.tv_verification_code)));
    }
}
