/*
 * Exposes six views of the image-grid screen to an Activity or Fragment, in the same shape as the
 * crop screen: a public accessor casts to AndroidExtensionsBase and calls a private inline helper
 * that runs findViewByIdCached. The btn_back and tv_des accessors here have the same names and
 * receivers as the crop-screen ones. A caller therefore chooses between them only by which package
 * it imports. The ids come from two different R classes.
 */
package kotlinx.android.synthetic.main.activity_image_grid

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * R here is the imported com.lihang.R, so content is looked up by that class's id. Every other
 * accessor in this file names com.meldenix.cloud.R explicitly, so changing the import changes which id
 * is searched.
 */
private inline fun AndroidExtensionsBase.getContent(): LinearLayout? = findViewByIdCached<LinearLayout>(this, R.id.content)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase, rather than returning null.
 */
public fun Activity.getContent(): LinearLayout? = (this as AndroidExtensionsBase).getContent()

public fun Fragment.getContent(): LinearLayout? = (this as AndroidExtensionsBase).getContent()

/**
 * The full com.meldenix.cloud.R name is needed here because a plain R in this file resolves to the
 * imported com.lihang.R.
 */
private inline fun AndroidExtensionsBase.getBtn_back_ll(): LinearLayout? =
    findViewByIdCached<LinearLayout>(this, com.meldenix.cloud.R.id.btn_back_ll)

public fun Activity.getBtn_back_ll(): LinearLayout? = (this as AndroidExtensionsBase).getBtn_back_ll()

public fun Fragment.getBtn_back_ll(): LinearLayout? = (this as AndroidExtensionsBase).getBtn_back_ll()

private inline fun AndroidExtensionsBase.getBtn_back(): ImageView? =
    findViewByIdCached<ImageView>(this, com.meldenix.cloud.R.id.btn_back)

public fun Activity.getBtn_back(): ImageView? = (this as AndroidExtensionsBase).getBtn_back()

public fun Fragment.getBtn_back(): ImageView? = (this as AndroidExtensionsBase).getBtn_back()

private inline fun AndroidExtensionsBase.getTv_des(): MediumBoldTextView? =
    findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.tv_des)

public fun Activity.getTv_des(): MediumBoldTextView? =
    (this as AndroidExtensionsBase).getTv_des()

public fun Fragment.getTv_des(): MediumBoldTextView? =
    (this as AndroidExtensionsBase).getTv_des()

private inline fun AndroidExtensionsBase.getAlbum_top_bar_cancel(): RelativeLayout? =
    findViewByIdCached<RelativeLayout>(this, com.meldenix.cloud.R.id.album_top_bar_cancel)

public fun Activity.getAlbum_top_bar_cancel(): RelativeLayout? =
    (this as AndroidExtensionsBase).getAlbum_top_bar_cancel()

public fun Fragment.getAlbum_top_bar_cancel(): RelativeLayout? =
    (this as AndroidExtensionsBase).getAlbum_top_bar_cancel()

/**
 * Returns null when no view with that id is found, so callers must check before attaching an
 * adapter or layout manager.
 */
private inline fun AndroidExtensionsBase.getRecycler(): RecyclerView? =
    findViewByIdCached<RecyclerView>(this, com.meldenix.cloud.R.id.recycler)

public fun Activity.getRecycler(): RecyclerView? = (this as AndroidExtensionsBase).getRecycler()

public fun Fragment.getRecycler(): RecyclerView? =
    (this as AndroidExtensionsBase).getRecycler()
