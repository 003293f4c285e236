/*
 * Runs the core's context setup first, then starts ARouter so @Route screens can be opened.
 */
package com.brivinor.location;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.base.BaseApplication;

public class LocationApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
