/*
 * Event posted for any request state other than pending; it holds the pushed bean.
 */
package com.solneto.xbqcore.bean;

public class FriendReturnEvent {

    private final JPushBean jPushBean;

    public FriendReturnEvent(JPushBean jPushBean) {
        this.jPushBean = jPushBean;
    }

    public JPushBean getjPushBean() {
        return jPushBean;
    }
}
