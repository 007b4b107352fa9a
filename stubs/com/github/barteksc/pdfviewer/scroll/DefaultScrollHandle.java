// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
// The page-number handle beside the pages; the stand-in keeps no handle view.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context, boolean inverted) {
    }
}
