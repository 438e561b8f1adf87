/*
 * Holds the inputs for finishing a social sign-up: a provider credential plus the inherited
 * password, marketing choice and token.
 */
package com.jalsator.media.account.user.services.params;

import com.jalsator.media.account.user.constants.SocialProvider;

public class FinalizeRegistrationParams extends UpdateUserParams
{
    public String credential;
    public SocialProvider provider;

    /**
     * Leaves the inherited email null; it can be set afterwards with setEmail.
     */
    public FinalizeRegistrationParams(String credential, SocialProvider provider, String password, Boolean marketing, String token)
    {
        this.credential = credential;
        this.provider = provider;
        this.marketing = marketing;
        this.password = password;
        this.token = token;
    }
}
