/*
 * One POST per call: the token rides in the query string, params go in the body as UTF-8, and the
 * whole answer is read back as UTF-8 text.
 */
package com.seldelix.new_tool_184.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    /** POSTs the form-encoded params with the access token; returns the answer. */
    public static String post(String url, String accessToken, String params) throws Exception {
        URLConnection connection = new URL(url + "?access_token=" + accessToken).openConnection();
        // For an HTTP URL this turns the request into a POST. An error status makes getInputStream
        // throw instead of returning the error body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
