/*
 * Contract exposing a public clone method that returns a plain Object.
 */
package com.jalsator.interfaces;

public interface ICloneable
{
    public Object clone();
}
