/*
 * Base collector that reports no media state, so heartbeats carry no playback position.
 */
package com.jalsator.media.account.heartbeat;

import com.jalsator.media.account.mediastates.data.MediaState;

public abstract class HeartbeatDataCollector implements IHeartbeatDataCollector {

    @Override
    public MediaState getMediaState() {
        return null;
    }
}
