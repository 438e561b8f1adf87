/*
 * Checked exception with three constructors: no arguments, a message, or a message plus a cause.
 */
package com.jalsator.net.json;

public class JSONParseException extends Exception
{
    public JSONParseException()
    {
    }

    public JSONParseException(String message)
    {
        super(message);
    }

    public JSONParseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
