package com.github.barteksc.pdfviewer.listener;

/** PDF viewer stand-in: the document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
