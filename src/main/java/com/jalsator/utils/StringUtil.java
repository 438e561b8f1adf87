/*
 * Helpers for comparing strings and stripping leading articles.
 */
package com.jalsator.utils;

public class StringUtil {

    public static boolean equalsIgnoreCase(String s1, String s2) {

        // Two nulls count as equal. A null and a non-null string do not.
        return (s1 != null && s2 != null && s1.equalsIgnoreCase(s2))
                || (s1 == null && s2 == null);

    }

    public static String removeArticlePrefixes(String str) {

        // Removes only one leading article followed by whitespace, so "The Matrix" gives "Matrix"
        // and "An apple" gives "apple".
        String regex = "(^)(A|An|The|a|an|and|the)(\\s+)";

        return str.replaceFirst(regex, "");

    }

}
