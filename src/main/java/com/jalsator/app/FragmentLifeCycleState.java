/*
 * Fragment lifecycle stages from attachment through destruction to detachment.
 */
package com.jalsator.app;

public enum FragmentLifeCycleState {
    ATTACHED,
    CREATED,
    ACTIVITY_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
    DETACHED
}
