/*
 * Holds the title, video asset and session token that are sent to a cast receiver together;
 * @Parcel lets Parceler carry it in a Parcel.
 */
package com.fenvera.cast;

import com.fenvera.data.Title;
import com.fenvera.video.data.VideoAsset;

import org.parceler.Parcel;

@Parcel
public class CastRequest {

    // Members

    public Title title;
    public VideoAsset asset;
    public String token;

}
