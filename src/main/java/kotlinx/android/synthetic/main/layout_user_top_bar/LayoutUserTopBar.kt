/*
 * Lets an Activity or Fragment fetch the user top bar container, back button and title by id. Each
 * public form casts its receiver to AndroidExtensionsBase and calls its private helper, which runs
 * findViewByIdCached with that receiver as the base; a receiver without AndroidExtensionsBase
 * fails at the cast.
 */
package kotlinx.android.synthetic.main.layout_user_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getUser_top_bar() = findViewByIdCached<RelativeLayout>(this, R.id.user_top_bar)


fun Activity.getUser_top_bar() = (this as AndroidExtensionsBase).getUser_top_bar()


/**
 * View in layout_user_top_bar
 */
fun Fragment.getUser_top_bar() = (this as AndroidExtensionsBase).getUser_top_bar()


/**
 * The Activity and Fragment forms both end here, so they resolve the back button id through the
 * same findViewByIdCached lookup.
 */
private fun AndroidExtensionsBase.getUser_back_btn() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)


fun Activity.getUser_back_btn() = (this as AndroidExtensionsBase).getUser_back_btn()


fun Fragment.getUser_back_btn() = (this as AndroidExtensionsBase).getUser_back_btn()


private fun AndroidExtensionsBase.getUser_title() = findViewByIdCached<MediumBoldTextView>(this, R.id.user_title)


fun Activity.getUser_title() = (this as AndroidExtensionsBase).getUser_title()


fun Fragment.getUser_title() = (this as AndroidExtensionsBase).getUser_title()
