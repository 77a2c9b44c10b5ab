package com.norvelio.datecalculator.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvelio.datecalculator.R;

public class SettingsActions
{
    private final Context context;

    public SettingsActions(Context context)
    {
        this.context = context;
    }

    /**
     * Opens the promoted app's store page; a toast tells the user when no app can open it.
     */
    public void openPromotedApp()
    {
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getString(R.string.promoted_app_id))));
        } catch (ActivityNotFoundException e)
        {
            AppUtils.showToast(context.getString(R.string.store_not_found), context);
        }
    }
}
