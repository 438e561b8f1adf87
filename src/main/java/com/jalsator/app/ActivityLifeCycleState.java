/*
 * Activity lifecycle stages, with UNINITIALIZED as the first value.
 */
package com.jalsator.app;

public enum ActivityLifeCycleState {
    UNINITIALIZED,
    CREATED,
    RESTARTED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
