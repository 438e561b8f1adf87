/*
 * Input for the decrypt request: an access token and the encrypted value.
 */
package com.jalsator.media.account.crypto.params;

public class DecryptParams {
    public String token;
    public String value;

    public DecryptParams() {
    }

    public DecryptParams(String token, String encrypted) {

        this.token = token;
        this.value = encrypted;
    }
}
