/*
 * Holds one LiveData per friend call. Each method fires a request through HttpClient.call, which
 * later sets the matching LiveData on the main thread, so screens observe rather than wait.
 */
package com.brivinor.location.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpClient;
import com.solneto.xbqcore.net.common.vo.PageVO;
import com.solneto.xbqcore.net.common.vo.UserVO;

import java.util.List;

public class FriendViewModel extends ViewModel {

    /** The pending friend requests to the logged-in user. */
    public final MutableLiveData<DataResponse<PageVO<JPushBean>>> requestListLiveData = new MutableLiveData<>();
    /**
     * The result of accepting or refusing one request.
     */
    public final MutableLiveData<DataResponse<Object>> processRequestLiveData = new MutableLiveData<>();
    /**
     * The full friend list, delivered in one response without paging.
     */
    public final MutableLiveData<DataResponse<List<UserVO>>> friendListLiveData = new MutableLiveData<>();

    /**
     * page is sent unchanged as the query parameter.
     */
    public void requestFriendList(int page) {
        HttpClient.call(HttpClient.api().friendRequests(page), requestListLiveData);
    }

    public void processRequest(long id, boolean accept) {
        HttpClient.call(HttpClient.api().processRequest(id, accept), processRequestLiveData);
    }

    public void friendList() {
        HttpClient.call(HttpClient.api().friends(), friendListLiveData);
    }
}
