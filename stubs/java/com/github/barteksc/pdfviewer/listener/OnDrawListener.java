package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

/** PDF viewer stand-in: draws over a page. */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
