/*
 * Binds tag_inner_item, tag_item_name and tag_delete_btn for Activities and Fragments. Each one is
 * routed through a cast to AndroidExtensionsBase and a private inline findViewByIdCached lookup by
 * resource id.
 */
package kotlinx.android.synthetic.main.item_tag_normal

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tag_inner_item: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.tag_inner_item)

public val Activity.tag_inner_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_inner_item

public val Fragment.tag_inner_item: RelativeLayout
    get() = (this as AndroidExtensionsBase).tag_inner_item



/**
 * Here tag_item_name is a TextView, unlike in the add and add-edit packages. Importing both
 * packages into one file would give two Activity properties with the same name and an ambiguous
 * reference.
 */
private inline val AndroidExtensionsBase.tag_item_name: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tag_item_name)

public val Activity.tag_item_name: TextView
    get() = (this as AndroidExtensionsBase).tag_item_name

public val Fragment.tag_item_name: TextView
    get() = (this as AndroidExtensionsBase).tag_item_name



private inline val AndroidExtensionsBase.tag_delete_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.tag_delete_btn)

/**
 * The same cast rule applies: the Activity must implement AndroidExtensionsBase, or reading this
 * property throws ClassCastException.
 */
public val Activity.tag_delete_btn: ImageView
    get() = (this as AndroidExtensionsBase).tag_delete_btn

public val Fragment.tag_delete_btn: ImageView
    get() = (this as AndroidExtensionsBase).tag_delete_btn
