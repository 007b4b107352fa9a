/*
 * Lets an Activity or Fragment fetch four top bar views by resource id. Each public extension
 * casts its receiver to AndroidExtensionsBase and calls a private helper, which passes the
 * receiver and the id to findViewByIdCached. The receiver must implement AndroidExtensionsBase, or
 * the cast throws ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.layout_sitting_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity and Fragment forms both end here, so both resolve the container id through the same
 * findViewByIdCached call.
 */
private fun AndroidExtensionsBase.getUser_top_bar() = findViewByIdCached<RelativeLayout>(this, R.id.user_top_bar)


fun Activity.getUser_top_bar() = (this as AndroidExtensionsBase).getUser_top_bar()


/**
 * View in layout_sitting_top_bar
 */
fun Fragment.getUser_top_bar() = (this as AndroidExtensionsBase).getUser_top_bar()


/**
 * The back button id in this layout is top_bar_back_btn, while the user top bar helpers use
 * user_back_btn with the same container id.
 */
private fun AndroidExtensionsBase.getTop_bar_back_btn() = findViewByIdCached<ImageView>(this, R.id.top_bar_back_btn)


fun Activity.getTop_bar_back_btn() = (this as AndroidExtensionsBase).getTop_bar_back_btn()


fun Fragment.getTop_bar_back_btn() = (this as AndroidExtensionsBase).getTop_bar_back_btn()


private fun AndroidExtensionsBase.getTop_bar_title() = findViewByIdCached<MediumBoldTextView>(this, R.id.top_bar_title)


fun Activity.getTop_bar_title() = (this as AndroidExtensionsBase).getTop_bar_title()


fun Fragment.getTop_bar_title() = (this as AndroidExtensionsBase).getTop_bar_title()


private fun AndroidExtensionsBase.getTop_bar_finish() = findViewByIdCached<MediumBoldTextView>(this, R.id.top_bar_finish)


fun Activity.getTop_bar_finish() = (this as AndroidExtensionsBase).getTop_bar_finish()


fun Fragment.getTop_bar_finish() = (this as AndroidExtensionsBase).getTop_bar_finish()
