package com.brivinor.location;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.brivinor.location.jpush.MyJpushManager;
import com.brivinor.location.ui.activitys.friend.*;
import com.brivinor.location.ui.activitys.location.*;
import com.solneto.xbqcore.net.HttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;

public class FriendsTest extends AppTest {

    private Activity home;

    @Before
    public void twoUsers() {
        registerAndLogIn("13800000001");
        registerAndLogIn("13800000002");
    }

    /** Delivers a push for request id, as the host hands the manifest's receiver its broadcast. */
    private AlertDialog push(long id, String status) {
        // For a PENDING message the receiver shows a banner on home, which must be tapped to open
        // the dialog. For other statuses the dialog shows at once.
        new MyJpushManager().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(
                JPushInterface.EXTRA_MESSAGE, "{\"id\":" + id + ",\"userName\":\"13800000001\","
                        + "\"otherUserName\":\"13800000002\",\"requestStatus\":\"" + status + "\"}"));
        idle();
        if (status.equals("PENDING")) {
            click(find(home, "您有一个新的好友申请，查看请点击"));
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void requestsShowOnHomeAndAreAcceptedInMessages() throws Exception {
        // The server keeps duplicate requests under separate ids, so home counts two.
        server.addFriendRequest("13800000001", "13800000002");
        server.addFriendRequest("13800000001", "13800000002");
        home = Robolectric.buildActivity(MainLocationActivity.class).setup().get();
        click(find(home, "您有2个好友申请，查看请点击"));
        Activity messages = next(MessageActivity.class);
        // Refusing one request and accepting the other leaves none listed.
        click(find(messages, "拒绝"));
        click(find(messages, "同意"));
        assertNull(find(messages, "请求添加您为好友"));
        click(find(home, "我的"));
        Activity mine = next(LocationSettingActivity.class);
        click(mine.findViewById(R.id.message));
        next(MessageActivity.class);
        click(mine.findViewById(R.id.myfriend));
        assertNotNull(find(next(FriendActivity.class), "13800000001"));
        // Logging the first user in again shows the same friendship from the other side.
        registerAndLogIn("13800000001");
        assertNotNull(find(Robolectric.buildActivity(FriendActivity.class).setup().get(), "13800000002"));
    }

    @Test
    public void pushedRequestIsAnsweredFromItsDialogAndAnswersAreShown() {
        home = Robolectric.buildActivity(MainLocationActivity.class).setup().get();
        long id = server.addFriendRequest("13800000001", "13800000002");
        AlertDialog dialog = push(id, "PENDING");
        assertNotNull(find(dialog.getWindow().getDecorView(), "13800000001\t请求添加您为好友"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Accepting made 13800000001 the first friend of the logged-in user.
        assertEquals("13800000001", HttpClient.api().friends().blockingFirst().getData().get(0).getUserName());
        // The request is already ACCEPT, so answering it again fails on the server and the app
        // toasts 操作失败.
        assertEquals("操作失败", click(push(id, "PENDING").getButton(AlertDialog.BUTTON_NEGATIVE)));
        // ACCEPT and REFUSE messages name the other user in their dialog.
        assertNotNull(find(push(id, "ACCEPT").getWindow().getDecorView(), "13800000002\t通过了您的好友请求！"));
        assertNotNull(find(push(id, "REFUSE").getWindow().getDecorView(), "13800000002\t拒绝了您的好友请求！"));
    }
}
