/*
 * Delegates to View.generateViewId, whose ids do not clash with build-time R.id values.
 */
package com.jalsator.utils;

import android.view.View;

public class ViewUtil {

    public static int generateViewId() {

        return View.generateViewId();

    }

}
