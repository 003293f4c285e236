/*
 * Holds the login screen's calls and their LiveData. Each method fires a request through
 * HttpClient.call, and the answer later lands in the matching field on the main thread.
 */
package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpClient;
import com.solneto.xbqcore.net.common.vo.UserPassword;
import com.solneto.xbqcore.utils.CacheUtils;

import java.util.Map;

public class LoginViewModel extends ViewModel {

    public final MutableLiveData<DataResponse<Map<String, String>>> configsLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<String>> loginLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<Object>> registerLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<Object>> sendSmsLiveData = new MutableLiveData<>();

    public void getConfigs() {
        HttpClient.call(HttpClient.api().configs(), configsLiveData);
    }

    /** A successful login caches the credentials and the token that the server returns. */
    public void login(String userName, String password) {
        // doOnNext runs on the IO thread before the switch to the main thread, so the credentials
        // and token are stored before observers see success, and later requests carry the token.
        HttpClient.call(HttpClient.api().login(userName, password).doOnNext(response -> {
            if (response.success()) {
                CacheUtils.setUserPassword(new UserPassword(userName, password));
                CacheUtils.setToken(response.getData());
            }
        }), loginLiveData);
    }

    public void register(String userName, String password) {
        HttpClient.call(HttpClient.api().register(userName, password), registerLiveData);
    }

    /**
     * Shares registerLiveData with register, so one observer sees either kind of registration.
     */
    public void registerBySmsCode(String userName, String password, String code) {
        HttpClient.call(HttpClient.api().registerBySmsCode(userName, password, code), registerLiveData);
    }

    public void sendSms(String phone) {
        HttpClient.call(HttpClient.api().sendSms(phone), sendSmsLiveData);
    }
}
