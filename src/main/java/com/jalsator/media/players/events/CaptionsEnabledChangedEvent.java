/*
 * Reports that captions were switched on or off; the flag is final.
 */
package com.jalsator.media.players.events;

public class CaptionsEnabledChangedEvent
{
    public final boolean enabled;

    public CaptionsEnabledChangedEvent(boolean enabled)
    {
        this.enabled = enabled;
    }
}
