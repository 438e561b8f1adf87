/*
 * Callback that is handed the View that was just inflated.
 */
package com.jalsator.listeners;

import android.view.View;

public interface OnInflatedListener
{
    public void onInflated(View view);
}
