/*
 * A one-method track receiver, so a lambda can implement it.
 */
package com.jalsator.analytics;

public interface ITrackHandler {
    void track(ITrack track);
}
