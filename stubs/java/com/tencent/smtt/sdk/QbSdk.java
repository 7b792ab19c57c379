package com.tencent.smtt.sdk;

import android.content.Context;

/** Stand-in for Tencent's TBS reader SDK (not served): its plain reader is ready at once. */
public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean ready);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onViewInitFinished(true);
    }
}
