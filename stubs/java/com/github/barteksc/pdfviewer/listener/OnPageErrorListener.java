package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: a page could not be rendered. */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
