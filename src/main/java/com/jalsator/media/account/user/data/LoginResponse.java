/*
 * Token and user returned by the login and register services; UserManager copies both into the
 * session cookie.
 */
package com.jalsator.media.account.user.data;

@SuppressWarnings("ALL")
public class LoginResponse
{
    //==============================================
    // Properties
    //==============================================

    public String token;
    public User user;
}
