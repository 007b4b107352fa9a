/*
 * Looks up the PDF preview top bar and PDFView under any View through plain findViewById on every
 * read.
 */
package kotlinx.android.synthetic.main.activity_pdf_preview.view

import android.view.View
import com.meldenix.cloud.R
import com.github.barteksc.pdfviewer.PDFView

public val View.pdf_preview_top_bar: View
    get() = findViewById<View>(R.id.pdf_preview_top_bar)

public val View.pdfView: PDFView
    get() = findViewById<PDFView>(R.id.pdfView)
