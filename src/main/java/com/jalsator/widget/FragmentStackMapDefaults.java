/*
 * Holds one shared Transition, created when the class first loads.
 */
package com.jalsator.widget;

public class FragmentStackMapDefaults
{
    public static Transition defaultTransition;

    public FragmentStackMapDefaults() {}

    static
    {
        defaultTransition = new Transition();
    }
}
