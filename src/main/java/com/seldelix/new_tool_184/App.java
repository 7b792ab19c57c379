/*
 * Starts the document reader plugin's setup once per process, before any screen is created.
 */
package com.seldelix.new_tool_184;

import android.app.Application;

import com.seldelix.new_tool_184.utils.word_reader.WordReadHelper;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WordReadHelper.init(this);
    }
}
