/*
 * Exposes the views behind four ids as typed properties on an Activity or Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase, calls findViewByIdCached on that same object
 * with itself as first argument, then casts the result to the widget class in the property's type.
 * So the Activity or Fragment must implement AndroidExtensionsBase, or the first cast throws
 * ClassCastException. A lookup that yields null or a view of another class makes the second cast
 * throw.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar_sel

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private AndroidExtensionsBase variants skip the receiver cast, since the receiver already
 * has that type, and pass themselves as the argument exactly as the public getters do.
 */
private val AndroidExtensionsBase.user_top_bar: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_top_bar) as RelativeLayout
    }

public val Activity.user_top_bar: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_top_bar) as RelativeLayout
    }

public val Fragment.user_top_bar: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_top_bar) as RelativeLayout
    }

private val AndroidExtensionsBase.msg_top_select_all: TextView
    get() {
        return findViewByIdCached(this, R.id.msg_top_select_all) as TextView
    }

public val Activity.msg_top_select_all: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_all) as TextView
    }

public val Fragment.msg_top_select_all: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_all) as TextView
    }

private val AndroidExtensionsBase.msg_top_select_title: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.msg_top_select_title) as MediumBoldTextView
    }

public val Activity.msg_top_select_title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_title) as MediumBoldTextView
    }

public val Fragment.msg_top_select_title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_title) as MediumBoldTextView
    }

private val AndroidExtensionsBase.msg_top_select_cancel: TextView
    get() {
        return findViewByIdCached(this, R.id.msg_top_select_cancel) as TextView
    }

public val Activity.msg_top_select_cancel: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_cancel) as TextView
    }

public val Fragment.msg_top_select_cancel: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.msg_top_select_cancel) as TextView
    }
