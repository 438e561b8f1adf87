package com.jalsator.security;

public class StringXORer {

	/**
	 * Encode and decode must use the same key, because XOR undoes itself only with identical key
	 * bytes. Both sides use the default charset.
	 */
	public static String encode(String value, String key) {

		return base64Encode(xorWithKey(value.getBytes(), key.getBytes()));
	}

	public static String decode(String value, String key) {

		return new String(xorWithKey(base64Decode(value), key.getBytes()));
	}


	/**
	 * XORs all consecutive bytes from d with the key bytes from
	 * key (i.e. d[0] with key[0], d[1] with key[1], etc).
	 * When the end of the key is reached, the xor starts back at
	 * the beginning of the key for the next byte of d.
	 */
	protected static byte[] xorWithKey(byte[] d, byte[] key) {

			var out = new byte[d.length];

			for (var i = 0; i < d.length; i++) out[i] = (byte) (d[i] ^ key[i % key.length]);

			return out;
	}

	protected static byte[] base64Decode(String d) {

        try {
        	return Base64.decode(d);
        }
        catch (Base64DecoderException e) {

            // A malformed input is rethrown unchecked, so decode never returns partial data.
            throw new RuntimeException(e);

        }
	}

	protected static String base64Encode(byte[] d) {
		// Strips all whitespace so the encoded text is one unbroken string.
		return Base64.encode(d).replaceAll("\\s","");
	}
}
