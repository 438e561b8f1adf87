/*
 * Callback that takes no argument, returns nothing, and is run through perform.
 */
package com.jalsator.utils.function;

public interface Action {
    void perform();
}
