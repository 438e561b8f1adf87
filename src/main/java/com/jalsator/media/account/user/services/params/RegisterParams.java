/*
 * Email and password sign-up input with an optional marketing choice.
 */
package com.jalsator.media.account.user.services.params;

public class RegisterParams
{
    public String email;
    public String password;
    public Boolean marketing;

    public RegisterParams()
    {

    }

    /**
     * Leaves marketing null rather than false, which the boxed Boolean allows.
     */
    public RegisterParams(String email, String password)
    {
        this.email = email;
        this.password = password;
    }

    public RegisterParams(String email, String password, Boolean marketing)
    {
        this.email = email;
        this.marketing = marketing;
        this.password = password;
    }
}
