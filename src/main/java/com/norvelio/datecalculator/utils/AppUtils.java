/*
 * Small helpers for showing a short toast and for checking the network connection.
 */
package com.norvelio.datecalculator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.norvelio.datecalculator.MyApplication;

public class AppUtils
{
    private static Toast toast;

    public static void showToast(String message, Context context)
    {
        // Each call replaces the stored toast with the new one.
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }


    public static boolean isNetworkAvailable()
    {
        // Uses the application instance, so callers don't need to pass a Context.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, and a network that is still connecting
        // counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
