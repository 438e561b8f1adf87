/*
 * Shared okhttp media type for JSON request bodies encoded in UTF-8.
 */
package com.jalsator.net.okhttp;

import okhttp3.MediaType;

public class ContentType
{
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
