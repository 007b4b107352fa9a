/*
 * Exposes each view of the PDF setting popup layout as a read-only extension property, so Activity
 * or Fragment code can write tab_ll or positive_button in place of a findViewById call. Every id
 * has three getters: a private one on AndroidExtensionsBase, and public ones on Activity and on
 * Fragment. All three reduce to the same findViewByIdCached(owner, R.id.x) call. No property has a
 * backing field, so each read repeats the cast and the lookup, and any reuse of a found view comes
 * from findViewByIdCached rather than from this file. The getters only read views and never create
 * or change them.
 */
package kotlinx.android.synthetic.main.pdf_setting_popup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.kanyun.kace.AndroidExtensionsBase

// Synthetic view accessors for the PDF setting popup layout; Activity and Fragment owners
// must implement AndroidExtensionsBase so the looked-up views are cached.

private val AndroidExtensionsBase.tab_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.tab_ll)

/**
 * This is the public entry point for Activity code. Like every accessor here, it is a top-level
 * extension, so any Activity gets it once this package is imported, whether or not that Activity
 * shows the popup.
 */
val Activity.tab_ll: LinearLayout
    get() {
        // Kotlin's as is a checked cast. An Activity class that does not implement
        // AndroidExtensionsBase makes this getter throw ClassCastException on every read; it does
        // not return null.
        val base = this as AndroidExtensionsBase
        // The same object serves as both the receiver and the first argument, which matches the
        // private accessor above, where this plays both roles. The type argument fixes the
        // declared LinearLayout return type that callers see.
        return base.findViewByIdCached<LinearLayout>(base, R.id.tab_ll)
    }

/**
 * The cast here applies to the Fragment object itself, not to its host Activity. The Fragment
 * class must therefore implement AndroidExtensionsBase even when its Activity already does.
 */
val Fragment.tab_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.tab_ll)
    }

/**
 * Private accessors like this one take a receiver already typed as AndroidExtensionsBase, so they
 * need no cast. Because they are private, only code in this file can reach them.
 */
private val AndroidExtensionsBase.create_pdf_tab: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.create_pdf_tab)

/**
 * create_pdf_tab is typed RelativeLayout, unlike tab_ll. Changing a view's type means editing the
 * private, Activity and Fragment getters together so that all three keep the same type argument.
 */
val Activity.create_pdf_tab: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.create_pdf_tab)
    }

val Fragment.create_pdf_tab: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.create_pdf_tab)
    }

/**
 * The tab label comes back as the app's MediumBoldTextView class, so callers get that subclass
 * directly without a cast of their own.
 */
private val AndroidExtensionsBase.create_pdf_tab_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.create_pdf_tab_tv)

val Activity.create_pdf_tab_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.create_pdf_tab_tv)
    }

val Fragment.create_pdf_tab_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.create_pdf_tab_tv)
    }

private val AndroidExtensionsBase.create_pdf_tab_line: View
    get() = findViewByIdCached<View>(this, R.id.create_pdf_tab_line)

/**
 * create_pdf_tab_line is declared as a plain View. Only View methods such as setVisibility or
 * setBackgroundColor are reachable without a further cast.
 */
val Activity.create_pdf_tab_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.create_pdf_tab_line)
    }

val Fragment.create_pdf_tab_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.create_pdf_tab_line)
    }

/**
 * pdf_setting_tab mirrors create_pdf_tab. Each is a RelativeLayout with a MediumBoldTextView label
 * and a View line, so the two tabs expose the same three accessor types.
 */
private val AndroidExtensionsBase.pdf_setting_tab: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.pdf_setting_tab)

val Activity.pdf_setting_tab: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.pdf_setting_tab)
    }

val Fragment.pdf_setting_tab: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.pdf_setting_tab)
    }

private val AndroidExtensionsBase.pdf_setting_tab_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.pdf_setting_tab_tv)

val Activity.pdf_setting_tab_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.pdf_setting_tab_tv)
    }

val Fragment.pdf_setting_tab_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.pdf_setting_tab_tv)
    }

private val AndroidExtensionsBase.pdf_setting_tab_line: View
    get() = findViewByIdCached<View>(this, R.id.pdf_setting_tab_line)

val Activity.pdf_setting_tab_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.pdf_setting_tab_line)
    }

val Fragment.pdf_setting_tab_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.pdf_setting_tab_line)
    }

private val AndroidExtensionsBase.create_pdf_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.create_pdf_rl)

/**
 * create_pdf_rl is a RelativeLayout. It is the only id in this file ending in _rl whose getters
 * actually return that class.
 */
val Activity.create_pdf_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.create_pdf_rl)
    }

val Fragment.create_pdf_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.create_pdf_rl)
    }

private val AndroidExtensionsBase.create_pdf_edt: NoHintEditText
    get() = findViewByIdCached<NoHintEditText>(this, R.id.create_pdf_edt)

/**
 * create_pdf_edt is the only accessor typed NoHintEditText. Reading its text twice through this
 * property performs two separate lookups, because nothing is stored in this file.
 */
val Activity.create_pdf_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.create_pdf_edt)
    }

val Fragment.create_pdf_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.create_pdf_edt)
    }

private val AndroidExtensionsBase.pdf_setting_rl: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.pdf_setting_rl)

/**
 * Despite its _rl suffix, pdf_setting_rl is declared LinearLayout in all three getters. Go by this
 * type, not the name, when calling layout-specific methods on it.
 */
val Activity.pdf_setting_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.pdf_setting_rl)
    }

val Fragment.pdf_setting_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.pdf_setting_rl)
    }

private val AndroidExtensionsBase.auto_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.auto_ll)

/**
 * From auto_ll onward, ids come in pairs: a LinearLayout named x_ll followed by an ImageView named
 * x_right. The prefixes are auto, A3, A4, A5, B5, vertical, horizontal, standard and best, which
 * makes nine pairs and 54 getters. Adding another pair means writing six more getters, three per
 * view.
 */
val Activity.auto_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.auto_ll)
    }

val Fragment.auto_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.auto_ll)
    }

private val AndroidExtensionsBase.auto_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.auto_right)

/**
 * auto_right is an ImageView, so methods such as setImageResource or setVisibility are available
 * without casting.
 */
val Activity.auto_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.auto_right)
    }

val Fragment.auto_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.auto_right)
    }

private val AndroidExtensionsBase.A3_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.A3_ll)

/**
 * The property names copy the resource ids exactly, including case, which is why A3_ll starts with
 * a capital letter unlike the names above.
 */
val Activity.A3_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A3_ll)
    }

val Fragment.A3_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A3_ll)
    }

private val AndroidExtensionsBase.A3_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.A3_right)

val Activity.A3_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A3_right)
    }

val Fragment.A3_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A3_right)
    }

private val AndroidExtensionsBase.A4_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.A4_ll)

val Activity.A4_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A4_ll)
    }

val Fragment.A4_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A4_ll)
    }

private val AndroidExtensionsBase.A4_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.A4_right)

/**
 * The A4 row view and its ImageView are fetched by independent calls. Nothing in this file ties a
 * _right view to its _ll view beyond the shared prefix.
 */
val Activity.A4_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A4_right)
    }

val Fragment.A4_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A4_right)
    }

private val AndroidExtensionsBase.A5_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.A5_ll)

val Activity.A5_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A5_ll)
    }

val Fragment.A5_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.A5_ll)
    }

private val AndroidExtensionsBase.A5_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.A5_right)

val Activity.A5_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A5_right)
    }

val Fragment.A5_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.A5_right)
    }

private val AndroidExtensionsBase.B5_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.B5_ll)

val Activity.B5_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.B5_ll)
    }

val Fragment.B5_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.B5_ll)
    }

private val AndroidExtensionsBase.B5_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.B5_right)

val Activity.B5_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.B5_right)
    }

val Fragment.B5_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.B5_right)
    }

private val AndroidExtensionsBase.vertical_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.vertical_ll)

/**
 * vertical_ll and horizontal_ll have separate ids and separate getters. This file holds no state
 * linking them, so reading one never affects the other.
 */
val Activity.vertical_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.vertical_ll)
    }

val Fragment.vertical_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.vertical_ll)
    }

private val AndroidExtensionsBase.vertical_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.vertical_right)

val Activity.vertical_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.vertical_right)
    }

val Fragment.vertical_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.vertical_right)
    }

private val AndroidExtensionsBase.horizontal_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.horizontal_ll)

val Activity.horizontal_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.horizontal_ll)
    }

val Fragment.horizontal_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.horizontal_ll)
    }

private val AndroidExtensionsBase.horizontal_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.horizontal_right)

val Activity.horizontal_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.horizontal_right)
    }

val Fragment.horizontal_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.horizontal_right)
    }

private val AndroidExtensionsBase.standard_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.standard_ll)

/**
 * standard_ll and best_ll share the LinearLayout type of every other row container. Callers can
 * therefore treat all nine rows alike, for example by setting the same click listener on each.
 */
val Activity.standard_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.standard_ll)
    }

val Fragment.standard_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.standard_ll)
    }

private val AndroidExtensionsBase.standard_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.standard_right)

val Activity.standard_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.standard_right)
    }

val Fragment.standard_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.standard_right)
    }

private val AndroidExtensionsBase.best_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.best_ll)

val Activity.best_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.best_ll)
    }

val Fragment.best_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.best_ll)
    }

private val AndroidExtensionsBase.best_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.best_right)

val Activity.best_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.best_right)
    }

val Fragment.best_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.best_right)
    }

private val AndroidExtensionsBase.line: View
    get() = findViewByIdCached<View>(this, R.id.line)

/**
 * The short name line becomes a property on every Activity and Fragment wherever this package is
 * imported. Kotlin prefers a member over an extension, so an Activity or Fragment that declares
 * its own member named line will not reach this getter through that name.
 */
val Activity.line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.line)
    }

val Fragment.line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.line)
    }

private val AndroidExtensionsBase.button_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.button_ll)

/**
 * button_ll is returned as a LinearLayout. negative_button and positive_button below are looked up
 * by their own ids, not through button_ll.
 */
val Activity.button_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.button_ll)
    }

val Fragment.button_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.button_ll)
    }

private val AndroidExtensionsBase.negative_button: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.negative_button)

/**
 * Both buttons are MediumBoldTextView rather than Button. A click listener can be set through
 * View.setOnClickListener, which every View provides.
 */
val Activity.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.negative_button)
    }

val Fragment.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.negative_button)
    }

private val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.positive_button)

val Activity.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.positive_button)
    }

/**
 * This is the last accessor. Any id added to this file needs the same three forms (private,
 * Activity and Fragment), each with an identical type argument, or Activity and Fragment callers
 * would receive different types for one view.
 */
val Fragment.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.positive_button)
    }
