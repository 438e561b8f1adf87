/*
 * Maps content-protection key system identifiers to constants and back.
 */
package com.fenvera.video.constants;

public enum VideoKeyType {
	PLAYREADY("com.microsoft.playready"),
	WIDEVINE("com.widevine.alpha"),
	UNKNOWN("UNKNOWN");

	private final String type;

	private VideoKeyType(String type) {
		this.type = type;
	}

	public String toString() {
		return this.type;
	}

	/**
	 * Matches the identifier, not the constant name, ignoring case; null or unmatched input yields
	 * UNKNOWN.
	 */
	public static VideoKeyType create(String type) {
		for (VideoKeyType v : values()) {
			if (v.type.equalsIgnoreCase(type)) {
				return v;
			}
		}
		return UNKNOWN;
	}
}
