/*
 * Static checks on registration input.
 */
package com.brivinor.location.utils;

public class AppValidationMgr {

    /** The phone numbers that registration takes: eleven digits starting with 13, 15 to 19. */
    public static boolean isPhone(String text) {
        return text.matches("(13|15|16|17|18|19)\\d{9}");
    }

    /** True when text holds anything but letters and digits. */
    public static boolean hasSpecialCharacter(String text) {
        // The empty string counts as having none; "abc_1" has one because of the underscore.
        return !text.matches("[A-Za-z0-9]*");
    }
}
