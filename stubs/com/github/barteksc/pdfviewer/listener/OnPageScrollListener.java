// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
