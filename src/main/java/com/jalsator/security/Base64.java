/*
 * Thin wrapper over android.util.Base64: encoding emits no line breaks, and decoding reports
 * malformed input as the checked Base64DecoderException.
 */
package com.jalsator.security;

public class Base64 {

	/**
	 * Encodes the bytes as Base64 without line breaks.
	 */
	public static String encode(byte[] source) {

		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String source) throws Base64DecoderException {

		try {
			return android.util.Base64.decode(source, android.util.Base64.DEFAULT);
		}
		catch (IllegalArgumentException e) {

			throw new Base64DecoderException(e.getMessage());
		}
	}
}
