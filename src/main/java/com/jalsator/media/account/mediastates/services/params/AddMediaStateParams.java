/*
 * Mutable holder for the token, content id and position sent when adding a media state; fields are
 * public and can be set directly or through the constructor.
 */
package com.jalsator.media.account.mediastates.services.params;

@SuppressWarnings("ALL")
public class AddMediaStateParams
{
    //==============================================
    // Constructor
    //==============================================

    public AddMediaStateParams()
    {

    }

    /**
     * Arguments run token, contentId, position, which differs from the field declaration order, so
     * callers must follow this signature.
     */
    public AddMediaStateParams(String token, String contentId, long position)
    {
        this.contentId = contentId;
        this.position = position;
        this.token = token;
    }

    //==============================================
    // Properties
    //==============================================

    public String contentId;
    public long position;
    public String token;
}
