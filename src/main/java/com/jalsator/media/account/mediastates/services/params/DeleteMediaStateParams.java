/*
 * Mutable holder for the token and the content id that identify a media state to delete.
 */
package com.jalsator.media.account.mediastates.services.params;

@SuppressWarnings("ALL")
public class DeleteMediaStateParams
{
    //==============================================
    // Constructor
    //==============================================

    public DeleteMediaStateParams()
    {

    }

    /**
     * Takes the token first, then the content id; the no-argument constructor leaves both null.
     */
    public DeleteMediaStateParams(String token, String contentId)
    {
        this.contentId = contentId;
        this.token = token;
    }

    //==============================================
    // Properties
    //==============================================

    public String contentId;
    public String token;
}
