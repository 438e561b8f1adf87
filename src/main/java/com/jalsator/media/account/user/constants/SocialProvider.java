/*
 * Lists the social sign-in providers UserManager accepts; GOOGLE is the only one.
 */
package com.jalsator.media.account.user.constants;

@SuppressWarnings("ALL")
public enum SocialProvider
{
    /**
     * value holds the provider's string form; UserManager compares constants directly and does not
     * read it.
     */
    GOOGLE("google");

    //==============================================
    // Constructor
    //==============================================

    SocialProvider(String value)
    {
        this.value = value;

    }

    //==============================================
    // Properties
    //==============================================

    public final String value;
}
