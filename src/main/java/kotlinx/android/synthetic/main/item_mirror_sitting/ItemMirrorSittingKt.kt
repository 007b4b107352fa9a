/*
 * Gives Activity and Fragment access to two views, tv_item and img_check. Each public getter casts
 * its receiver to AndroidExtensionsBase and calls a private getter, which uses findViewByIdCached
 * and casts the result to the expected widget type.
 */
package kotlinx.android.synthetic.main.item_mirror_sitting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The non-null cast throws if the id is missing from the current content or points to a view of
 * another type.
 */
private val AndroidExtensionsBase.tv_item: TextView
    get() = this.findViewByIdCached(this, R.id.tv_item) as TextView

/**
 * The receiver must implement AndroidExtensionsBase, or a ClassCastException is thrown.
 */
public val Activity.tv_item: TextView
    get() = (this as AndroidExtensionsBase).tv_item

public val Fragment.tv_item: TextView
    get() = (this as AndroidExtensionsBase).tv_item

private val AndroidExtensionsBase.img_check: ImageView
    get() = this.findViewByIdCached(this, R.id.img_check) as ImageView

public val Activity.img_check: ImageView
    get() = (this as AndroidExtensionsBase).img_check

public val Fragment.img_check: ImageView
    get() = (this as AndroidExtensionsBase).img_check
