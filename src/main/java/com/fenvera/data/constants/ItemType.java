/*
 * Kinds of list entry, each mapped through getValue to the integer 0, 1 or 2.
 */
package com.fenvera.data.constants;

public enum ItemType {

    HEADER(0), ITEM(1), ROW_HEADER(2);

    private int m_value;

    ItemType(int value) {
        m_value = value;
    }

    public int getValue() {
        return m_value;
    }
}
