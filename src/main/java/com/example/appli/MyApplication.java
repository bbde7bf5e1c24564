package com.example.appli;

import android.app.Application;

import com.example.activity.LauncherActivity;

import filtereffect.skyeditor.effect.skycamera.R;

/**
 * The application: reads the ad settings once, before any screen starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherActivity.adConfig = new LauncherActivity.AdConfig(getString(R.string.ad_app_key));
    }
}
