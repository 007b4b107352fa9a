/*
 * Offers the same three views as item_tag_add, with identical ids and types, in a package of its
 * own for code bound to item_tag_add_edit. The Activity and Fragment getters cast to
 * AndroidExtensionsBase and reuse the private inline lookups.
 */
package kotlinx.android.synthetic.main.item_tag_add_edit

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tag_add_item: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.tag_add_item)

public val Activity.tag_add_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_add_item

public val Fragment.tag_add_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_add_item



private inline val AndroidExtensionsBase.tag_inner_item: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.tag_inner_item)

public val Activity.tag_inner_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_inner_item

public val Fragment.tag_inner_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_inner_item



/**
 * The declared ImageView type is the class that findViewByIdCached is asked to return.
 */
private inline val AndroidExtensionsBase.tag_item_name: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.tag_item_name)

public val Activity.tag_item_name: ImageView
    get() = (this as AndroidExtensionsBase).tag_item_name

public val Fragment.tag_item_name: ImageView
    get() = (this as AndroidExtensionsBase).tag_item_name
