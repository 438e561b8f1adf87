/*
 * Carries a like to add: the add service serializes contentId and type into JSON and sends token
 * as a header.
 */
package com.jalsator.media.account.likes.services.params;

public class AddLikeParams {
    public String contentId;
    public String token;
    public String type;

    public AddLikeParams() {

    }

    public AddLikeParams(String token, String contentId, String type) {
        this.contentId = contentId;
        this.token = token;
        this.type = type;
    }
}
