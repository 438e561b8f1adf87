/*
 * Mutable x and y scale factors; the constructor assigns them through set.
 */
package com.jalsator.data;

public class Scale {
    public float x;
    public float y;

    public Scale(float x, float y){
        set(x, y);
    }

    public void set(float x, float y){
        this.x = x;
        this.y = y;
    }
}
