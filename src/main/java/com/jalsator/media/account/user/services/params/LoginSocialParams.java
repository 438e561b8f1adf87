/*
 * Pairs a SocialProvider with a credential string for a social login; the only constructor takes
 * both up front.
 */
package com.jalsator.media.account.user.services.params;

import com.jalsator.media.account.user.constants.SocialProvider;

public class LoginSocialParams
{
    public String credential;
    public SocialProvider provider;

    public LoginSocialParams(String credential, SocialProvider provider)
    {
        this.credential = credential;
        this.provider = provider;
    }
}
