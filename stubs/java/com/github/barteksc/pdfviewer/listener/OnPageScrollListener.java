package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer's listener: the pages scrolled. */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
