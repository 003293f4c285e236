/*
 * Builds one shared Retrofit ApiService and runs its calls into LiveData. Each request passes
 * through an interceptor that adds the cached token header when one exists, so a login affects
 * later requests without the client being rebuilt.
 */
package com.solneto.xbqcore.net;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.PublicUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private static ApiService api;

    /**
     * Synchronized so that two threads cannot build two clients at once.
     */
    public static synchronized ApiService api() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read for each request, not when the client is built; with no token, the header
                // is left out.
                String token = CacheUtils.getToken();
                if (token != null) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }).build();
            // The base URL comes from PublicUtils.metadata("SERVER_URL"), and Retrofit requires it
            // to end in a slash.
            api = new Retrofit.Builder()
                    .baseUrl(PublicUtils.metadata("SERVER_URL"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    /**
     * Makes the call off the main thread and hands its response to liveData on the main thread; a
     * network failure arrives as a failed response.
     */
    public static <T> void call(Observable<DataResponse<T>> call, MutableLiveData<DataResponse<T>> liveData) {
        // onErrorReturn sits before observeOn, so the -1 response is also delivered on the main
        // thread, where setValue must run.
        call.subscribeOn(Schedulers.io())
                .onErrorReturn(e -> new DataResponse<>(-1, "网络异常，请稍后重试", null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::setValue);
    }
}
