package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

/** PDF viewer stand-in: a tap on the document. */
public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
