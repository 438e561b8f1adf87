/*
 * A like record with public fields that the @Parcel annotation makes parcelable.
 */
package com.jalsator.media.account.likes.data;

import org.parceler.Parcel;

@Parcel
public class LikeState {

    public String contentId;
    public String id;
    public String type;
    public long updatedAt;

}
