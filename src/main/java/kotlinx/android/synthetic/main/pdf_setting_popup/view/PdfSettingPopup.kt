/*
 * Exposes each widget of a PDF settings popup as an extension property on any View, so code
 * holding the popup's root can read, for example, create_pdf_edt directly. Every getter is inline
 * and calls findViewById with its id, so each read searches the receiver and its descendants
 * again, and nothing is stored between reads. The property types set the class each id must have.
 * An id absent from the receiver's tree yields null through the platform type.
 */
package kotlinx.android.synthetic.main.pdf_setting_popup.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText

@Suppress("UNCHECKED_CAST")
inline val View.tab_ll get() = findViewById<LinearLayout>(R.id.tab_ll)

@Suppress("UNCHECKED_CAST")
inline val View.create_pdf_tab get() = findViewById<RelativeLayout>(R.id.create_pdf_tab)

@Suppress("UNCHECKED_CAST")
inline val View.create_pdf_tab_tv get() = findViewById<MediumBoldTextView>(R.id.create_pdf_tab_tv)

@Suppress("UNCHECKED_CAST")
inline val View.create_pdf_tab_line get() = findViewById<View>(R.id.create_pdf_tab_line)

@Suppress("UNCHECKED_CAST")
inline val View.pdf_setting_tab get() = findViewById<RelativeLayout>(R.id.pdf_setting_tab)

@Suppress("UNCHECKED_CAST")
inline val View.pdf_setting_tab_tv get() = findViewById<MediumBoldTextView>(R.id.pdf_setting_tab_tv)

@Suppress("UNCHECKED_CAST")
inline val View.pdf_setting_tab_line get() = findViewById<View>(R.id.pdf_setting_tab_line)

@Suppress("UNCHECKED_CAST")
inline val View.create_pdf_rl get() = findViewById<RelativeLayout>(R.id.create_pdf_rl)

@Suppress("UNCHECKED_CAST")
inline val View.create_pdf_edt get() = findViewById<NoHintEditText>(R.id.create_pdf_edt)

@Suppress("UNCHECKED_CAST")
inline val View.pdf_setting_rl get() = findViewById<LinearLayout>(R.id.pdf_setting_rl)

@Suppress("UNCHECKED_CAST")
inline val View.auto_ll get() = findViewById<LinearLayout>(R.id.auto_ll)

@Suppress("UNCHECKED_CAST")
inline val View.auto_right get() = findViewById<ImageView>(R.id.auto_right)

@Suppress("UNCHECKED_CAST")
inline val View.A3_ll get() = findViewById<LinearLayout>(R.id.A3_ll)

@Suppress("UNCHECKED_CAST")
inline val View.A3_right get() = findViewById<ImageView>(R.id.A3_right)

@Suppress("UNCHECKED_CAST")
inline val View.A4_ll get() = findViewById<LinearLayout>(R.id.A4_ll)

@Suppress("UNCHECKED_CAST")
inline val View.A4_right get() = findViewById<ImageView>(R.id.A4_right)

@Suppress("UNCHECKED_CAST")
inline val View.A5_ll get() = findViewById<LinearLayout>(R.id.A5_ll)

@Suppress("UNCHECKED_CAST")
inline val View.A5_right get() = findViewById<ImageView>(R.id.A5_right)

@Suppress("UNCHECKED_CAST")
inline val View.B5_ll get() = findViewById<LinearLayout>(R.id.B5_ll)

@Suppress("UNCHECKED_CAST")
inline val View.B5_right get() = findViewById<ImageView>(R.id.B5_right)

@Suppress("UNCHECKED_CAST")
inline val View.vertical_ll get() = findViewById<LinearLayout>(R.id.vertical_ll)

@Suppress("UNCHECKED_CAST")
inline val View.vertical_right get() = findViewById<ImageView>(R.id.vertical_right)

@Suppress("UNCHECKED_CAST")
inline val View.horizontal_ll get() = findViewById<LinearLayout>(R.id.horizontal_ll)

@Suppress("UNCHECKED_CAST")
inline val View.horizontal_right get() = findViewById<ImageView>(R.id.horizontal_right)

@Suppress("UNCHECKED_CAST")
inline val View.standard_ll get() = findViewById<LinearLayout>(R.id.standard_ll)

@Suppress("UNCHECKED_CAST")
inline val View.standard_right get() = findViewById<ImageView>(R.id.standard_right)

@Suppress("UNCHECKED_CAST")
inline val View.best_ll get() = findViewById<LinearLayout>(R.id.best_ll)

@Suppress("UNCHECKED_CAST")
inline val View.best_right get() = findViewById<ImageView>(R.id.best_right)

@Suppress("UNCHECKED_CAST")
inline val View.line get() = findViewById<View>(R.id.line)

@Suppress("UNCHECKED_CAST")
inline val View.button_ll get() = findViewById<LinearLayout>(R.id.button_ll)

@Suppress("UNCHECKED_CAST")
inline val View.negative_button get() = findViewById<MediumBoldTextView>(R.id.negative_button)

@Suppress("UNCHECKED_CAST")
inline val View.positive_button get() = findViewById<MediumBoldTextView>(R.id.positive_button)
