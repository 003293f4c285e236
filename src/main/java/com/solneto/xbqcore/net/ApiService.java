/*
 * A Retrofit interface whose calls return RxJava Observables of DataResponse; Gson decodes the
 * bodies, and HttpClient builds the implementation.
 */
package com.solneto.xbqcore.net;

import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.net.common.vo.PageVO;
import com.solneto.xbqcore.net.common.vo.UserVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's calls; those after login send the token that it returned.
 */
public interface ApiService {

    /**
     * Returns server settings as a string-to-string map.
     */
    @GET("configs")
    Observable<DataResponse<Map<String, String>>> configs();

    /**
     * Form-encoded; the data string that comes back is the token that LoginViewModel caches.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<DataResponse<String>> login(@Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("register")
    Observable<DataResponse<Object>> register(@Field("userName") String userName, @Field("password") String password);

    /**
     * Same fields as register, plus a code field.
     */
    @FormUrlEncoded
    @POST("register/sms")
    Observable<DataResponse<Object>> registerBySmsCode(@Field("userName") String userName,
                                                       @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<DataResponse<Object>> sendSms(@Field("phone") String phone);

    /**
     * page goes to the query string, as in friend/requests?page=0.
     */
    @GET("friend/requests")
    Observable<DataResponse<PageVO<JPushBean>>> friendRequests(@Query("page") int page);

    /**
     * accept is true to agree and false to refuse; id is the request's JPushBean id.
     */
    @FormUrlEncoded
    @POST("friend/process")
    Observable<DataResponse<Object>> processRequest(@Field("id") long id, @Field("accept") boolean accept);

    @GET("friends")
    Observable<DataResponse<List<UserVO>>> friends();
}
