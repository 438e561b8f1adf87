/*
 * Contract for objects that can handle a back action and return a boolean result.
 */
package com.jalsator.interfaces;

public interface IBackable
{
    boolean back();
}
