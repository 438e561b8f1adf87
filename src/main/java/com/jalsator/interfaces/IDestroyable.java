/*
 * Contract for objects that release what they hold through one destroy call.
 */
package com.jalsator.interfaces;

public interface IDestroyable
{
    void destroy();
}
