package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer's listener: the first page is rendered. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
