/*
 * Exposes seven views of a second layout as extension properties on Activity and Fragment: three
 * image views, two MediumBoldTextView items, a Guideline and a plain View. Each public getter
 * casts its receiver to AndroidExtensionsBase and delegates to a private inline getter. That
 * getter passes the receiver and the matching R.id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_aura_wifi_connect

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The three image properties follow one pattern and differ only in id. Adding a view takes one
 * private inline getter plus an Activity and a Fragment wrapper of the same type.
 */
private inline val AndroidExtensionsBase.aura_home_gif1: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_gif1)

public val Activity.aura_home_gif1: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif1

public val Fragment.aura_home_gif1: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif1

private inline val AndroidExtensionsBase.aura_home_gif2: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_gif2)

public val Activity.aura_home_gif2: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif2

public val Fragment.aura_home_gif2: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif2

private inline val AndroidExtensionsBase.aura_home_gif3: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_gif3)

public val Activity.aura_home_gif3: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif3

public val Fragment.aura_home_gif3: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif3

private inline val AndroidExtensionsBase.retry_text_1: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.retry_text_1)

public val Activity.retry_text_1: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text_1

public val Fragment.retry_text_1: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text_1

private inline val AndroidExtensionsBase.next_step_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.next_step_btn)

public val Activity.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn

public val Fragment.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn

/**
 * Typed as ConstraintLayout's Guideline, so callers can reach its guide-position setters without a
 * further cast.
 */
private inline val AndroidExtensionsBase.guideline: Guideline
    get() = findViewByIdCached<Guideline>(this, R.id.guideline)

public val Activity.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

public val Fragment.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline

/**
 * Declared as a plain View, so callers get only View members such as visibility and click
 * listeners.
 */
private inline val AndroidExtensionsBase.wifi_retry_top_bar: View
    get() = findViewByIdCached<View>(this, R.id.wifi_retry_top_bar)

public val Activity.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

/**
 * Throws ClassCastException if the Fragment does not implement AndroidExtensionsBase, as every
 * Activity and Fragment getter in this file does for its receiver.
 */
public val Fragment.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar
