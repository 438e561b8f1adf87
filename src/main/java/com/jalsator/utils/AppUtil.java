/*
 * Looks up this app's own PackageInfo; if the package manager cannot find it, an empty PackageInfo
 * is returned instead of null.
 */
package com.jalsator.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    public static PackageInfo getPackageInfo(Context context) {

        try {

            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {

            return new PackageInfo();

        }

    }

}
