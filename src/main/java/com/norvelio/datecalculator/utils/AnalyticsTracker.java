package com.norvelio.datecalculator.utils;

import android.app.Activity;

import com.norvelio.datecalculator.MyApplication;
import com.norvelio.datecalculator.TrackerName;
import com.google.android.gms.analytics.p;
import com.google.android.gms.analytics.v;

public class AnalyticsTracker
{
    public static void trackScreen(Activity activity) {
        // The cast requires the application class to be MyApplication.
        MyApplication app = (MyApplication) activity.getApplication();
        v AppTracker = app.getTracker(TrackerName.APP_TRACKER);
        // Screens are named by the activity's class name relative to its package.
        AppTracker.a(activity.getLocalClassName());
        AppTracker.c(true);
        AppTracker.a(new p().a());
    }
}
