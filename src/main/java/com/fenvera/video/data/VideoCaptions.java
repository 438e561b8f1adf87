/*
 * Caption track record holding format, location and language, copied by its Parcelable wrapper.
 */
package com.fenvera.video.data;

import com.fenvera.video.constants.VideoCaptionType;

import org.parceler.Parcel;

@Parcel()
public class VideoCaptions {
	public VideoCaptionType type;

	public String url;

	public String language;

}
