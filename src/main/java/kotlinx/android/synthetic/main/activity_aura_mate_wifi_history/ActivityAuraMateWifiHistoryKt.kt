/*
 * Exposes nine widgets of one layout as nullable properties on Activity and Fragment, each
 * resolving its id through findViewByIdCached on the receiver viewed as AndroidExtensionsBase.
 * Every widget has three getters: a private one on AndroidExtensionsBase, and public Activity and
 * Fragment ones that repeat the same cast and lookup inline. The receiver must implement
 * AndroidExtensionsBase, and the layout must be inflated before a read can return a non-null view.
 * Eight ids come from the app's R class, and image comes from com.lihang.R.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_wifi_history

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private form already has an AndroidExtensionsBase receiver, so it needs no cast and passes
 * itself as the owner argument to findViewByIdCached.
 */
private val AndroidExtensionsBase.img_back: ImageView?
  get() = findViewByIdCached(this, R.id.img_back) as ImageView?

public val Activity.img_back: ImageView?
  get() {
    // This cast is unchecked, so an Activity that does not implement AndroidExtensionsBase throws
    // ClassCastException here instead of returning null.
    val base = this as AndroidExtensionsBase
    // The result is cast with as ImageView?, so a missing view gives null, while a view of another
    // type under this id throws ClassCastException.
    return base.findViewByIdCached(base, R.id.img_back) as ImageView?
  }

public val Fragment.img_back: ImageView?
  get() {
    // The same rule holds for Fragment: the Fragment itself, not its host Activity, must implement
    // AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.img_back) as ImageView?
  }

private val AndroidExtensionsBase.rl_current_net: RelativeLayout?
  get() = findViewByIdCached(this, R.id.rl_current_net) as RelativeLayout?

public val Activity.rl_current_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_current_net) as RelativeLayout?
  }

public val Fragment.rl_current_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_current_net) as RelativeLayout?
  }

private val AndroidExtensionsBase.tv_current_name: MediumBoldTextView?
  get() = findViewByIdCached(this, R.id.tv_current_name) as MediumBoldTextView?

public val Activity.tv_current_name: MediumBoldTextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_current_name) as MediumBoldTextView?
  }

public val Fragment.tv_current_name: MediumBoldTextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_current_name) as MediumBoldTextView?
  }

private val AndroidExtensionsBase.img_lock: ImageView?
  get() = findViewByIdCached(this, R.id.img_lock) as ImageView?

public val Activity.img_lock: ImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.img_lock) as ImageView?
  }

public val Fragment.img_lock: ImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.img_lock) as ImageView?
  }

/**
 * This id comes from com.lihang.R rather than the app's R, unlike every other getter in this file.
 */
private val AndroidExtensionsBase.image: ImageView?
  get() = findViewByIdCached(this, com.lihang.R.id.image) as ImageView?

public val Activity.image: ImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, com.lihang.R.id.image) as ImageView?
  }

public val Fragment.image: ImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, com.lihang.R.id.image) as ImageView?
  }

/**
 * rl_current_no_net and rl_current_net are separate lookups, and nothing here decides which of
 * them is shown.
 */
private val AndroidExtensionsBase.rl_current_no_net: RelativeLayout?
  get() = findViewByIdCached(this, R.id.rl_current_no_net) as RelativeLayout?

public val Activity.rl_current_no_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_current_no_net) as RelativeLayout?
  }

public val Fragment.rl_current_no_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_current_no_net) as RelativeLayout?
  }

private val AndroidExtensionsBase.rl_search_new_net: RelativeLayout?
  get() = findViewByIdCached(this, R.id.rl_search_new_net) as RelativeLayout?

public val Activity.rl_search_new_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_search_new_net) as RelativeLayout?
  }

public val Fragment.rl_search_new_net: RelativeLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_search_new_net) as RelativeLayout?
  }

private val AndroidExtensionsBase.tv_history_title: MediumBoldTextView?
  get() = findViewByIdCached(this, R.id.tv_history_title) as MediumBoldTextView?

public val Activity.tv_history_title: MediumBoldTextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_history_title) as MediumBoldTextView?
  }

public val Fragment.tv_history_title: MediumBoldTextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_history_title) as MediumBoldTextView?
  }

/**
 * This getter uses a plain RecyclerView type, unlike the MaxHeightRecyclerView used for the list
 * in the search-wifi view getters.
 */
private val AndroidExtensionsBase.rv_history_net: RecyclerView?
  get() = findViewByIdCached(this, R.id.rv_history_net) as RecyclerView?

public val Activity.rv_history_net: RecyclerView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_history_net) as RecyclerView?
  }

public val Fragment.rv_history_net: RecyclerView?
  get() {
    // Each read does the cast and the lookup call again, and the getter itself holds no state.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_history_net) as RecyclerView?
  }
