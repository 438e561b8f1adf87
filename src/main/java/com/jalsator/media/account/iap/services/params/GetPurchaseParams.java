/*
 * Query options for fetching purchases, with one constructor for each query shape: token only,
 * token with a limit, or token with one or many product ids.
 */
package com.jalsator.media.account.iap.services.params;

import com.jalsator.data.StringSet;

public class GetPurchaseParams {

    public Integer limit;
    public StringSet productIds;
    public String token;

    public GetPurchaseParams() {
    }

    public GetPurchaseParams(String token) {
        this.token = token;
    }

    public GetPurchaseParams(String token, int limit) {
        this.limit = limit;
        this.token = token;
    }

    public GetPurchaseParams(String token, String productId) {
        // A single id is wrapped in a new StringSet through the chained add call. This sends it
        // the same way as the set form.
        this.productIds = new StringSet().add(productId);
        this.token = token;
    }

    public GetPurchaseParams(String token, StringSet productIds) {
        this.productIds = productIds;
        this.token = token;
    }

}
