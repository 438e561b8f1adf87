package com.jalsator.widget;

/**
 * Transitions used by the stacks when none is given
 */
public class TransitionDefaults {

	/**
	 * Mutable statics: a change applies process-wide to anything reading them afterwards.
	 */
	public static Transition defaultPopTransition = new Transition();
	public static Transition defaultPushTransition = new Transition();
}
