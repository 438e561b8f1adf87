/*
 * Key system paired with the license server URL for it.
 */
package com.fenvera.video.data;

import com.fenvera.video.constants.VideoKeyType;

import org.parceler.Parcel;

@Parcel()
public class VideoKey {
	public VideoKeyType type;

	public String licenseURL;

}
