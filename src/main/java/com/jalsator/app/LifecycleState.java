/*
 * Lifecycle stages from creation to stop, with no destroyed value.
 */
package com.jalsator.app;

public enum LifecycleState {
    CREATED,
    RESTARTED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED
}
