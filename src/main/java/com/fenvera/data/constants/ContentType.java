/*
 * Kinds of content an item can be, each with a lowercase string in value; ContentTypeDecoder maps
 * incoming strings onto these, falling back to UNKNOWN.
 */
package com.fenvera.data.constants;

public enum ContentType {

    CLIP("clip"),
    COLLECTION("collection"),
    EPISODE("episode"),
    IMAGE("image"),
    MOVIE("movie"),
    PROMO("promo"),
    SHOW("show"),
    UNKNOWN("unknown");

    public final String value;

    ContentType(String value) {
        this.value = value;
    }
}
