/*
 * Gives activities and fragments typed access to the views of the Wi-Fi history screen. Each view
 * has three properties. A private inline getter on AndroidExtensionsBase calls findViewByIdCached,
 * passing the base itself and the view's id. Public Activity and Fragment properties cast their
 * receiver to AndroidExtensionsBase and read that getter. Because the private getter is inline,
 * its body is copied into each public getter, so activities and fragments look up the same id.
 */
package kotlinx.android.synthetic.main.activity_et_wifi_history

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passing this as the first argument ties the lookup to the same AndroidExtensionsBase instance
 * that the public wrappers cast their receiver to.
 */
private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached(this, R.id.img_back)

/**
 * The compiler does not check this cast. Reading it from an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException before any lookup happens.
 */
public val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

public val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

private inline val AndroidExtensionsBase.tv_current_name: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_current_name)

public val Activity.tv_current_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_current_name

public val Fragment.tv_current_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_current_name

private inline val AndroidExtensionsBase.rl_current_net: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_current_net)

public val Activity.rl_current_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_current_net

public val Fragment.rl_current_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_current_net

private inline val AndroidExtensionsBase.img_lock: ImageView
    get() = findViewByIdCached(this, R.id.img_lock)

public val Activity.img_lock: ImageView
    get() = (this as AndroidExtensionsBase).img_lock

public val Fragment.img_lock: ImageView
    get() = (this as AndroidExtensionsBase).img_lock

/**
 * Unlike every other lookup in this file, this id comes from the com.lihang package's R class
 * rather than the app's own R.
 */
private inline val AndroidExtensionsBase.image: ImageView
    get() = findViewByIdCached(this, com.lihang.R.id.image)

public val Activity.image: ImageView
    get() = (this as AndroidExtensionsBase).image

public val Fragment.image: ImageView
    get() = (this as AndroidExtensionsBase).image

private inline val AndroidExtensionsBase.rl_current_no_net: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_current_no_net)

public val Activity.rl_current_no_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_current_no_net

public val Fragment.rl_current_no_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_current_no_net

private inline val AndroidExtensionsBase.rl_search_new_net: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_search_new_net)

public val Activity.rl_search_new_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_search_new_net

public val Fragment.rl_search_new_net: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_search_new_net

private inline val AndroidExtensionsBase.tv_history_title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_history_title)

public val Activity.tv_history_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_history_title

public val Fragment.tv_history_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_history_title

private inline val AndroidExtensionsBase.rv_history_net: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_history_net)

public val Activity.rv_history_net: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_history_net

/**
 * Like the other Fragment wrappers, this needs the fragment itself to implement
 * AndroidExtensionsBase. Otherwise the cast throws ClassCastException instead of returning the
 * list.
 */
public val Fragment.rv_history_net: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_history_net
