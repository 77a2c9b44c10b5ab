package com.norvelio.datecalculator.rater;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * AppVersionInfo is a collection of info about the application. (app name, version
 * name and version code).
 *
 */
public final class AppVersionInfo {

    private String appName;
    private int versionCode;
    private String versionName;

    /**
     * Instances come only from load().
     */
    private AppVersionInfo() {

    }

    /**
     * Creates a new AppVersionInfo from applications manifest data.
     *
     * @param context main context
     * @return version info
     */
    public static AppVersionInfo load(Context context) {

        // The null initializers are required because the assignments happen inside the try block.
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {

            // Both lookups use the package name from the context's own ApplicationInfo. Flags 0
            // requests no optional data.
            applicationInfo = packageManager.getApplicationInfo(
                    context.getApplicationInfo().packageName, 0);

            packageInfo = packageManager.getPackageInfo(
                    context.getApplicationInfo().packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            /*
             * We should *never* get here, this is our app, it should always be
             * found.
             */
        }

        AppVersionInfo appInfo = new AppVersionInfo();

        // getApplicationLabel returns a CharSequence, hence toString(). A failed lookup above
        // leaves these objects null, so load then throws NullPointerException here.
        appInfo.appName = packageManager.getApplicationLabel(applicationInfo)
                .toString();
        appInfo.versionCode = packageInfo.versionCode;
        appInfo.versionName = packageInfo.versionName;

        return appInfo;
    }

    /**
     * Gets the name of the application. Obtained from the application label.
     *
     * @return application name
     */
    public String getAppName() {
        return appName;
    }


    /**
     * Get this applications version code. Obtained from the manifests
     * versionCode attribute.
     *
     * @return version code
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Get this applications version name. Obtained from the manifests
     * versionName attribute.
     *
     * @return version name
     */
    public String getVersionName() {
        return versionName;
    }

}
