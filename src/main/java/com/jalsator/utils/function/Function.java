/*
 * Maps one value of type T to a result of type R.
 */
package com.jalsator.utils.function;

public interface Function<T, R> {
    R apply(T value);
}
