/*
 * Callback invoked with no arguments when something completes.
 */
package com.jalsator.listeners;

public interface OnCompletedListener
{
    public void onCompleted();
}
