/*
 * Turns a content type string from JSON into a ContentType constant, matching without regard to
 * case.
 */
package com.fenvera.data.constants.decoders;

import com.fenvera.data.constants.ContentType;

import java.util.Locale;

public class ContentTypeDecoder {

    public ContentType decode(String value) throws Throwable {

        // Locale.ROOT keeps the upper-casing independent of the device language, so "film" still
        // becomes "FILM" under a Turkish locale, where the letter i would otherwise change.
        value = value.toUpperCase(Locale.ROOT);

        switch (value) {

            case "CLIP":
                return ContentType.CLIP;

            case "COLLECTION":
                return ContentType.COLLECTION;

            case "EPISODE":
                return ContentType.EPISODE;

            // FILM is accepted as another name for MOVIE.
            case "FILM":
            case "MOVIE":
                return ContentType.MOVIE;

            case "IMAGE":
                return ContentType.IMAGE;

            case "PROMO":
                return ContentType.PROMO;

            case "SHOW":
                return ContentType.SHOW;

            // Any unlisted string, such as "series", gives UNKNOWN rather than an error.
            default:
                return ContentType.UNKNOWN;
        }
    }

}
