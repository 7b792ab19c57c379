package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: a page could not be rendered. */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
