package com.jalsator.media.players.events;

/**
 * Immutable snapshot of three player abilities: pause, seek and volume control. All fields are
 * final, so the values are fixed at construction.
 */
public class CapabilitiesChangedEvent
{
    public final boolean canPause;
    public final boolean canSeek;
    public final boolean canSetVolume;

    public CapabilitiesChangedEvent(boolean canPause, boolean canSeek, boolean canSetVolume)
    {
        this.canPause = canPause;
        this.canSeek = canSeek;
        this.canSetVolume = canSetVolume;
    }
}
