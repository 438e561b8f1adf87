package com.jalsator.formatters;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter {

    /**
     * Currency formatter
     */
    public static String format(float value, String currency) {
        // Uses the device's default locale, so symbol placement and separators vary by device.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currency));

        // value is given in millionths of the currency unit
        float amount = value / 1000000f;

        // For example, 4990000 becomes 4.99, shown as $4.99 for USD in a US locale.
        return format.format(amount);
    }
}
