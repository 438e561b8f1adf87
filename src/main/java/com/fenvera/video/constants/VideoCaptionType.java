/*
 * Maps caption format strings to constants; create compares the format string, ignoring case, and
 * returns UNKNOWN for null or unmatched input.
 */
package com.fenvera.video.constants;

public enum VideoCaptionType {
	UNKNOWN("UNKNOWN"),
	VTT("text/vtt");

	private final String type;

	private VideoCaptionType(String type) {
		this.type = type;
	}

	public String toString() {
		return this.type;
	}

	public static VideoCaptionType create(String type) {
		for (VideoCaptionType v : values()) {
			if (v.type.equalsIgnoreCase(type)) {
				return v;
			}
		}
		return UNKNOWN;
	}
}
