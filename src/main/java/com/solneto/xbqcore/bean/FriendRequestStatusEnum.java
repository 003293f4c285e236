/*
 * Request states; the push receiver treats only PENDING separately.
 */
package com.solneto.xbqcore.bean;

public enum FriendRequestStatusEnum {
    PENDING, ACCEPT, REFUSE
}
