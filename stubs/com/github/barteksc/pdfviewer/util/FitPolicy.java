// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
// How a page is fitted to the view (the stand-in fits every page to the view's width).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy { WIDTH, BOTH }
