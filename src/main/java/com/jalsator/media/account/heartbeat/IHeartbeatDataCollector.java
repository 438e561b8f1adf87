/*
 * Supplies the media state attached to each heartbeat, or null for none.
 */
package com.jalsator.media.account.heartbeat;

import com.jalsator.media.account.mediastates.data.MediaState;

public interface IHeartbeatDataCollector {
    public MediaState getMediaState();
}
