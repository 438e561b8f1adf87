/*
 * Carries the filters for fetching likes: contentIds or else limit, plus type, become query
 * parameters, and token becomes a header.
 */
package com.jalsator.media.account.likes.services.params;

import com.jalsator.data.StringSet;

public class GetLikesParams {
    public StringSet contentIds;
    /**
     * This is boxed so that null means no limit is sent. The long constructors autobox their value
     * into it.
     */
    public Long limit;
    public String token;
    public String type;

    public GetLikesParams() {

    }

    public GetLikesParams(String token) {
        this.token = token;
    }

    public GetLikesParams(String token, StringSet contentIds) {
        this.contentIds = contentIds;
        this.token = token;
    }

    public GetLikesParams(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public GetLikesParams(String token, String type, long limit) {
        this.limit = limit;
        this.token = token;
        this.type = type;
    }

    public GetLikesParams(String token, long limit) {
        this.token = token;
        this.limit = limit;
    }
}
