/*
 * Initializes the reader SDK once per process and records in initFinish whether its view came up
 * ready. Until the callback runs, initFinish reads false.
 */
package com.seldelix.new_tool_184.utils.word_reader;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the reader plugin that opens non-PDF documents.
 */
public class WordReadHelper {
    private static boolean initFinish;

    public static void init(Context context) {
        QbSdk.initX5Environment(context, ready -> initFinish = ready);
    }

    public static boolean initFinish() {
        return initFinish;
    }
}
