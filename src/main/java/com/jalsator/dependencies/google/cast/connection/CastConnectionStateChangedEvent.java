/*
 * Snapshot of a connection state change. Casting means CONNECTED or SUSPENDED, so SUSPENDED to
 * CONNECTED gives isCasting true and wasCasting true.
 */
package com.jalsator.dependencies.google.cast.connection;

import com.google.android.gms.cast.CastDevice;

public class CastConnectionStateChangedEvent
{

    public final boolean isCasting;
    public final boolean wasCasting;

    public final CastConnectionState newState;
    public final CastConnectionState prevState;

    /**
     * Null when no cast session existed at the time the event was created.
     */
    public final CastDevice device;

    public CastConnectionStateChangedEvent(CastConnectionState newValue, CastConnectionState prevValue, CastDevice device) {

        this.device = device;
        isCasting = newValue == CastConnectionState.CONNECTED || newValue == CastConnectionState.SUSPENDED;

        prevState = prevValue;
        newState = newValue;
        wasCasting = prevValue == CastConnectionState.CONNECTED || prevValue == CastConnectionState.SUSPENDED;

    }

}
