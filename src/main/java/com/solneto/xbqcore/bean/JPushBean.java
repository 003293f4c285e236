/*
 * A friend request record that Gson fills by field name; only getters are exposed.
 */
package com.solneto.xbqcore.bean;

/**
 * A friend request: userName asks otherUserName; it comes from the server and as a push message.
 */
public class JPushBean {

    /**
     * The id that processRequest sends back to accept or refuse this request.
     */
    private long id;
    private String userName;
    private String otherUserName;
    private FriendRequestStatusEnum requestStatus;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public FriendRequestStatusEnum getRequestStatus() {
        return requestStatus;
    }
}
