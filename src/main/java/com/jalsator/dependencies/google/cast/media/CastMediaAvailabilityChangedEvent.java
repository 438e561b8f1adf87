/*
 * Event carrying whether a Cast media client is available, with the device reported by the
 * connection manager at that moment.
 */
package com.jalsator.dependencies.google.cast.media;

import com.google.android.gms.cast.CastDevice;

public class CastMediaAvailabilityChangedEvent
{
    public final boolean available;
    public final CastDevice device;

    public CastMediaAvailabilityChangedEvent(boolean available, CastDevice device)
    {
        this.available = available;
        this.device = device;
    }
}
