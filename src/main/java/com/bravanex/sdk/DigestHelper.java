package com.bravanex.sdk;

import java.security.MessageDigest;

/** Turns a download address into a file-system-safe name: its MD5 in hex. */
final class DigestHelper {
	private DigestHelper() {
	}

	/**
	 * Yields 32 lowercase hex digits, two per digest byte. A null text surfaces as
	 * IllegalStateException.
	 */
	static String hashString(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// The mask stops a negative byte from sign-extending. %02x pads, so 0x0a prints as
				// "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
