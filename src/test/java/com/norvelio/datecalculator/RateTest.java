/*
 * Robolectric tests of the rate prompt at launch, kept in the "apprater" preferences. It appears
 * on the fifth launch or three days after the first one. Rate opens the store page, No thanks
 * stops the prompt for good, and Later restarts the counts with lower limits of five launches or
 * two days. Tests backdate the first-launch time instead of waiting.
 */
package com.norvelio.datecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvelio.datecalculator.rater.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest
{
    /**
     * One day in milliseconds, used to backdate the first launch.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    MainActivity activity;

    /** Launches MainActivity and returns the rate dialog that this launch showed, if any. */
    MaterialDialog launch()
    {
        // Comparing dialog counts separates a launch that showed the prompt from one that did not.
        int shown = ShadowDialog.getShownDialogs().size();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowDialog.getShownDialogs().size() > shown ? (MaterialDialog) ShadowDialog.getLatestDialog() : null;
    }

    SharedPreferences prefs()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    void firstLaunchDaysAgo(double days)
    {
        // Fractional days are cast to whole milliseconds, so 2.9 days lands just under the
        // three-day mark.
        prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - (long) (days * DAY)).commit();
    }

    @Test
    public void fifthLaunchPromptsAndRateOpensTheStoreForGood()
    {
        for (int i = 1; i <= 4; i++)
        {
            assertNull("launch " + i, launch());
        }
        MaterialDialog dialog = launch();
        assertNotNull(dialog);
        assertEquals("Rate Date Calculator", dialog.getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.rate_message), dialog.getContentView().getText().toString());
        assertEquals("Rate", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("No, thanks", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getActionButton(DialogAction.NEUTRAL).getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.norvelio.datecalculator", store.getDataString());

        // Thirty days later there is still no prompt: Rate ended it for good.
        firstLaunchDaysAgo(30);
        assertNull(launch());
    }

    @Test
    public void threeDaysAfterTheFirstLaunchPrompts()
    {
        assertNull(launch());
        firstLaunchDaysAgo(2.9);
        assertNull(launch());
        // Launch counts here are only two and three, so the prompt at 3.1 days comes from elapsed
        // time alone; 2.9 days fell short.
        firstLaunchDaysAgo(3.1);
        assertNotNull(launch());
    }

    @Test
    public void rateWithoutAStoreOnlyLogsAndStillStopsThePrompt()
    {
        // Even when no activity can open the store, Rate still sets dontshowagain.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        firstLaunchDaysAgo(4);
        launch().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(prefs().getBoolean("dontshowagain", false));
    }

    @Test
    public void noThanksStopsThePromptUntilTheCountersAreReset()
    {
        firstLaunchDaysAgo(4);
        launch().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(prefs().getBoolean("clicked_cancel", false));
        firstLaunchDaysAgo(30);
        assertNull(launch());

        // Resetting the counters lifts the No thanks block and restarts the five-launch count.
        AppRater.resetRateCounters(activity);
        for (int i = 1; i <= 4; i++)
        {
            assertNull(launch());
        }
        assertNotNull(launch());
    }

    @Test
    public void laterRestartsTheCountersWithTheMinimumsOfTwoDaysOrFiveLaunches()
    {
        firstLaunchDaysAgo(4);
        launch().getActionButton(DialogAction.NEUTRAL).performClick();
        assertFalse(prefs().getBoolean("dontshowagain", true));
        for (int i = 1; i <= 4; i++)
        {
            assertNull(launch());
        }
        assertNotNull(launch());

        // An ignored prompt leaves the counters past their limit, so the very next launch prompts
        // again and can be answered with Later.
        launch().getActionButton(DialogAction.NEUTRAL).performClick();
        // After Later, 2.1 days is enough where 2.9 failed before, showing the two-day minimum.
        firstLaunchDaysAgo(2.1);
        assertNotNull(launch());
    }
}
