/*
 * Exposes the folder row's image and name views as nullable properties on any Activity or
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and delegates to one
 * private inline property, which calls findViewByIdCached with the matching R.id. This keeps the
 * Activity and Fragment versions on a single lookup path per id.
 */
package kotlinx.android.synthetic.main.item_move_folder

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.item_et_move_folder_img: android.widget.ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.item_et_move_folder_img)

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 * The result is nullable, so callers must handle an absent view.
 */
val Activity.item_et_move_folder_img: android.widget.ImageView?
    get() = (this as AndroidExtensionsBase).item_et_move_folder_img

val Fragment.item_et_move_folder_img: android.widget.ImageView?
    get() = (this as AndroidExtensionsBase).item_et_move_folder_img

private inline val AndroidExtensionsBase.item_et_move_folder_name_tv: android.widget.TextView?
    get() = findViewByIdCached<TextView>(this, R.id.item_et_move_folder_name_tv)

val Activity.item_et_move_folder_name_tv: android.widget.TextView?
    get() = (this as AndroidExtensionsBase).item_et_move_folder_name_tv

val Fragment.item_et_move_folder_name_tv: android.widget.TextView?
    get() = (this as AndroidExtensionsBase).item_et_move_folder_name_tv
