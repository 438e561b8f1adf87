/*
 * Contract for objects that take a focused or unfocused state through one setter.
 */
package com.jalsator.interfaces;

public interface IFocusable
{
    public void setFocused(boolean focused);
}
