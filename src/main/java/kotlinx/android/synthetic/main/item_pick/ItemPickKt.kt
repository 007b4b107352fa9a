/*
 * Exposes the item_pick text view and check image on Activity and Fragment. It uses the same
 * pattern of casting, then calling findViewByIdCached, with one private inline lookup per id.
 */
package kotlinx.android.synthetic.main.item_pick

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_item: android.widget.TextView?
    get() = findViewByIdCached<TextView>(this, R.id.tv_item)

/**
 * The Activity must implement AndroidExtensionsBase. Otherwise the cast throws ClassCastException
 * before the lookup runs, rather than returning null.
 */
val Activity.tv_item: android.widget.TextView?
    get() = (this as AndroidExtensionsBase).tv_item

val Fragment.tv_item: android.widget.TextView?
    get() = (this as AndroidExtensionsBase).tv_item

private inline val AndroidExtensionsBase.img_check: android.widget.ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.img_check)

val Activity.img_check: android.widget.ImageView?
    get() = (this as AndroidExtensionsBase).img_check

val Fragment.img_check: android.widget.ImageView?
    get() = (this as AndroidExtensionsBase).img_check
