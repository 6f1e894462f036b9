/*
 * Application subclass run once per process: onCreate stores this instance as a static Context,
 * injects it as the Splitties app context and then initialises the OkgoUtil singleton when one is
 * returned.
 */
package com.jalnetor.bugujizhang;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.jalnetor.bugujizhang.utils.OkgoUtil;

import splitties.init.AppCtxKt;

public class MyApplication extends Application {

    /**
     * Holds the Application itself, which lives as long as the process; it stays null until
     * onCreate assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // 库的 manifest 不合并, 需手动注入 appCtx
        AppCtxKt.injectAsAppCtx(this);
        OkgoUtil okgoUtil = OkgoUtil.Companion.getInstance();
        if (okgoUtil != null) okgoUtil.init(this);
    }
}
