package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: the pages scrolled. */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
