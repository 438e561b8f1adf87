/*
 * Same shape as LoginSocialParams, a provider and its credential, but it is the input for a social
 * sign-up rather than a login.
 */
package com.jalsator.media.account.user.services.params;

import com.jalsator.media.account.user.constants.SocialProvider;

public class RegisterSocialParams
{
    public String credential;
    public SocialProvider provider;

    public RegisterSocialParams(String credential, SocialProvider provider)
    {
        this.credential = credential;
        this.provider = provider;
    }
}
