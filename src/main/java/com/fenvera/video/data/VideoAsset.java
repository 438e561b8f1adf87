package com.fenvera.video.data;

import org.parceler.Parcel;

/**
 * The parcel wrapper copies these public fields. Each new field needs a matching write and read
 * there.
 */
@Parcel()
public class VideoAsset {
	public int duration;
	public String thumbnail;
	public VideoSource source;
	public String poster;
	public VideoCaptions captions;
}
