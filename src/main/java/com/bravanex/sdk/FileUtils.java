package com.bravanex.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers of the downloader: the block and resume-info files. */
final class FileUtils {
	private FileUtils() {
	}

	static boolean exists(String path) {
		return new File(path).exists();
	}

	static File getFile(String path) {
		return new File(path);
	}

	/**
	 * Returns false when the file is missing or cannot be removed; it throws nothing.
	 */
	static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	static void writeText(String path, String text) throws IOException {
		// Replaces any earlier content with the UTF-8 text. It creates the file, but not missing
		// folders.
		Files.write(new File(path).toPath(), text.getBytes("UTF-8"));
	}

	/** The file's text, or null when it is missing or unreadable. */
	static String readText(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}
}
