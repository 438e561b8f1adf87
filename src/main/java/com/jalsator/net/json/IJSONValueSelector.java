/*
 * Picks a value out of a given object; it may throw any Throwable.
 */
package com.jalsator.net.json;

public interface IJSONValueSelector
{
    Object get(Object obj) throws Throwable;
}
