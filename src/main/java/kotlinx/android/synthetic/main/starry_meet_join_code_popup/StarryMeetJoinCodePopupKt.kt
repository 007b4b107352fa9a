/*
 * Typed Activity and Fragment properties for six views: a title, a message, an edit field, a row
 * and two buttons. Every public getter casts its receiver to AndroidExtensionsBase, calls
 * findViewByIdCached on that object with itself as first argument, and casts the result to the
 * widget class named in its type. Both casts throw on mismatch: the receiver must implement
 * AndroidExtensionsBase, and the id must resolve to a non-null view of that class. The private
 * AndroidExtensionsBase copies do the same lookup without the receiver cast.
 */
package kotlinx.android.synthetic.main.starry_meet_join_code_popup

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * R here is the imported com.lihang.R, so title and message take their ids from that class. The
 * remaining views name com.meldenix.cloud.R in full. Changing the import changes which ids these
 * lookups use.
 */
private val AndroidExtensionsBase.title: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.title) as MediumBoldTextView
    }

public val Activity.title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title) as MediumBoldTextView
    }

public val Fragment.title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title) as MediumBoldTextView
    }

private val AndroidExtensionsBase.message: TextView
    get() {
        return findViewByIdCached(this, R.id.message) as TextView
    }

public val Activity.message: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message) as TextView
    }

public val Fragment.message: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message) as TextView
    }

private val AndroidExtensionsBase.editText: EditText
    get() {
        // From here on, ids come from com.meldenix.cloud.R, not from the imported R.
        return findViewByIdCached(this, com.meldenix.cloud.R.id.editText) as EditText
    }

public val Activity.editText: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.editText) as EditText
    }

/**
 * The Fragment getters make the same call as the Activity ones; they differ only in the receiver
 * type.
 */
public val Fragment.editText: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.editText) as EditText
    }

private val AndroidExtensionsBase.btn_ll: LinearLayout
    get() {
        return findViewByIdCached(this, com.meldenix.cloud.R.id.btn_ll) as LinearLayout
    }

/**
 * The result is cast to LinearLayout; if the view with this id is another ViewGroup, reading the
 * property throws ClassCastException.
 */
public val Activity.btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.btn_ll) as LinearLayout
    }

public val Fragment.btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.btn_ll) as LinearLayout
    }

private val AndroidExtensionsBase.negative_button: MediumBoldTextView
    get() {
        return findViewByIdCached(this, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView
    }

/**
 * Both buttons are cast to MediumBoldTextView; the cast succeeds only if the view's class is
 * MediumBoldTextView or a subclass of it.
 */
public val Activity.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView
    }

public val Fragment.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView
    }

private val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() {
        return findViewByIdCached(this, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView
    }

public val Activity.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView
    }

public val Fragment.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView
    }
