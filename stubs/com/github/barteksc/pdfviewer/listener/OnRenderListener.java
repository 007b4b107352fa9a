// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
