package com.norvelio.datecalculator;

import android.app.Application;

import com.google.android.gms.analytics.v;

import java.util.HashMap;

public class MyApplication extends Application
{
    private static MyApplication instance;
    private final HashMap<TrackerName, v> trackers = new HashMap<TrackerName, v>();

    public static MyApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    /**
     * One tracker per name, made on first use.
     */
    public synchronized v getTracker(TrackerName trackerName)
    {
        if (!trackers.containsKey(trackerName))
        {
            trackers.put(trackerName, new v());
        }
        return trackers.get(trackerName);
    }
}
