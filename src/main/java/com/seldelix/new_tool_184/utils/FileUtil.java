/*
 * Reads the whole file into memory at once. A missing or unreadable path throws IOException.
 */
package com.seldelix.new_tool_184.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {
    public static byte[] readFileByBytes(String filePath) throws IOException {
        return Files.readAllBytes(Paths.get(filePath));
    }
}
