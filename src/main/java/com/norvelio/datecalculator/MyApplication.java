/*
 * Keeps the running Application in a static field, set in onCreate, and creates one analytics
 * tracker per TrackerName on demand; getInstance returns null until onCreate has run.
 */
package com.norvelio.datecalculator;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application
{
    private static MyApplication instance;
    private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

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
    public synchronized Tracker getTracker(TrackerName trackerName)
    {
        // The method is synchronized, so two callers cannot both create a tracker for the same
        // name.
        if (!trackers.containsKey(trackerName))
        {
            trackers.put(trackerName, new Tracker());
        }
        return trackers.get(trackerName);
    }
}
