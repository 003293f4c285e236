package com.tbruyelle.rxpermissions2;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Stand-in for the RxPermissions library (not served here), written from the app's calls:
 * request() asks Android for the permissions and emits true only when all of them are granted.
 */
public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // Never completes, unlike RxPermissions, whose request() completes after its one answer.
        return Observable.create(emitter -> activity.getActivityResultRegistry().register("RxPermissions",
                new ActivityResultContracts.RequestMultiplePermissions(),
                granted -> emitter.onNext(!granted.containsValue(false))).launch(permissions));
    }
}
