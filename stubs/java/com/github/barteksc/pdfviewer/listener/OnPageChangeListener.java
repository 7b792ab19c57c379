package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer's listener: another page is shown. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
