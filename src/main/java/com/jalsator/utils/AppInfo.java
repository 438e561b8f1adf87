/*
 * Reads the app's label, version code and version name from the PackageManager and caches the
 * result in a static singleton. The first successful getInfo call fills k_INFO, and later calls
 * return that same instance without querying again. Callers read the values only through the three
 * accessor methods.
 */
package com.jalsator.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    /**
     * Shared cache. It stays null until a lookup has succeeded.
     */
    protected static AppInfo k_INFO;

    /**
     * Properties
     **/

    protected String m_name;
    protected int m_versionCode;
    protected String m_versionName;

    private AppInfo() {

    }

    public String name() {

        return m_name;

    }

    public int versionCode() {

        return m_versionCode;

    }

    public String versionName() {

        return m_versionName;

    }

    public static AppInfo getInfo(Context context) {

        AppInfo appInfo = k_INFO;

        if (appInfo == null) {

            PackageManager packageManager = context.getPackageManager();

            appInfo = new AppInfo();

            try {

                ApplicationInfo info = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationInfo().packageName, 0);

                appInfo.m_name = packageManager.getApplicationLabel(info).toString();
                appInfo.m_versionCode = packageInfo.versionCode;
                appInfo.m_versionName = packageInfo.versionName;
                // The cache is assigned only after all three values are read. If a lookup throws,
                // the caller gets an AppInfo with null name, 0 version code and null version name,
                // and the next call tries again.
                k_INFO = appInfo;

            } catch (Exception e) {

            }

        }

        return appInfo;

    }

}
