/*
 * Lists the error codes the API can return, each pairing a numeric API code with an HTTP status,
 * and maps a raw code back to its constant.
 */
package com.jalsator.media.account.common.services.errors;

public enum ErrorCode {UNKNOWN(0, 500),
    NOT_FOUND(-1000, 404),
    NOT_FOUND_EMAIL(-1001, 404),
    NOT_FOUND_PRODUCT_ID(-1002, 404),
    NOT_FOUND_PURCHASE(-1003, 404),
    NOT_FOUND_LIKE(-1004, 404),
    NOT_FOUND_MEDIA_STATE(-1005, 404),
    BAD_REQUEST(-1010, 404),
    CONNECTION_FAILED(-1060, 500),
    TOO_MANY_REQUESTS(-1070, 429),
    TOO_MANY_STREAMS(-1071, 429),
    TIMEOUT(-1080, 503),
    INVALID_VERSION(-2000, 400),
    INVALID_CREDENTIALS(-2020, 400),
    INVALID_TOKEN(-2040, 400),
    INVALID_EMAIL(-2060, 400),
    INVALID_PASSWORD_COMPLEXITY(-2062, 400),
    INVALID_PASSWORD_LENGTH(-2061, 400),
    INVALID_BROKER(-2070, 400),
    INVALID_RECEIPT(-2080, 400),
    INVALID_RECEIPT_ID(-2081, 400),
    INVALID_PAYLOAD(-2082, 400),
    MISSING_EMAIL(-3000, 400),
    MISSING_PASSWORD(-3001, 400),
    MISSING_USER_ID(-3020, 400),
    MISSING_ID(-3040, 400),
    MISSING_CONTENT_ID(-3041, 400),
    MISSING_TYPE(-3060, 400),
    MISSING_BROKER(-3080, 400),
    MISSING_PAYLOAD(-3081, 400),
    MISSING_PRODUCT_ID(-3082, 400),
    EXPIRED_RECEIPT(-4000, 400),
    IN_USE_EMAIL(-5000, 409),
    IN_USE_RECEIPT(-5020, 409);

    /**
     * Linear search over values(); a code with no match, such as -9999, yields UNKNOWN rather than
     * null, and UNKNOWN's own code 0 maps there too.
     */
    public static ErrorCode create(int errorCode) {
        for(final ErrorCode error : values())
            if(error.apiCode == errorCode) return error;

        return UNKNOWN;
    }

    /**
     * Compared against the integer passed to create; the values are distinct across all constants,
     * so a lookup has at most one match.
     */
    public final int apiCode;
    public final int httpCode;

    ErrorCode(int errorCode, int httpCode) {
        this.apiCode = errorCode;
        this.httpCode = httpCode;
    }
}
