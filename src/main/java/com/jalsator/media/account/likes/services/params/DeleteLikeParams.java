/*
 * Carries a like to remove: contentId goes into the JSON body and token into a header.
 */
package com.jalsator.media.account.likes.services.params;

public class DeleteLikeParams {
    public String token;
    public String contentId;

    public DeleteLikeParams() {

    }

    public DeleteLikeParams(String token, String contentId) {
        this.contentId = contentId;
        this.token = token;
    }
}
