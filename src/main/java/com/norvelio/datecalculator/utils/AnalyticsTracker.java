/*
 * Sends one screen-view hit for an activity to the app tracker held by MyApplication. The screen
 * is named after the activity's class name relative to its package.
 */
package com.norvelio.datecalculator.utils;

import android.app.Activity;

import com.norvelio.datecalculator.MyApplication;
import com.norvelio.datecalculator.TrackerName;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker
{
    public static void trackScreen(Activity activity) {
        // This cast only works if the application class is MyApplication.
        MyApplication app = (MyApplication) activity.getApplication();
        Tracker AppTracker = app.getTracker(TrackerName.APP_TRACKER);
        AppTracker.setScreenName(activity.getLocalClassName());
        AppTracker.enableAdvertisingIdCollection(true);
        AppTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
