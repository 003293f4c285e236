/*
 * Static helpers that open each screen of the location module through ARouter, so callers never
 * build intents themselves. Each method builds a request for one of the route path constants
 * below, attaches any extras that screen reads, adds FLAG_ACTIVITY_SINGLE_TOP and starts it. No
 * state is kept between calls. The one ordering need comes from ARouter itself: it must be
 * initialised before any of these methods runs.
 */
package com.brivinor.location.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.PublicUtils;

public class Navigations {
    /**
     * ARouter matches routes by exact string, so each value must equal the path registered for its
     * target activity. Renaming a value here without changing the registration leaves navigation
     * with no route to find.
     */
    public static final String LOCATION_ACT_ABOUT = "/location/act/about";
    public static final String LOCATION_ACT_SETTING = "/location/act/setting";
    public static final String LOCATION_ACT_FEEDBACK = "/location/act/feedback";
    public static final String LOCATION_ACT_LOGIN = "/location/act/login";
    public static final String LOCATION_ACT_REGISTER = "/location/act/register";
    public static final String LOCATION_ACT_FRIEND = "/location/act/friend";
    public static final String LOCATION_ACT_ADD_FRIEND = "/location/act/add_friend";
    public static final String LOCATION_ACT_CONTACT = "/location/act/contact";
    public static final String LOCATION_ACT_MESSAGE = "/location/act/message";
    /**
     * The path text is used as it stands. Any change must be repeated wherever this route is
     * registered, or friend-location navigation finds no match.
     */
    public static final String LOCATION_ACT_FRIEND_LOCATION = "/location/act/friemd_message";
    public static final String LOCATION_ACT_MAIN_LOCATION = "/location/act/main_location";
    public static final String LOCATION_ACT_MAIN_SAFE = "/location/act/main_safe";
    public static final String LOCATION_ACT_SAFETY_SETTING = "/location/act/safety_setting";
    public static final String LOCATION_ACT_LOCATION_SETTING = "/location/act/location_setting";
    public static final String LOCATION_ACT_PROTOCOL = "/location/act/protocol";
    public static final String LOCATION_ACT_FRIST_PROTOCOL = "/location/act/first_protocol";
    public static final String LOCATION_ACT_LOCATION_HELP = "/location/act/location_help";
    public static final String LOCATION_ACT_MAIN = "/location/act/main";
    public static final String LOCATION_ACT_MAIN2 = "/location/act/main2";

    //协议页
    public static void goActProtocol(String title, String url) {
        // The value is looked up again on every call, under the key COMPANY_NAME, and is never
        // cached here.
        String companyName = PublicUtils.metadata("COMPANY_NAME");
        // The protocol screen reads companyName, title and url under exactly these keys. With
        // SINGLE_TOP, an open protocol screen on top of the task is reused rather than stacked, so
        // a second call with a different url reaches that same instance as a new intent.
        ARouter.getInstance().build(LOCATION_ACT_PROTOCOL)
                .withString("companyName", companyName)
                .withString("title", title)
                .withString("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //首页申明协议
    public static void goActFristProtocol() {
        ARouter.getInstance().build(LOCATION_ACT_FRIST_PROTOCOL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //主页
    public static void goActMain() {
        ARouter.getInstance().build(LOCATION_ACT_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    //关于
    public static void goActAbout() {
        ARouter.getInstance().build(LOCATION_ACT_ABOUT)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    //设置
    public static void goActSetting() {
        ARouter.getInstance().build(LOCATION_ACT_SETTING)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    //反馈
    public static void goActFeedback() {
        ARouter.getInstance().build(LOCATION_ACT_FEEDBACK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    //登录
    public static void goActLogin() {
        ARouter.getInstance().build(LOCATION_ACT_LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    //注册
    public static void goActRegister() {
        ARouter.getInstance().build(LOCATION_ACT_REGISTER)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    //好友列表
    public static void goActFriend() {
        ARouter.getInstance().build(LOCATION_ACT_FRIEND)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //添加好友
    public static void goActAddFriend() {
        ARouter.getInstance().build(LOCATION_ACT_ADD_FRIEND)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //添加好友（带手机号和备注）
    public static void goActAddFriend(String phone,String remark) {
        // Same route as the no-argument overload plus phone and remark extras. The screen must
        // therefore cope with both keys being absent when opened the other way.
        ARouter.getInstance().build(LOCATION_ACT_ADD_FRIEND)
                .withString("phone",phone)
                .withString("remark",remark)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //联系人
    public static void goActContact(int type) {
        // type travels as an int extra under "type"; only the contact screen gives its values
        // meaning.
        ARouter.getInstance().build(LOCATION_ACT_CONTACT)
                .withInt("type",type)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //消息
    public static void goActMessage() {
        ARouter.getInstance().build(LOCATION_ACT_MESSAGE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //安全
    public static void goActMainSafe() {
        ARouter.getInstance().build(LOCATION_ACT_MAIN_SAFE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //安全设置
    public static void goActSafeSetting() {
        ARouter.getInstance().build(LOCATION_ACT_SAFETY_SETTING)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //定位设置
    public static void goActLocationSetting() {
        ARouter.getInstance().build(LOCATION_ACT_LOCATION_SETTING)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //定位帮助
    public static void goActLocationHelp() {
        ARouter.getInstance().build(LOCATION_ACT_LOCATION_HELP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //联系人定位
    public static void goActFriendLocation(UserVO userVO) {
        // withObject hands the UserVO to ARouter's SerializationService rather than putting it
        // straight into the intent. A serialization service must be registered, and the receiver
        // reads it back under "userVO".
        ARouter.getInstance().build(LOCATION_ACT_FRIEND_LOCATION)
                .withObject("userVO",userVO)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
    //主页定位
    public static void goActMainLocation() {
        ARouter.getInstance().build(LOCATION_ACT_MAIN_LOCATION)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
}
