/*
 * Contract for a tracking event, whose ID picks the handler it goes to.
 */
package com.jalsator.analytics;

public interface ITrack {
    String getID();
}
