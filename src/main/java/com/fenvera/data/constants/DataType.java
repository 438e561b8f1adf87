/*
 * Kinds of data object, each paired with a lowercase name in type; Title$$Parcelable stores these
 * by constant name, not by that string.
 */
package com.fenvera.data.constants;

public enum DataType {

    AIRING("airing"),
    COLLECTION("collection"),
    CREDIT("credit"),
    IMAGE("image"),
    PROMO("promo"),
    SCHEDULE("schedule"),
    SEASON("season"),
    STATION("station"),
    TITLE("title");

    public final String type;

    DataType(String type) {
        this.type = type;
    }

}
