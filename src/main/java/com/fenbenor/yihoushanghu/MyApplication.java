/*
 * Process-wide holder that opens the private "config" preferences when the app starts and keeps
 * one AppManager for every screen.
 */
package com.fenbenor.yihoushanghu;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app's Application: opens the shared preferences the screens read (sp) and hands out the one
 * AppManager that keeps the open screens.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate has run, so nothing may read it before the Application is created.
     */
    public static SharedPreferences sp;
    private static final AppManager appManager = new AppManager();

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("config", MODE_PRIVATE);
    }

    public static AppManager getAppManager() {
        return appManager;
    }
}
