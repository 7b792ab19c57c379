package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

/** Stand-in, PDF viewer listener: a tap on the document. */
public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
