package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: another page is shown. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
