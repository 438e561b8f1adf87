/*
 * Maps video MIME strings to constants and back.
 */
package com.fenvera.video.constants;

public enum VideoMIMEType {
	UNKNOWN("UNKNOWN"),
	MP4("video/mp4"),
	HLS("application/vnd.apple.mpegurl"),
	DASH("application/dash+xml");

	private final String type;

	private VideoMIMEType(String type) {
		this.type = type;
	}

	public String toString() {
		return this.type;
	}

	/**
	 * Example: create("VIDEO/MP4") returns MP4, while create("MP4") returns UNKNOWN because only
	 * the MIME string is compared.
	 */
	public static VideoMIMEType create(String type) {
		for (VideoMIMEType v : values()) {
			if (v.type.equalsIgnoreCase(type)) {
				return v;
			}
		}
		return UNKNOWN;
	}
}
