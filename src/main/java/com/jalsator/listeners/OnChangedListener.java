/*
 * Callback that receives a changed value as an untyped Object.
 */
package com.jalsator.listeners;

public interface OnChangedListener
{
    public void onChanged(Object data);
}
