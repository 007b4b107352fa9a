/*
 * Provides the iv_head ImageView to Activities and Fragments that implement AndroidExtensionsBase,
 * resolving it through findViewByIdCached with the receiver and the id.
 */
package kotlinx.android.synthetic.main.layout_imageloader_item

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_head: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.iv_head)

public val android.app.Activity.iv_head: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_head

public val androidx.fragment.app.Fragment.iv_head: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_head
