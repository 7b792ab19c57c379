package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent's TBS reader SDK (not served): the reader here is TbsReaderView's plain
 * view, which needs no download, so it is reported ready at once.
 */
public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean ready);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onViewInitFinished(true);
    }
}
