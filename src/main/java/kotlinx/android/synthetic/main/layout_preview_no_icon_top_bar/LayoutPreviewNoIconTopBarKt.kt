/*
 * Gives Activities and Fragments typed access to the preview top bar without an icon: a back
 * button, a title and a share area held in a RelativeLayout. Each view has one private inline
 * lookup on AndroidExtensionsBase that uses findViewByIdCached. An Activity getter and a Fragment
 * getter wrap each lookup. Both getters cast the receiver to AndroidExtensionsBase, so they throw
 * ClassCastException when it does not implement that type.
 */
package kotlinx.android.synthetic.main.layout_preview_no_icon_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.preview_no_icon_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.preview_no_icon_back_btn)

val Activity.preview_no_icon_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).preview_no_icon_back_btn

val Fragment.preview_no_icon_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).preview_no_icon_back_btn

private inline val AndroidExtensionsBase.preview_no_icon_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.preview_no_icon_title)

val Activity.preview_no_icon_title: TextView
    get() = (this as AndroidExtensionsBase).preview_no_icon_title

val Fragment.preview_no_icon_title: TextView
    get() = (this as AndroidExtensionsBase).preview_no_icon_title

/**
 * The share area is exposed as a RelativeLayout container, the same type as the delete area in the
 * delete top bar.
 */
private inline val AndroidExtensionsBase.preview_no_icon_share: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.preview_no_icon_share)

val Activity.preview_no_icon_share: RelativeLayout
    get() = (this as AndroidExtensionsBase).preview_no_icon_share

val Fragment.preview_no_icon_share: RelativeLayout
    get() = (this as AndroidExtensionsBase).preview_no_icon_share
