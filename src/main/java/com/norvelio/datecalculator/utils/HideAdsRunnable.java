/*
 * Hides the ad container, then disables and hides the ad view. AdManager runs it on the UI thread,
 * and either view may be null.
 */
package com.norvelio.datecalculator.utils;

import android.view.View;

class HideAdsRunnable implements Runnable {

    final AdManager manager;
    final View view;

    HideAdsRunnable(AdManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void run() {
        if (view != null) view.setVisibility(View.GONE);
        if (manager.adView != null) {
            manager.adView.setEnabled(false);
            manager.adView.setVisibility(View.GONE);
        }
    }
}
