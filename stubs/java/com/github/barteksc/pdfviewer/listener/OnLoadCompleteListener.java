package com.github.barteksc.pdfviewer.listener;

/** Stand-in, PDF viewer listener: the document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
