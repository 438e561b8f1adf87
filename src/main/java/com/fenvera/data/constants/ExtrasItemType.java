/*
 * Two kinds of extras item, each carrying a fixed integer returned by getValue.
 */
package com.fenvera.data.constants;

public enum ExtrasItemType {

    MOVIE_DETAILS(0), SERIES_DETAILS(1);

    private int m_value;

    ExtrasItemType(int value) {
        m_value = value;
    }

    public int getValue() {
        return m_value;
    }
}
