/*
 * Carries the email a password reset is asked for; it is null until set.
 */
package com.jalsator.media.account.user.services.params;

public class ResetPasswordParams
{
    public String email;

    public ResetPasswordParams()
    {

    }

    public ResetPasswordParams(String email)
    {
        this.email = email;
    }
}
