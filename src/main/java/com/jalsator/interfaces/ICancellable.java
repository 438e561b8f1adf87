/*
 * Contract for work that can be stopped and later asked whether it was.
 */
package com.jalsator.interfaces;

public interface ICancellable
{
    boolean isCancelled();

    void cancel();
}
