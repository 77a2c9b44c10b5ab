package com.norvelio.datecalculator.rater;

import android.content.Context;
import android.net.Uri;

public class PlayStoreUriProvider implements UriProvider
{
    private static String marketUrlPrefix = "market://details?id=";

    @Override
    public Uri buildUri(Context context)
    {
        StringBuilder appRateUrl = new StringBuilder(marketUrlPrefix);
        appRateUrl.append(context.getPackageName());
        return Uri.parse(appRateUrl.toString());
    }
}
