/*
 * Shows and hides the soft keyboard through the system InputMethodManager, always acting on a
 * specific view.
 */
package com.jalsator.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtil {

    /**
     * Shows the soft keyboard for the view that has the focus in the given activity context.
     */
    public static void showSoftInput(Context context) {

        // Only an Activity knows its focused view; any other context, or an activity with no
        // focused view, makes this call do nothing.
        View view = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;

        if (view != null) {

            getInputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    public static void hideSoftInput(View view) {

        if (view != null) {

            // Hiding is keyed on the view's window token, which is null for a view that is not
            // attached to a window.
            getInputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    protected static InputMethodManager getInputMethodManager(Context context) {

        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

}
