/*
 * Exposes the views of the activity_auramate_update layout, from img_back through rv_update_log,
 * as typed properties on Activity and Fragment. Each view pairs a private inline getter that calls
 * findViewByIdCached on AndroidExtensionsBase with two public getters. Those public getters cast
 * the Activity or Fragment to AndroidExtensionsBase and delegate to the private getter.
 */
package kotlinx.android.synthetic.main.activity_auramate_update

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Inlined into both public getters below, so each access goes through findViewByIdCached with
 * R.id.img_back against the AndroidExtensionsBase receiver.
 */
private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_back)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, and nothing here checks for that first.
 */
public val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

/**
 * For a Fragment the same cast applies, and the lookup runs with the Fragment itself as the
 * AndroidExtensionsBase receiver, not its Activity.
 */
public val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

private inline val AndroidExtensionsBase.normal_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)

public val Activity.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

public val Fragment.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

private inline val AndroidExtensionsBase.img_state: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_state)

public val Activity.img_state: ImageView
    get() = (this as AndroidExtensionsBase).img_state

public val Fragment.img_state: ImageView
    get() = (this as AndroidExtensionsBase).img_state

private inline val AndroidExtensionsBase.tv_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_title)

public val Activity.tv_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_warn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_warn)

public val Activity.tv_warn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_warn

public val Fragment.tv_warn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_warn

private inline val AndroidExtensionsBase.tv_tip: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_tip)

public val Activity.tv_tip: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tip

public val Fragment.tv_tip: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tip

private inline val AndroidExtensionsBase.tv_update: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_update)

public val Activity.tv_update: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_update

public val Fragment.tv_update: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_update

/**
 * Typed as RecyclerView, so callers can set an adapter or layout manager on the result without a
 * cast of their own.
 */
private inline val AndroidExtensionsBase.rv_update_log: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.rv_update_log)

public val Activity.rv_update_log: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_update_log

public val Fragment.rv_update_log: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_update_log
