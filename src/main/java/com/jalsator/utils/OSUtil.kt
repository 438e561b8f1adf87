/*
 * Reports whether the device manufacturer is "amazon", compared case-insensitively by lowercasing.
 */
package com.jalsator.utils

import android.os.Build

object OSUtil {

    @JvmStatic
    val isAmazon: Boolean
        get(){
            return Build.MANUFACTURER.toLowerCase() == "amazon"
        }

}
