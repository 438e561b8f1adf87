/*
 * Holds the email and password of a login request as public mutable fields.
 */
package com.jalsator.media.account.user.services.params;

public class LoginParams
{
    public String email;
    public String password;

    public LoginParams(String email, String password)
    {
        this.email = email;
        this.password = password;
    }
}
