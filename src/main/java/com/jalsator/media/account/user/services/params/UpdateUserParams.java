/*
 * Holds optional account changes; each setter stores its value and returns this, so calls chain,
 * e.g. new UpdateUserParams().setEmail(e).setToken(t).
 */
package com.jalsator.media.account.user.services.params;

public class UpdateUserParams
{
    public String email;
    /**
     * Boxed so it can stay null when unset, unlike a primitive boolean, which defaults to false.
     */
    public Boolean marketing;
    public String password;
    public String token;

    public UpdateUserParams setEmail(String email)
    {
        this.email = email;
        return this;
    }

    public UpdateUserParams setMarketing(Boolean marketing)
    {
        this.marketing = marketing;
        return this;
    }

    public UpdateUserParams setPassword(String password)
    {
        this.password = password;
        return this;
    }

    public UpdateUserParams setToken(String token)
    {
        this.token = token;
        return this;
    }
}
