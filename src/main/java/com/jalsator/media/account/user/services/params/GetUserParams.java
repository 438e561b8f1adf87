/*
 * Wraps the single token a get-user call is made with.
 */
package com.jalsator.media.account.user.services.params;

public class GetUserParams
{
    public String token;

    /**
     * Leaves token null until it is assigned.
     */
    public GetUserParams()
    {

    }

    public GetUserParams(String token)
    {
        this.token = token;
    }
}
