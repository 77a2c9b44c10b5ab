/*
 * Launches MainActivity under Robolectric and prints the title, the page count and each
 * instantiated page's picker date. It also prints whether the ad was requested, and any dialog
 * showing at launch with its button labels. It asserts nothing.
 */
package com.norvelio.datecalculator;

import android.support.v4.view.ViewPager;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric, as Android does from the manifest, and prints what the screen
 * shows. Not part of the test suite: run it with -Dtest=AppLauncher (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void start()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        System.out.println(activity.getTitle() + ": " + pager.getAdapter().getCount() + " pages");
        // The child count covers only pages the pager has instantiated, which can be fewer than
        // the adapter count printed above.
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            DatePicker picker = pager.getChildAt(i).findViewById(R.id.datePicker);
            // DatePicker months are zero-based, so month 0 prints as 01.
            System.out.printf("page %d: date picker at %04d-%02d-%02d%n", i + 1, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        }
        AdView adView = activity.findViewById(R.id.adView);
        System.out.println("ad: " + (adView.request != null ? "loaded" : "hidden"));
        // The latest dialog shown in this run; if there is none, or it is no longer showing, no
        // dialog line is printed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
        {
            System.out.println("dialog: " + dialog.getTitleView().getText() + " / " + dialog.getContentView().getText());
            for (DialogAction action : DialogAction.values())
            {
                // Only buttons with a label are printed; empty ones are skipped.
                if (dialog.getActionButton(action).getText().length() > 0)
                {
                    System.out.println("  [" + dialog.getActionButton(action).getText() + "]");
                }
            }
        }
    }
}
