package com.norvelio.datecalculator.rater;

import android.content.Context;
import android.net.Uri;

/**
 * Creates a uri for your application in the Play Store.
 *
 */
public interface UriProvider {
    /**
     * Creates a uri to your application in the Play Store.
     */
    Uri buildUri(Context context);
}
