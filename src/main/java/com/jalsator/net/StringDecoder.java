/*
 * Identity decoder: both decode methods return their input unchanged, for strings and for
 * arbitrary objects alike.
 */
package com.jalsator.net;

public class StringDecoder implements IStringTranslator<String>, IObjectDecoder
{
    @Override
    public String decode(String data) throws Throwable
    {
        return data;
    }

    @Override
    public Object decode(Object input) throws Throwable
    {
        return input;
    }
}
