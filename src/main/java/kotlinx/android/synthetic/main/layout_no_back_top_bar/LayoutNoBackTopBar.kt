/*
 * Exposes the no-back top bar's title and cancel views on Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase and reuses a private inline getter, which
 * passes that base and the view's resource id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_no_back_top_bar

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.no_back_top_bar_title
    get() = findViewByIdCached<TextView>(this, R.id.no_back_top_bar_title)

/**
 * The unchecked cast throws ClassCastException when this Activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.no_back_top_bar_title
    get() = (this as AndroidExtensionsBase).no_back_top_bar_title

val Fragment.no_back_top_bar_title
    get() = (this as AndroidExtensionsBase).no_back_top_bar_title

private inline val AndroidExtensionsBase.no_back_top_bar_cancel
    get() = findViewByIdCached<RelativeLayout>(this, R.id.no_back_top_bar_cancel)

val Activity.no_back_top_bar_cancel
    get() = (this as AndroidExtensionsBase).no_back_top_bar_cancel

val Fragment.no_back_top_bar_cancel
    get() = (this as AndroidExtensionsBase).no_back_top_bar_cancel
