/*
 * Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc:android-pdf-viewer 2.x, not served).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
