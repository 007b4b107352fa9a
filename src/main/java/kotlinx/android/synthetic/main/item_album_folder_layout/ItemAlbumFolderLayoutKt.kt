/*
 * Exposes five views of the album folder item layout on Activity and Fragment: two
 * RelativeLayouts, a SimpleDraweeView, a TextView and an ImageView. Each private
 * AndroidExtensionsBase getter asks findViewByIdCached for one R.id with a fixed view type. The
 * public Activity and Fragment getters only cast their receiver and forward to it. So every lookup
 * for a given receiver goes through that receiver as an AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_album_folder_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.equipment_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.equipment_rl)

public val Activity.equipment_rl
    get() = (this as AndroidExtensionsBase).equipment_rl

/**
 * A Fragment receiver is cast the same way as an Activity. A Fragment that does not implement
 * AndroidExtensionsBase fails with ClassCastException on first access.
 */
public val Fragment.equipment_rl
    get() = (this as AndroidExtensionsBase).equipment_rl

private val AndroidExtensionsBase.item_album_folder_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.item_album_folder_rl)

public val Activity.item_album_folder_rl
    get() = (this as AndroidExtensionsBase).item_album_folder_rl

public val Fragment.item_album_folder_rl
    get() = (this as AndroidExtensionsBase).item_album_folder_rl

/**
 * Typed as Fresco's SimpleDraweeView rather than ImageView, so callers get the drawee API for this
 * id.
 */
private val AndroidExtensionsBase.album_folder_first_photo
    get() = findViewByIdCached<SimpleDraweeView>(this, R.id.album_folder_first_photo)

public val Activity.album_folder_first_photo
    get() = (this as AndroidExtensionsBase).album_folder_first_photo

public val Fragment.album_folder_first_photo
    get() = (this as AndroidExtensionsBase).album_folder_first_photo

private val AndroidExtensionsBase.album_folder_name_tv
    get() = findViewByIdCached<TextView>(this, R.id.album_folder_name_tv)

public val Activity.album_folder_name_tv
    get() = (this as AndroidExtensionsBase).album_folder_name_tv

public val Fragment.album_folder_name_tv
    get() = (this as AndroidExtensionsBase).album_folder_name_tv

private val AndroidExtensionsBase.album_folder_right_arrow
    get() = findViewByIdCached<ImageView>(this, R.id.album_folder_right_arrow)

public val Activity.album_folder_right_arrow
    get() = (this as AndroidExtensionsBase).album_folder_right_arrow

public val Fragment.album_folder_right_arrow
    get() = (this as AndroidExtensionsBase).album_folder_right_arrow
