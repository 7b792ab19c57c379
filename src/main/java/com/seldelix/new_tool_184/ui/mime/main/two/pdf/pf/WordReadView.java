/*
 * Wraps the reader view in a frame. The context passed in must implement the reader callback, or
 * the constructor throws ClassCastException.
 */
package com.seldelix.new_tool_184.ui.mime.main.two.pdf.pf;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Shows a document through the reader plugin; the context is the screen, which gets its callbacks.
 */
public class WordReadView extends FrameLayout {
    private final TbsReaderView readerView;

    public WordReadView(Context context) {
        super(context);
        readerView = new TbsReaderView(context, (TbsReaderView.ReaderCallback) context);
        addView(readerView);
    }

    public void loadFile(String path) {
        // preOpen decides from the extension whether the reader can show the file. If it cannot,
        // nothing is opened and the view stays blank.
        if (readerView.preOpen(FileUtils.getFileExtension(path), false)) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            readerView.openFile(bundle);
        }
    }

    public void release() {
        readerView.onStop();
    }
}
