/*
 * Runs once when the app process starts: initializes the Google Mobile Ads SDK with a completion
 * callback that does nothing, then creates an AppOpenAdManager for the application.
 */
package com.evtavia.djeletronicspads;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.resources.AppOpenAdManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak"})
public class My_Application extends Application {
    private static AppOpenAdManager appHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The static field keeps this manager referenced for the life of the process.
        appHelper = new AppOpenAdManager(this);

    }
}
