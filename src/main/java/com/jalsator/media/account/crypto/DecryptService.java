/*
 * Builds a GET request that appends the encrypted value to the decrypt endpoint as a path segment,
 * sends the token in a header and decodes the body as a string.
 */
package com.jalsator.media.account.crypto;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.StringValueDecoder;
import com.jalsator.media.account.crypto.params.DecryptParams;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DecryptService extends AbstractService<DecryptParams, String> {

    public DecryptService(OkHttpClient client) {
        super(client, "https://api.example/api/decrypt");
        m_decoder = new StringValueDecoder();
    }

    @Override
    protected Request.Builder buildRequest(Request.Builder builder, DecryptParams params) {

        // Copied out before the field is cleared, so the header still gets it; the caller's params
        // object is left with a null token.
        final String token = params.token;
        final HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        urlBuilder.addPathSegment(params.value);
        params.token = null;

        return builder.get()
            .url(urlBuilder.build())
            .addHeader("X-Access-Token", token);
    }
}
