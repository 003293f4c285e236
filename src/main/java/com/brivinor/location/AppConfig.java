/*
 * Reads the stored SMS-code flag through SPUtils, returning false whenever the key has never been
 * written.
 */
package com.brivinor.location;

import com.brivinor.location.utils.SPUtils;

public class AppConfig {

    /** Whether the server asks for SMS codes, as LaunchActivity stored it from the configs. */
    public static boolean isNeedSmsCode() {
        return (Boolean) SPUtils.getParam("save_need_sms_code", false);
    }
}
