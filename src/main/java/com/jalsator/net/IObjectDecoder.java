/*
 * Turns an already parsed value into a T; it may throw any Throwable.
 */
package com.jalsator.net;

public interface IObjectDecoder<T>
{
    T decode(Object jsonObject) throws Throwable;
}
