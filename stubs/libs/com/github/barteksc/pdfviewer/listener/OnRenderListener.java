/*
 * Stand-in for AndroidPdfViewer's OnRenderListener (com.github.barteksc:android-pdf-viewer 2.5.0-2.8.2, the
 * versions with this three-argument callback, are not served): the document's page count and first page size.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
