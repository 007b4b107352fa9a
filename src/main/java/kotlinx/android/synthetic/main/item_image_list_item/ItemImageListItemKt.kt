/*
 * Gives Activity and Fragment access to the iv_thumb view. The public getter casts its receiver to
 * AndroidExtensionsBase and hands off to the private getter, which calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_image_list_item

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The `as` cast throws if the lookup returns null or a view that is not a SimpleDraweeView.
 */
private val AndroidExtensionsBase.iv_thumb: SimpleDraweeView
    get() = this.findViewByIdCached(this, R.id.iv_thumb) as SimpleDraweeView

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.iv_thumb: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).iv_thumb

public val Fragment.iv_thumb: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).iv_thumb
