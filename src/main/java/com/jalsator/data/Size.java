/*
 * Mutable width and height, both zero until set assigns them together.
 */
package com.jalsator.data;

public class Size {
    public int width;
    public int height;

    public void set(int width, int height){
        this.width = width;
        this.height = height;
    }
}
