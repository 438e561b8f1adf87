/*
 * Turns a string into an object; implementations may throw any Throwable on bad input.
 */
package com.jalsator.net;

public interface IStringDecoder
{
    Object decode(String data) throws Throwable;
}
