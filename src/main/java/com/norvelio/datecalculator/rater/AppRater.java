/*
 * Decides on each app launch whether to ask the user to rate the app, and keeps its state in the
 * "apprater" shared preferences. appLaunched counts launches and stores the time of the first
 * launch. It can reset those counters when the version name or code changes, and shows a
 * MaterialDialog once a launch or day threshold is reached. RateDialogCallback handles the
 * dialog's buttons: it gets the same editor and saves the user's choice through saveEditor. The
 * "dontshowagain" flag stops all prompting until resetRateCounters clears it.
 */
package com.norvelio.datecalculator.rater;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norvelio.datecalculator.R;

public class AppRater
{

    /**
     * These smaller thresholds replace the caller's arguments once the user has picked "later" in
     * the dialog.
     */
    private static int minDaysUntilPrompt = 2;
    private static int minLaunchesUntilPrompt = 5;
    /**
     * While both switches are false, appLaunched skips its version checks entirely.
     */
    private static boolean trackVersionCode = false;
    private static boolean trackVersionName = false;
    private static boolean enabled = true;
    /**
     * Supplies the URI that openPlayStore opens.
     */
    private static UriProvider uriProvider = new PlayStoreUriProvider();

    /**
     * Tells the AppRater about another app launch, and shows rate dialog, if necessary.
     *
     * @param context main context
     */
    public static void appLaunched(Context context)
    {
        // Passes 3 days and 5 launches, and either threshold alone is enough to show the dialog.
        appLaunched(context, 3, 5);
    }

    /**
     * Tells the AppRater about another app launch, and shows rate dialog, if necessary.
     *
     * @param context main context
     * @param launchesUntilPrompt next prompt after this many launches
     * @param daysUntilPrompt next prompt after this many days
     */
    public static void appLaunched(Context context, int daysUntilPrompt, int launchesUntilPrompt)
    {

        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        AppVersionInfo appVersionInfo = AppVersionInfo.load(context);

        // A changed version name is always recorded, but the counters reset only if the user
        // pressed the negative button earlier, so a declined prompt can come back after the
        // version name changes.
        if (AppRater.trackVersionName && !appVersionInfo.getVersionName().equals(prefs.getString("app_version_name", "none")))
        {
            editor.putString("app_version_name", appVersionInfo.getVersionName());

            if (prefs.getBoolean("clicked_cancel", false))
            {
                // resetRateCounters writes through its own editor, and saveEditor then saves the
                // stored version name from this one.
                resetRateCounters(context);
                saveEditor(editor);
            }
        }

        // Because the default is -1, the first tracked launch counts as a change. A code change
        // resets the counters whatever the user chose before.
        if (AppRater.trackVersionCode && appVersionInfo.getVersionCode() != prefs.getInt("app_version_code", -1))
        {
            editor.putInt("app_version_code", appVersionInfo.getVersionCode());

            resetRateCounters(context);
            saveEditor(editor);
        }

        // If the user chose not to see the dialog again, stop here.
        if (prefs.getBoolean("dontshowagain", false))
        {
            return;
        }

        // After "later", the static thresholds replace the arguments, so the dialog returns after
        // 5 launches or 2 days.
        if (prefs.getBoolean("remindmelater", false))
        {
            launchesUntilPrompt = AppRater.minLaunchesUntilPrompt;
            daysUntilPrompt = AppRater.minDaysUntilPrompt;
        }

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first-launch time has been stored yet. resetRateCounters and the dialog
        // buttons store the current time instead of zero, so this branch runs only before any of
        // them has run.
        if (date_firstLaunch == 0)
        {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show the rate dialog if all criteria are met
        if (launch_count >= launchesUntilPrompt || System.currentTimeMillis() >= date_firstLaunch + (daysUntilPrompt * 24 * 60 * 60 * 1000))
        {
            // Either condition is enough. With the defaults, the 5th launch shows the dialog, and
            // so does any launch 3 days after the first one (3 × 86,400,000 = 259,200,000 ms).
            showRateDialog(context, editor);
        }

        // Saves the new count and any first-launch time, and the dialog callback may later write
        // through this same editor.
        saveEditor(editor);
    }

    /**
     * The title puts the app label from AppVersionInfo into the dialog_title string. The editor
     * goes to the callback so that the button choices land in the same preferences.
     */
    @SuppressLint("NewApi")
    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor)
    {
        AppVersionInfo appVersionInfo = AppVersionInfo.load(context);

        new MaterialDialog.Builder(context).title(String.format(context.getString(R.string.dialog_title), appVersionInfo.getAppName()))
                .titleColor(context.getResources().getColor(R.color.app_red))
                .backgroundColor(context.getResources().getColor(R.color.app_purple))
                .content(context.getString(R.string.rate_message))
                .contentColor(context.getResources().getColor(R.color.global_textColor))
                .positiveText(context.getString(R.string.rate))
                .negativeText(context.getString(R.string.no_thanks))
                .neutralText(context.getString(R.string.later))
                .iconRes(R.drawable.ic_launcher)
                .callback(new RateDialogCallback(context, editor))
                .show();
    }

    /**
     * Opens the uriProvider URI in whatever app handles it. If no app can, the error is only
     * logged and nothing else happens.
     */
    public static void openPlayStore(Context context)
    {
        try
        {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uriProvider.buildUri(context));
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe)
        {
            Log.e(AppRater.class.getSimpleName(), "Market Intent not found");
        }
    }

    @SuppressLint("NewApi")
    static void saveEditor(SharedPreferences.Editor editor)
    {
        // Above Froyo, apply saves to disk asynchronously, and older versions use the blocking
        // commit.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        {
            editor.apply();
        } else
        {
            editor.commit();
        }
    }

    /**
     * Resets all counters
     */
    public static void resetRateCounters(Context context)
    {
        // Uses the same "apprater" file as appLaunched. The first-launch time becomes the current
        // time, so day counting restarts from this call, while clicked_cancel and the version keys
        // are left as they are.
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // reset all values to defaults
        editor.putBoolean("dontshowagain", false);
        editor.putBoolean("remindmelater", false);
        editor.putLong("launch_count", 0);
        editor.putLong("date_firstlaunch", System.currentTimeMillis());
        saveEditor(editor);
    }

}
