/*
 * Gives Activities and Fragments typed access to the preview delete top bar: a back button, a
 * title and a delete area held in a RelativeLayout. Each of the three views has one private inline
 * lookup on AndroidExtensionsBase that uses findViewByIdCached. An Activity getter and a Fragment
 * getter wrap each lookup by casting their receiver to that base. A receiver that does not
 * implement AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_preview_delete_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.preview_camera_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.preview_camera_back_btn)

val Activity.preview_camera_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).preview_camera_back_btn

val Fragment.preview_camera_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).preview_camera_back_btn

private inline val AndroidExtensionsBase.preview_camera_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.preview_camera_title)

val Activity.preview_camera_title: TextView
    get() = (this as AndroidExtensionsBase).preview_camera_title

val Fragment.preview_camera_title: TextView
    get() = (this as AndroidExtensionsBase).preview_camera_title

private inline val AndroidExtensionsBase.preview_camera_delete: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.preview_camera_delete)

val Activity.preview_camera_delete: RelativeLayout
    get() = (this as AndroidExtensionsBase).preview_camera_delete

val Fragment.preview_camera_delete: RelativeLayout
    get() = (this as AndroidExtensionsBase).preview_camera_delete
