package com.jalsator.widget;

/**
 * Animation resource ids for the view going in and the view going out of a stack; -1 means no animation
 */
public class Transition {

	/**
	 * Public and mutable: changing a shared Transition affects every holder of it.
	 */
	public int in = -1;
	public int out = -1;
}
