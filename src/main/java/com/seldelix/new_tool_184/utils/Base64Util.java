/*
 * Gives standard padded Base64 with no line breaks, from java.util's basic encoder.
 */
package com.seldelix.new_tool_184.utils;

import java.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
