/*
 * Handles the three buttons of the rate dialog by writing the user's choice through the editor
 * made in AppRater.appLaunched. AppRater.saveEditor then saves it.
 */
package com.norvelio.datecalculator.rater;

import android.content.Context;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;

final class RateDialogCallback extends MaterialDialog.ButtonCallback
{
    final SharedPreferences.Editor editor;
    final Context context;

    RateDialogCallback(Context context, SharedPreferences.Editor editor)
    {
        this.context = context;
        this.editor = editor;
    }

    /**
     * Rating opens the store first, then stops all later prompts.
     */
    @Override
    public void onPositive(MaterialDialog dialog)
    {
        AppRater.openPlayStore(context);

        // never show rate dialog again
        if (editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            AppRater.saveEditor(editor);
        }
    }

    /**
     * Declining stops prompts and restarts the counters from now. It also sets clicked_cancel,
     * which lets appLaunched clear the stop when the version name changes.
     */
    @Override
    public void onNegative(MaterialDialog dialog)
    {

        if (editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            editor.putBoolean("clicked_cancel", true);
            editor.putBoolean("remindmelater", false);

            long currentTimeinMills = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", currentTimeinMills);
            editor.putLong("launch_count", 0);

            AppRater.saveEditor(editor);
        }
    }

    /**
     * "Later" restarts counting from now and sets remindmelater, so appLaunched uses its shorter
     * static thresholds on later launches.
     */
    @Override
    public void onNeutral(MaterialDialog dialog)
    {
        // reset the counters
        if (editor != null)
        {
            Long currentTime = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", currentTime);
            editor.putLong("launch_count", 0);
            editor.putBoolean("remindmelater", true);
            editor.putBoolean("dontshowagain", false);
            AppRater.saveEditor(editor);
        }
    }

}
