/*
 * Callback that receives the Throwable describing a failure.
 */
package com.jalsator.listeners;

public interface OnFailedListener
{
    public void onFailed(Throwable reason);
}
