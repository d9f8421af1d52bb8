/*
 * Stores the application context in a static field during onCreate and starts push before any
 * screen runs; getContext hands that context to code without an activity.
 */
package com.mimelix.winea;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Keeps the application context for code that has no activity at hand (KsoapUtils) and starts the
 * push service at start-up.
 */
public class WineAApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        JPushInterface.init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
