/*
 * Mutable holder for a media-state query: a token plus, optionally, either a set of content ids or
 * a result limit.
 */
package com.jalsator.media.account.mediastates.services.params;

import com.jalsator.data.StringSet;

@SuppressWarnings("ALL")
public class GetMediaStatesParams
{
    //==============================================
    // Constructor
    //==============================================

    public GetMediaStatesParams()
    {

    }

    /**
     * Each constructor sets the token and at most one filter, so contentIds or limit stays null
     * when not given; limit is a boxed Integer so it can stay null.
     */
    public GetMediaStatesParams(String token)
    {
        this.token = token;
    }

    public GetMediaStatesParams(String token, StringSet contentIds)
    {
        this.contentIds = contentIds;
        this.token = token;
    }

    public GetMediaStatesParams(String token, Integer limit)
    {
        this.limit = limit;
        this.token = token;
    }

    //==============================================
    // Properties
    //==============================================

    public StringSet contentIds;
    public Integer limit;
    public String token;
}
