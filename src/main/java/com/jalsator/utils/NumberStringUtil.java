/*
 * Formats numbers for display: short k/m abbreviations, grouped thousands and zero padding.
 */
package com.jalsator.utils;

public class NumberStringUtil {

    public static String abbreviate(long n) {

        if (n > 999999) {

            float f = n / 1000000.0f;

            return (Math.round(f) != f ? String.format("+%.1f", f) : Math.round(f) + "") + "m"; // Add "m" for millions

        } else if (n > 999) {

            float f = n / 1000.0f;

            // Whole values drop the decimal and fractions get one decimal and a leading plus. For
            // example, 2000 gives "2k" and 1500 gives "+1.5k".
            return (Math.round(f) != f ? String.format("+%.1f", f) : Math.round(f) + "") + "k"; // Add "k" for thousands

        } else {

            return n + "";

        }

    }

    public static String addThousandsDelimiters(long n, String delimiter) {

        if (n > 0) {

            // The lookahead places the delimiter before each group of three digits counted from
            // the right, so 1234567 with "," gives "1,234,567".
            return (n + "").replaceAll("\\B(?=(\\d{3})+(?!\\d))", delimiter);

        } else {

            // Zero and negative inputs both give "0".
            return "0";
        }

    }

    public static String prefixWithZeros(int digits, int numZeros) {

        String number = digits + "";

        int diff = numZeros - number.length();

        // Pads on the left up to numZeros characters, so (7, 3) gives "007". Longer numbers come
        // back unchanged.
        if (diff > 0) {

            for (int i = 0; i < diff; i++) {

                number = "0" + number;
            }
        }

        return number;

    }

}
