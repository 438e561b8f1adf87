package com.jalsator.media.account.mediastates.data;

import org.parceler.Parcel;

/**
 * Content id, position and update time, serializable through Parceler.
 */
@Parcel
public class MediaState {
    public String contentId;
    public int position;
    public long updatedAt;
}
