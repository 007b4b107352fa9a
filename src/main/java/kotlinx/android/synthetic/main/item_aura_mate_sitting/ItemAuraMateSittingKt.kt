/*
 * Lets an Activity or Fragment reach two views by id. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes it to a private inline getter that calls findViewByIdCached, so
 * both host kinds share one lookup path.
 */
package kotlinx.android.synthetic.main.item_aura_mate_sitting

import com.meldenix.cloud.R

private inline val com.kanyun.kace.AndroidExtensionsBase.tv_item: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_item)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val android.app.Activity.tv_item: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).tv_item

val androidx.fragment.app.Fragment.tv_item: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).tv_item

private inline val com.kanyun.kace.AndroidExtensionsBase.img_check: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.img_check)

val android.app.Activity.img_check: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).img_check

val androidx.fragment.app.Fragment.img_check: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).img_check
