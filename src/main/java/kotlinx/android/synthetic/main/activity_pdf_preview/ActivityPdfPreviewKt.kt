/*
 * Exposes the PDF preview screen's top bar and PDFView to Activity and Fragment code. Each public
 * getter casts its receiver to AndroidExtensionsBase and hands that base, as both receiver and
 * argument, to findViewByIdCached with the ID; the private extensions make the same call on a base
 * directly.
 */
package kotlinx.android.synthetic.main.activity_pdf_preview

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.github.barteksc.pdfviewer.PDFView
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.pdf_preview_top_bar: View
    get() {
        // The as cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so only such hosts can read these properties.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.pdf_preview_top_bar)
    }

public val Fragment.pdf_preview_top_bar: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.pdf_preview_top_bar)
    }

private val AndroidExtensionsBase.pdf_preview_top_bar: View
    get() = findViewByIdCached<View>(this, R.id.pdf_preview_top_bar)

public val Activity.pdfView: PDFView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<PDFView>(base, R.id.pdfView)
    }

public val Fragment.pdfView: PDFView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<PDFView>(base, R.id.pdfView)
    }

private val AndroidExtensionsBase.pdfView: PDFView
    get() = findViewByIdCached<PDFView>(this, R.id.pdfView)
