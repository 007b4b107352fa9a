/*
 * Exposes three views of a top-bar layout as properties on both Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase and delegates to a private inline getter
 * keyed by one R.id. The receiver must therefore implement that type, or the read throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_wifi_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the view cache of the hosting Activity or Fragment.
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
get() = findViewByIdCached<ImageView>(this, R.id.normal_back_btn)

public val Activity.normal_back_btn: ImageView
get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * A Fragment receiver is cast itself, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.normal_back_btn: ImageView
get() = (this as AndroidExtensionsBase).normal_back_btn

private inline val AndroidExtensionsBase.normal_title: TextView
get() = findViewByIdCached<TextView>(this, R.id.normal_title)

public val Activity.normal_title: TextView
get() = (this as AndroidExtensionsBase).normal_title

public val Fragment.normal_title: TextView
get() = (this as AndroidExtensionsBase).normal_title

private inline val AndroidExtensionsBase.et_wifi_next_step_btn: TextView
get() = findViewByIdCached<TextView>(this, R.id.et_wifi_next_step_btn)

public val Activity.et_wifi_next_step_btn: TextView
get() = (this as AndroidExtensionsBase).et_wifi_next_step_btn

public val Fragment.et_wifi_next_step_btn: TextView
get() = (this as AndroidExtensionsBase).et_wifi_next_step_btn
