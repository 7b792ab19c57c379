package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: the document could not be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
