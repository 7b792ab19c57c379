package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: the pages scrolled. */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
