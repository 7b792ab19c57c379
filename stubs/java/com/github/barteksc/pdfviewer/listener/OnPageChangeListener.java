package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: another page is shown. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
