/*
 * Immutable event carrying whether a session is active and its token.
 */
package com.jalsator.media.account.user.events;

public class SessionStateChangedEvent {

    public final boolean active;
    public final String token;

    public SessionStateChangedEvent(boolean active, String token) {
        this.active = active;
        this.token = token;
    }
}
