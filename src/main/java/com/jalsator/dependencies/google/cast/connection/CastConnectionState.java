/*
 * Connection phases of a cast session; UNINITIALIZED comes before the first computed state.
 */
package com.jalsator.dependencies.google.cast.connection;

public enum CastConnectionState
{
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    SUSPENDED,
    UNINITIALIZED;

}
