package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: the document could not be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
