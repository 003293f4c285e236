/*
 * User entry from the friends call; only the name is kept.
 */
package com.solneto.xbqcore.net.common.vo;

public class UserVO {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
