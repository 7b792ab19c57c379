package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: the first page is rendered. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
