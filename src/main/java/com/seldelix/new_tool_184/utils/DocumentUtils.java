/*
 * A lower-case extension matches only after it is upper-cased.
 */
package com.seldelix.new_tool_184.utils;

public class DocumentUtils {
    /** Extensions shown in the PDF view, upper case. */
    public static final String[] PDF_FORMAT = {"PDF"};
}
