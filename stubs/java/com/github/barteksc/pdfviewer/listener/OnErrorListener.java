package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer's listener: the document could not be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
