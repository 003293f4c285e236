/*
 * Event posted for a pending friend request; it holds the pushed bean.
 */
package com.solneto.xbqcore.bean;

public class FriendAddEvent {

    private final JPushBean jPushBean;

    public FriendAddEvent(JPushBean jPushBean) {
        this.jPushBean = jPushBean;
    }

    public JPushBean getjPushBean() {
        return jPushBean;
    }
}
