package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

/** Stand-in for the PDF viewer's listener: a tap on the document. */
public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
