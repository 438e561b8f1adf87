/*
 * Wraps the token to log out with; the no-arg constructor leaves it null.
 */
package com.jalsator.media.account.user.services.params;

public class LogoutParams
{
    public String token;

    public LogoutParams()
    {

    }

    public LogoutParams(String token)
    {
        this.token = token;
    }
}
