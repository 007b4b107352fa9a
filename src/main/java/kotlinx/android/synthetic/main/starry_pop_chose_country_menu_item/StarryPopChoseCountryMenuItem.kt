/*
 * Exposes three views of another layout, a RelativeLayout, a TextView and an ImageView, as typed
 * properties on Activity and Fragment. It follows the same pattern as the bottom menu accessors. A
 * private inline getter calls findViewByIdCached, and the public getters cast their receiver to
 * AndroidExtensionsBase before delegating to it.
 */
package kotlinx.android.synthetic.main.starry_pop_chose_country_menu_item

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.starry_message_change_cl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_message_change_cl)
public val Activity.starry_message_change_cl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_message_change_cl
public val Fragment.starry_message_change_cl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_message_change_cl
private inline val AndroidExtensionsBase.title_tv: TextView
    get() = findViewByIdCached(this, R.id.title_tv)
public val Activity.title_tv: TextView
    get() = (this as AndroidExtensionsBase).title_tv
public val Fragment.title_tv: TextView
    get() = (this as AndroidExtensionsBase).title_tv
private inline val AndroidExtensionsBase.chosen_iv: ImageView
    get() = findViewByIdCached(this, R.id.chosen_iv)
/**
 * As with every public getter here, reading this on an Activity that is not an
 * AndroidExtensionsBase ends in ClassCastException.
 */
public val Activity.chosen_iv: ImageView
    get() = (this as AndroidExtensionsBase).chosen_iv
public val Fragment.chosen_iv: ImageView
    get() = (this as AndroidExtensionsBase).chosen_iv
