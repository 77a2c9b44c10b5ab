/*
 * Robolectric tests of the promoter dialog that Back shows, backed by the "promoter" preferences.
 * Exit counts a showing and finishes the activity. Get records clicked_get and opens the store
 * page, and a missing store gives a toast. Three counted showings or a destroyed activity end the
 * dialog, and a changed saved name resets the counts.
 */
package com.norvelio.datecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromoterTest
{
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    SharedPreferences prefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("promoter", Context.MODE_PRIVATE);
    }

    /** Starts MainActivity, presses Back and returns the promoter dialog that Back showed, if any. */
    MaterialDialog back()
    {
        // Counting shown dialogs before and after the press tells a Back that showed the dialog
        // from one that just finished the activity.
        int shown = ShadowDialog.getShownDialogs().size();
        // setup() runs here, so back() suits only one call per test; later presses call
        // onBackPressed directly.
        controller.setup().get().onBackPressed();
        return ShadowDialog.getShownDialogs().size() > shown ? (MaterialDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void backShowsThePromoterAndExitCountsAndLeaves()
    {
        MaterialDialog dialog = back();
        assertEquals("Before you go, try our other app", dialog.getTitleView().getText().toString());
        assertEquals(controller.get().getColor(R.color.promoter_titlesColor), dialog.getTitleView().getCurrentTextColor());

        // Exit raises shown_times from 0 to 1 and finishes the activity.
        dialog.getCustomView().findViewById(R.id.exitButton).performClick();
        assertEquals(1, prefs().getInt("shown_times", 0));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void getOpensThePromotedAppAndBackThenLeavesWithoutTheDialog()
    {
        MaterialDialog dialog = back();
        dialog.getCustomView().findViewById(R.id.getButton).performClick();
        assertTrue(prefs().getBoolean("clicked_get", false));
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.norvelio.wampum", store.getDataString());

        controller.get().onBackPressed();
        // Still only the first dialog: with clicked_get stored, the second Back finishes without
        // showing one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void getWithoutAStoreShowsAToast()
    {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, which takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        back().getCustomView().findViewById(R.id.getButton).performClick();
        assertEquals("No app can open the store page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterThreeExitsShowingTheDialogSetsClickedGet()
    {
        // With the saved name matching and three showings already counted, the next showing stores
        // clicked_get, so later Backs exit directly.
        prefs().edit().putString("name", "wampum").putInt("shown_times", 3).commit();
        back();
        assertTrue(prefs().getBoolean("clicked_get", false));
    }

    @Test
    public void anotherSavedPromoterNameResetsTheCountsAndTheSameNameKeepsThem()
    {
        // A saved name that differs only in case keeps the counts, while a different name clears
        // clicked_get and sets shown_times to 0 on the next launch.
        prefs().edit().putString("name", "WAMPUM").putBoolean("clicked_get", true).putInt("shown_times", 5).commit();
        controller.setup();
        assertTrue(prefs().getBoolean("clicked_get", false));

        prefs().edit().putString("name", "other").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(prefs().getBoolean("clicked_get", true));
        assertEquals(0, prefs().getInt("shown_times", -1));
    }

    @Test
    public void theDialogIsDismissedWhenMainActivityIsDestroyed()
    {
        MaterialDialog dialog = back();
        // Driving the lifecycle to destroy closes the dialog through onDestroy.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
