/*
 * Gives Activity and Fragment receivers typed access to the recently item's views, including a
 * BreathView, a row container and several text views. Every public property casts its receiver to
 * AndroidExtensionsBase and delegates to a private inline property that calls findViewByIdCached
 * with the receiver and the matching id. A receiver that does not implement AndroidExtensionsBase
 * makes every read throw ClassCastException. The declared types must match the widgets in the
 * layout for the lookups to return the expected classes.
 */
package kotlinx.android.synthetic.main.starry_item_recently

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.BreathView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Synthetic view accessors for the recently item layout.
 * Activity and Fragment lookups go through the cached AndroidExtensionsBase lookup.
 */

private inline val AndroidExtensionsBase.starry_item_company_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_item_company_rl)

/**
 * Example: fragment.starry_item_company_rl casts the fragment, then calls
 * findViewByIdCached(fragment, R.id.starry_item_company_rl) and returns a RelativeLayout.
 */
public val Activity.starry_item_company_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_company_rl

public val Fragment.starry_item_company_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_company_rl

/**
 * Typed as BreathView from the meeting widget package, so only a layout that uses that class under
 * this id matches the declared type.
 */
private inline val AndroidExtensionsBase.starry_item_recently_red_point: BreathView
    get() = findViewByIdCached<BreathView>(this, R.id.starry_item_recently_red_point)

public val Activity.starry_item_recently_red_point: BreathView
    get() = (this as AndroidExtensionsBase).starry_item_recently_red_point

public val Fragment.starry_item_recently_red_point: BreathView
    get() = (this as AndroidExtensionsBase).starry_item_recently_red_point

private inline val AndroidExtensionsBase.starry_item_recently_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_recently_title)

public val Activity.starry_item_recently_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_title

public val Fragment.starry_item_recently_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_title

/**
 * A TextView separate from the title. Each id maps to its own trio of accessors: a private base
 * property, an Activity property and a Fragment property.
 */
private inline val AndroidExtensionsBase.starry_item_recently_nojoin: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_recently_nojoin)

public val Activity.starry_item_recently_nojoin: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_nojoin

public val Fragment.starry_item_recently_nojoin: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_nojoin

/**
 * Declared as TextView despite the status_btn name, so only TextView members are reachable without
 * a cast.
 */
private inline val AndroidExtensionsBase.starry_item_recently_status_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_recently_status_btn)

public val Activity.starry_item_recently_status_btn: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_status_btn

public val Fragment.starry_item_recently_status_btn: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_status_btn

/**
 * Typed as LinearLayout, the only linear container in this file, while the time text has its own
 * separate accessor below.
 */
private inline val AndroidExtensionsBase.starry_item_recently_time_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.starry_item_recently_time_ll)

public val Activity.starry_item_recently_time_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).starry_item_recently_time_ll

public val Fragment.starry_item_recently_time_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).starry_item_recently_time_ll

private inline val AndroidExtensionsBase.starry_item_recently_time: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_recently_time)

public val Activity.starry_item_recently_time: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_time

public val Fragment.starry_item_recently_time: TextView
    get() = (this as AndroidExtensionsBase).starry_item_recently_time

/**
 * The last trio of accessors, where the arrow is typed as ImageView like msg_red_point in the
 * message accessors.
 */
private inline val AndroidExtensionsBase.starry_item_recently_arrow: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.starry_item_recently_arrow)

public val Activity.starry_item_recently_arrow: ImageView
    get() = (this as AndroidExtensionsBase).starry_item_recently_arrow

public val Fragment.starry_item_recently_arrow: ImageView
    get() = (this as AndroidExtensionsBase).starry_item_recently_arrow
