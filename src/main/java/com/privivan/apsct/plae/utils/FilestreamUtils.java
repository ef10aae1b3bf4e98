/*
 * Two small file helpers used around the saved signatures: one reads a whole file as text, the
 * other removes it. Both take a plain path string.
 */
package com.privivan.apsct.plae.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FilestreamUtils {

	/**
	 * Returns the whole file as UTF-8 text. A missing file throws NoSuchFileException.
	 */
	public static String getFileContent(String filename) throws IOException {
		// Reads the whole file into memory; bytes that are not valid UTF-8 become replacement
		// characters rather than an error.
		return new String(Files.readAllBytes(Paths.get(filename)), StandardCharsets.UTF_8);
	}

	/**
	 * Removes the file if it is there.
	 */
	public static void deleteFile(String filename) {
		// The boolean from delete is dropped, so a missing or undeletable file passes silently.
		new File(filename).delete();
	}

}
