/*
 * Exposes eleven views, found by resource id, as properties on Activity and Fragment. Every
 * property comes as a trio: a private inline getter on AndroidExtensionsBase does the lookup
 * through findViewByIdCached, and public Activity and Fragment getters cast their receiver to that
 * interface and call it. The declared types (RelativeLayout, ImageView, TextView,
 * MediumBoldTextView) are the type arguments handed to findViewByIdCached. If a view's class
 * changes in the layout, its property type here must change with it.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups go through the AndroidExtensionsBase the Activity or Fragment implements.
private inline val AndroidExtensionsBase.user_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.user_top_bar)

/**
 * The cast runs on every read, before any lookup, and throws ClassCastException if this Activity
 * does not implement AndroidExtensionsBase.
 */
public val Activity.user_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).user_top_bar

/**
 * Fragment variant: the Fragment instance itself is the receiver handed to the cached lookup,
 * under the same cast rule as the Activity getter.
 */
public val Fragment.user_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).user_top_bar

private inline val AndroidExtensionsBase.user_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

public val Activity.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

public val Fragment.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

/**
 * user_back_btn_bg has its own id apart from user_back_btn, so the two ImageViews are looked up,
 * and can be changed, independently.
 */
private inline val AndroidExtensionsBase.user_back_btn_bg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn_bg)

public val Activity.user_back_btn_bg: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn_bg

public val Fragment.user_back_btn_bg: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn_bg

private inline val AndroidExtensionsBase.user_title_icon: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_title_icon)

public val Activity.user_title_icon: ImageView
    get() = (this as AndroidExtensionsBase).user_title_icon

public val Fragment.user_title_icon: ImageView
    get() = (this as AndroidExtensionsBase).user_title_icon

/**
 * This is the only property typed as MediumBoldTextView, so callers get that class directly
 * without casting it themselves.
 */
private inline val AndroidExtensionsBase.user_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.user_title)

public val Activity.user_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).user_title

public val Fragment.user_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).user_title

private inline val AndroidExtensionsBase.user_add_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_add_btn)

public val Activity.user_add_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_add_btn

public val Fragment.user_add_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_add_btn

private inline val AndroidExtensionsBase.user_more_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_more_btn)

public val Activity.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn

public val Fragment.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn

/**
 * user_detail_btn, user_done_btn and user_delete_btn are TextViews, unlike the ImageView buttons
 * above, so TextView calls such as setText apply to them.
 */
private inline val AndroidExtensionsBase.user_detail_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.user_detail_btn)

public val Activity.user_detail_btn: TextView
    get() = (this as AndroidExtensionsBase).user_detail_btn

public val Fragment.user_detail_btn: TextView
    get() = (this as AndroidExtensionsBase).user_detail_btn

private inline val AndroidExtensionsBase.user_done_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.user_done_btn)

public val Activity.user_done_btn: TextView
    get() = (this as AndroidExtensionsBase).user_done_btn

public val Fragment.user_done_btn: TextView
    get() = (this as AndroidExtensionsBase).user_done_btn

private inline val AndroidExtensionsBase.user_delete_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.user_delete_btn)

public val Activity.user_delete_btn: TextView
    get() = (this as AndroidExtensionsBase).user_delete_btn

public val Fragment.user_delete_btn: TextView
    get() = (this as AndroidExtensionsBase).user_delete_btn

/**
 * user_top_btn_detail is an ImageView under a different id from the TextView user_detail_btn, so
 * the two properties return different views.
 */
private inline val AndroidExtensionsBase.user_top_btn_detail: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_top_btn_detail)

public val Activity.user_top_btn_detail: ImageView
    get() = (this as AndroidExtensionsBase).user_top_btn_detail

public val Fragment.user_top_btn_detail: ImageView
    get() = (this as AndroidExtensionsBase).user_top_btn_detail
