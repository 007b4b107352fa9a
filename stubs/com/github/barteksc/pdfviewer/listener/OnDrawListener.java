// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
