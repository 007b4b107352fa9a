/*
 * Exposes the views of the et_preview_bottom_sheet layout as typed extension properties on
 * Activity and Fragment. These are two option rows, each a RelativeLayout with its own
 * MediumBoldTextView and ImageView, plus a cancel RelativeLayout. Every public getter casts the
 * receiver to AndroidExtensionsBase and passes it, with the view's resource id, to
 * findViewByIdCached. So the Activity or Fragment must implement that interface, or a
 * ClassCastException is thrown. Because the getters are inline, the lookup call is placed at each
 * use site and runs on every read. Only views are resolved here; no listeners or state are kept.
 */
@file:JvmName("DialogEtPreviewBottomSheetKt")

package kotlinx.android.synthetic.main.dialog_et_preview_bottom_sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private AndroidExtensionsBase forms call findViewByIdCached with this as the owner, which is
 * the same call shape the public getters reach after their cast.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_single_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_single_btn)

/**
 * The row container is typed RelativeLayout, so keep this type in step with the element that
 * carries this id in the layout.
 */
public inline val Activity.et_bottom_sheet_single_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_bottom_sheet_single_btn) }

public inline val Fragment.et_bottom_sheet_single_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_bottom_sheet_single_btn) }

private inline val AndroidExtensionsBase.et_bottom_sheet_single_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_single_tv)

public inline val Activity.et_bottom_sheet_single_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_bottom_sheet_single_tv) }

public inline val Fragment.et_bottom_sheet_single_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_bottom_sheet_single_tv) }

private inline val AndroidExtensionsBase.et_bottom_sheet_single_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_single_img)

public inline val Activity.et_bottom_sheet_single_img: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.et_bottom_sheet_single_img) }

public inline val Fragment.et_bottom_sheet_single_img: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.et_bottom_sheet_single_img) }

private inline val AndroidExtensionsBase.et_bottom_sheet_surfaces_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_surfaces_btn)

/**
 * The surfaces row mirrors the single row: its container, text and image getters follow the same
 * three-view pattern with their own ids.
 */
public inline val Activity.et_bottom_sheet_surfaces_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_bottom_sheet_surfaces_btn) }

public inline val Fragment.et_bottom_sheet_surfaces_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_bottom_sheet_surfaces_btn) }

private inline val AndroidExtensionsBase.et_bottom_sheet_surfaces_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_surfaces_tv)

public inline val Activity.et_bottom_sheet_surfaces_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_bottom_sheet_surfaces_tv) }

public inline val Fragment.et_bottom_sheet_surfaces_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_bottom_sheet_surfaces_tv) }

private inline val AndroidExtensionsBase.et_bottom_sheet_surfaces_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_surfaces_img)

public inline val Activity.et_bottom_sheet_surfaces_img: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.et_bottom_sheet_surfaces_img) }

public inline val Fragment.et_bottom_sheet_surfaces_img: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.et_bottom_sheet_surfaces_img) }

private inline val AndroidExtensionsBase.et_preview_bottom_sheet_cancel_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_preview_bottom_sheet_cancel_btn)

/**
 * The cancel control has only a container getter, unlike the two option rows, which each also
 * expose a text view and an image view.
 */
public inline val Activity.et_preview_bottom_sheet_cancel_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_preview_bottom_sheet_cancel_btn) }

/**
 * The Fragment form carries the same precondition: the Fragment in use must implement
 * AndroidExtensionsBase for the cast to succeed.
 */
public inline val Fragment.et_preview_bottom_sheet_cancel_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<RelativeLayout>(base, R.id.et_preview_bottom_sheet_cancel_btn) }
