/*
 * Exposes four views of the empty-state layout as read-only extension properties on Activity and
 * Fragment, each fetched through findViewByIdCached with its R.id constant. Every view gets three
 * getters: a private one on AndroidExtensionsBase that calls the lookup directly, and public
 * Activity and Fragment ones that first cast the receiver to AndroidExtensionsBase and pass
 * themselves as the owner. The getters are inline and have no backing field, so every property
 * read runs the lookup call again instead of returning a stored reference.
 */
package kotlinx.android.synthetic.main.item_aura_mate_empty

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.aura_mate_empty_rl: RelativeLayout
  inline
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_mate_empty_rl)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so that failure appears at the first property read rather than at compile
 * time.
 */
public val Activity.aura_mate_empty_rl: RelativeLayout
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.aura_mate_empty_rl)

/**
 * Same cast rule as the Activity getter; here the Fragment itself is passed as the owner argument.
 */
public val Fragment.aura_mate_empty_rl: RelativeLayout
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.aura_mate_empty_rl)

private val AndroidExtensionsBase.aura_home_empty_inner_rl: LinearLayout
  inline
    get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_empty_inner_rl)

public val Activity.aura_home_empty_inner_rl: LinearLayout
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.aura_home_empty_inner_rl)

public val Fragment.aura_home_empty_inner_rl: LinearLayout
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.aura_home_empty_inner_rl)

private val AndroidExtensionsBase.aura_home_add_btn: ImageView
  inline
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_add_btn)

public val Activity.aura_home_add_btn: ImageView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.aura_home_add_btn)

public val Fragment.aura_home_add_btn: ImageView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.aura_home_add_btn)

private val AndroidExtensionsBase.add_aura_mate_tv: MediumBoldTextView
  inline
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.add_aura_mate_tv)

public val Activity.add_aura_mate_tv: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.add_aura_mate_tv)

public val Fragment.add_aura_mate_tv: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.add_aura_mate_tv)
