package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for Tencent's TBS reader SDK (not served): takes the formats the reader opens and shows
 * the opened file's name, not its pages.
 */
public class TbsReaderView extends TextView {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        // The callback is dropped, so no reader actions reach the screen, unlike Tencent's view.
        super(context);
    }

    public boolean preOpen(String extension, boolean isWebView) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "pdf").contains(extension.toLowerCase());
    }

    /** Opens the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        setText(new File(bundle.getString("filePath")).getName());
    }

    public void onStop() {
        setText(null);
    }
}
