package com.bravanex.sdk;

/** String helpers for the list rows. */
final class StringUtils {
	private StringUtils() {
	}

	/** The first length characters, the whole string when shorter, null for null. */
	static String left(String text, int length) {
		// A negative length throws from substring. Zero gives "" for any non-null text.
		return text == null || text.length() <= length ? text : text.substring(0, length);
	}
}
