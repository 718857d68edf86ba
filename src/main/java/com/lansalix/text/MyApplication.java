/*
 * Keeps app-wide state in static fields that other code reads and writes, and exposes the running
 * Application through getInstance once onCreate has run.
 */
package com.lansalix.text;

import android.app.Application;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.lansalix.text.bean.ActivateBean;

public class MyApplication extends Application {
    public static boolean IsVip = false;
    public static String shareUrl;
    public static ActivateBean userBean;
    public static String QQService;
    public static boolean IsSkip = false;
    public Handler mHandler;
    private static MyApplication mInstance;

    /**
     * Returns null before onCreate assigns the instance and after onTerminate clears it.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);
        // The Handler is created inside onCreate, so it binds to the main thread's looper.
        mHandler = new Handler();
        mInstance = this;
        FFmpegCommand.setDebug(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        mHandler = null;
        mInstance = null;
    }
}
