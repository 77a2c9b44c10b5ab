/*
 * Loads a banner into the activity's adView and can hide the ad area later. hideAdLayout posts a
 * HideAdsRunnable to the UI thread, and that runnable reads adView, which is set only once loadAd
 * has run.
 */
package com.norvelio.datecalculator.utils;

import android.app.Activity;
import android.view.View;

import com.norvelio.datecalculator.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class AdManager
{
    private Activity activity;
    AdView adView;

    public AdManager(Activity activity)
    {
        this.activity = activity;
    }

    public void loadAd()
    {
        adView = (AdView) this.activity.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void hideAdLayout(Activity activity) {
        final View view = activity.findViewById(R.id.layoutForAdd);
        activity.runOnUiThread(new HideAdsRunnable(this, view));
    }

}
