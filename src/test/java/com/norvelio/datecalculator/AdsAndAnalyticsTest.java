/*
 * Robolectric tests of what MainActivity's launch does with ads and tracking. The ad banner is
 * requested only when a network is active or connecting; otherwise the ad layout is hidden. Each
 * launch records exactly one screen-view hit on the cached app tracker. Each launch sets the
 * shadow connectivity state first, since onCreate checks the network once.
 */
package com.norvelio.datecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.norvelio.datecalculator.utils.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest
{
    /**
     * The active network must be set before buildActivity, because onCreate reads it; idling the
     * main looper then runs work posted during setup, so visibility changes are in place before
     * the asserts.
     */
    MainActivity launchWith(NetworkInfo network)
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    NetworkInfo wifi(NetworkInfo.State state)
    {
        // DetailedState is looked up by the State's name, which exists for CONNECTED, DISCONNECTED
        // and CONNECTING, the three states used here.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void startLoadsTheAdAndSendsOneScreenView()
    {
        MainActivity activity = launchWith(wifi(NetworkInfo.State.CONNECTED));
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutForAdd).getVisibility());

        Tracker tracker = MyApplication.getInstance().getTracker(TrackerName.APP_TRACKER);
        // Getting the same instance twice shows that the tracker is cached per name rather than
        // rebuilt.
        assertSame(tracker, MyApplication.getInstance().getTracker(TrackerName.APP_TRACKER));
        assertEquals(1, tracker.hits.size());
        assertEquals("screenview", tracker.hits.get(0).get("hitType"));
        assertEquals("MainActivity", tracker.hits.get(0).get("screenName"));
    }

    @Test
    public void withoutANetworkTheAdLayoutIsHiddenAndTheAdLeftAlone()
    {
        // A null active network and a disconnected one both count as offline: the wrapper layout
        // goes GONE, while the AdView stays VISIBLE and gets no request.
        for (NetworkInfo network : new NetworkInfo[]{null, wifi(NetworkInfo.State.DISCONNECTED)})
        {
            MainActivity activity = launchWith(network);
            AdView adView = activity.findViewById(R.id.adView);
            assertEquals(View.GONE, activity.findViewById(R.id.layoutForAdd).getVisibility());
            assertNull(adView.request);
            assertEquals(View.VISIBLE, adView.getVisibility());
        }
        // CONNECTING already counts as available, so the ad is requested.
        assertNotNull(((AdView) launchWith(wifi(NetworkInfo.State.CONNECTING)).findViewById(R.id.adView)).request);
    }

    @Test
    public void hidingALoadedAdDisablesAndHidesIt()
    {
        MainActivity activity = launchWith(wifi(NetworkInfo.State.CONNECTED));
        // A fresh AdManager on the launched activity; the asserts read the AdView through the
        // activity, so they check the same views.
        AdManager adManager = new AdManager(activity);
        adManager.loadAd();
        adManager.hideAdLayout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        AdView adView = activity.findViewById(R.id.adView);
        assertFalse(adView.isEnabled());
        assertEquals(View.GONE, adView.getVisibility());
    }
}
