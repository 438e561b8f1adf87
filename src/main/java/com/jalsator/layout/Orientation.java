/*
 * Layout direction choice: items are laid out either horizontally or vertically.
 */
package com.jalsator.layout;

public enum Orientation
{
    HORIZONTAL,
    VERTICAL
}
