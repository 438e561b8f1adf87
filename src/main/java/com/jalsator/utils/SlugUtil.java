/*
 * Turns text into a lowercase slug. Whitespace runs become hyphens, and NFD splits accented
 * letters into a base letter plus a mark. Every character that is not a word character or a hyphen
 * is then dropped, so "Café au lait" gives "cafe-au-lait".
 */
package com.jalsator.utils;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public class SlugUtil {

    protected static final Pattern NONLATIN = Pattern.compile("[^\\w-]+");
    protected static final Pattern WHITESPACE = Pattern.compile("[\\s]+");

    public static String slugify(String input) {

        String slug = WHITESPACE.matcher(input).replaceAll("-");
        slug = Normalizer.normalize(slug, Normalizer.Form.NFD);
        slug = NONLATIN.matcher(slug).replaceAll("");

        // English locale rules keep the lowercasing the same on devices set to any language.
        return slug.toLowerCase(Locale.ENGLISH);

    }

}
