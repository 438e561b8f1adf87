/*
 * Stream record: MIME type, URL, id and per-system keys.
 */
package com.fenvera.video.data;

import com.fenvera.video.constants.VideoKeyType;
import com.fenvera.video.constants.VideoMIMEType;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel()
public class VideoSource {
	public VideoMIMEType mimeType;

	public String url;

	public String id;

	/**
	 * Starts empty, though reading a parcel written from a null map sets it to null.
	 */
	public HashMap<VideoKeyType, VideoKey> keys = new HashMap<>();
}
