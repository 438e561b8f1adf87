/*
 * Turns raw string data into a T; it may throw any Throwable.
 */
package com.jalsator.net;

public interface IStringTranslator<T>
{
    T decode(String data) throws Throwable;
}
