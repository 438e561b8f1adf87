/*
 * Carries whether any cast devices are available; the no-argument constructor leaves hasDevices
 * false.
 */
package com.jalsator.dependencies.google.cast.connection;

public class CastDeviceAvailabilityChangedEvent
{

    public boolean hasDevices;

    public CastDeviceAvailabilityChangedEvent() {

    }
    public CastDeviceAvailabilityChangedEvent(boolean value) {
        hasDevices = value;
    }
}
