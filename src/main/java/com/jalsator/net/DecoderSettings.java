package com.jalsator.net;

//Generic Decoder Settings

public class DecoderSettings
{
    /**
     * Global and mutable; when true, decoders rethrow the first failing entry instead of skipping
     * it.
     */
    public static boolean throwAllExceptions = true;
}
