/*
 * Lets an Activity or Fragment reach the tag top bar's back button and edit control. Each public
 * form casts its receiver to AndroidExtensionsBase, which throws ClassCastException if the
 * receiver does not implement it, and then delegates to a private findViewByIdCached helper.
 */
package kotlinx.android.synthetic.main.layout_tag_top_bar

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getBack_btn() = findViewByIdCached<ImageView>(this, R.id.back_btn)


fun Activity.getBack_btn() = (this as AndroidExtensionsBase).getBack_btn()


/**
 * View in layout_tag_top_bar
 */
fun Fragment.getBack_btn() = (this as AndroidExtensionsBase).getBack_btn()


private fun AndroidExtensionsBase.getEdit() = findViewByIdCached<MediumBoldTextView>(this, R.id.edit)


fun Activity.getEdit() = (this as AndroidExtensionsBase).getEdit()


/**
 * View in layout_tag_top_bar
 */
fun Fragment.getEdit() = (this as AndroidExtensionsBase).getEdit()
