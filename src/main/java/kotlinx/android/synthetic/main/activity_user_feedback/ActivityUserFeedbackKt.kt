/*
 * Exposes the feedback screen's widgets as typed properties on Activity and Fragment, so screen
 * code can name a view directly instead of looking it up. Every public getter casts its receiver
 * to AndroidExtensionsBase. It then calls findViewByIdCached with that object, the R.id constant
 * and the widget class that the layout is expected to use. Each view gets three getters that
 * differ only in receiver, and the private AndroidExtensionsBase ones skip the cast.
 */
package kotlinx.android.synthetic.main.activity_user_feedback

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.user_top_bar
    get() = findViewByIdCached<LinearLayout>(this, R.id.user_top_bar)

/**
 * The generic argument does not convert the view: if the layout declares some other class under
 * user_top_bar, reading this property fails with ClassCastException rather than returning a
 * LinearLayout.
 */
internal val Activity.user_top_bar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_top_bar) }

internal val Fragment.user_top_bar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_top_bar) }

private val AndroidExtensionsBase.user_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

/**
 * Calling this from an Activity that does not implement AndroidExtensionsBase fails at the cast,
 * not at the lookup, so even a correct id throws.
 */
internal val Activity.user_back_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.user_back_btn) }

internal val Fragment.user_back_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.user_back_btn) }

private val AndroidExtensionsBase.user_title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.user_title)

internal val Activity.user_title
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.user_title) }

internal val Fragment.user_title
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.user_title) }

private val AndroidExtensionsBase.commit_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.commit_btn)

/**
 * commit_btn is typed as MediumBoldTextView, the same class as user_title, rather than as a button
 * class. If the layout changes this widget's class, both the Activity and Fragment getters must
 * change with it.
 */
internal val Activity.commit_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.commit_btn) }

internal val Fragment.commit_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.commit_btn) }

private val AndroidExtensionsBase.user_feedback_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.user_feedback_ll)

internal val Activity.user_feedback_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_feedback_ll) }

internal val Fragment.user_feedback_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_feedback_ll) }

private val AndroidExtensionsBase.user_feedback_edt
    get() = findViewByIdCached<EditText>(this, R.id.user_feedback_edt)

/**
 * The getter returns the EditText itself, not its text, so each caller reads the feedback text
 * from the view on its own.
 */
internal val Activity.user_feedback_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_feedback_edt) }

internal val Fragment.user_feedback_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_feedback_edt) }

private val AndroidExtensionsBase.user_feedback_phone_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.user_feedback_phone_ll)

internal val Activity.user_feedback_phone_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_feedback_phone_ll) }

/**
 * The cast is applied to the Fragment object, not to its host Activity, so the Fragment class must
 * implement AndroidExtensionsBase for this to resolve.
 */
internal val Fragment.user_feedback_phone_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.user_feedback_phone_ll) }

private val AndroidExtensionsBase.user_feedback_phone_edt
    get() = findViewByIdCached<EditText>(this, R.id.user_feedback_phone_edt)

internal val Activity.user_feedback_phone_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_feedback_phone_edt) }

internal val Fragment.user_feedback_phone_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_feedback_phone_edt) }

private val AndroidExtensionsBase.feedback_tv1
    get() = findViewByIdCached<TextView>(this, R.id.feedback_tv1)

/**
 * feedback_tv1 through feedback_tv3 are three separate ids with identical TextView accessors.
 * Adding a fourth needs a new id in the layout plus all three getters.
 */
internal val Activity.feedback_tv1
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv1) }

internal val Fragment.feedback_tv1
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv1) }

private val AndroidExtensionsBase.feedback_tv2
    get() = findViewByIdCached<TextView>(this, R.id.feedback_tv2)

internal val Activity.feedback_tv2
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv2) }

internal val Fragment.feedback_tv2
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv2) }

private val AndroidExtensionsBase.feedback_tv3
    get() = findViewByIdCached<TextView>(this, R.id.feedback_tv3)

internal val Activity.feedback_tv3
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv3) }

/**
 * The last Fragment getter follows the same steps: a cast, then a lookup by R.id.feedback_tv3.
 */
internal val Fragment.feedback_tv3
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.feedback_tv3) }
