package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: the first page is rendered. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
