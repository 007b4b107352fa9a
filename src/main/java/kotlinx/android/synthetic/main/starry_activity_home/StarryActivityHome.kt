/*
 * Gives activities and fragments typed property access to the views of one screen layout, with
 * each property named after its resource id. Every public property casts its receiver to
 * AndroidExtensionsBase and hands off to a private extension getter. That getter passes the
 * receiver and an R.id constant to findViewByIdCached and returns the result typed as the declared
 * widget class. The Activity and Fragment sets mirror each other one for one, so both routes reach
 * the same private getter for a given id. No state is held here; anything kept between lookups
 * belongs to findViewByIdCached and the receiver it is given.
 */
package kotlinx.android.synthetic.main.starry_activity_home

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * These private getters are the only place where an id is bound to a widget type. If a widget's
 * class changes in the layout, its type must change here and in both public properties that return
 * this getter's result, because their declared types must agree.
 */
private fun AndroidExtensionsBase.getStarry_home_top_bar(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.starry_home_top_bar)

private fun AndroidExtensionsBase.getStarry_home_back_btn(): ImageView = findViewByIdCached<ImageView>(this, R.id.starry_home_back_btn)

private fun AndroidExtensionsBase.getStarry_home_more_btn(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.starry_home_more_btn)

private fun AndroidExtensionsBase.getStarry_home_more_iv(): ImageView = findViewByIdCached<ImageView>(this, R.id.starry_home_more_iv)

/**
 * There is no explicit type argument here. Kotlin infers View from the declared return type, so
 * this id may name any view class.
 */
private fun AndroidExtensionsBase.getSitting_top_red_point(): android.view.View = findViewByIdCached(this, R.id.sitting_top_red_point) 

private fun AndroidExtensionsBase.getStarry_home_clear_btn(): TextView = findViewByIdCached<TextView>(this, R.id.starry_home_clear_btn)

private fun AndroidExtensionsBase.getSitting_home_title(): MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_home_title)

private fun AndroidExtensionsBase.getStarry_home_frameLayout(): FrameLayout = findViewByIdCached<FrameLayout>(this, R.id.starry_home_frameLayout)

/**
 * Each bottom tab follows one pattern: a container, an image, a red point view and a title, with
 * one getter per id. Adding a tab therefore means four more getters and eight more public
 * properties, one Activity and one Fragment property for each getter.
 */
private fun AndroidExtensionsBase.getIndex_bottom_bar(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.index_bottom_bar)

private fun AndroidExtensionsBase.getBottom_tab_meet(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.bottom_tab_meet)

private fun AndroidExtensionsBase.getBottom_tab_meet_img(): ImageView = findViewByIdCached<ImageView>(this, R.id.bottom_tab_meet_img)

/**
 * The red point views of all three tabs are typed as plain View, like sitting_top_red_point, so
 * only View members are available to callers without a further cast.
 */
private fun AndroidExtensionsBase.getBottom_tab_meet_red_point(): android.view.View = findViewByIdCached(this, R.id.bottom_tab_meet_red_point) 

private fun AndroidExtensionsBase.getBottom_tab_meet_title(): MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, R.id.bottom_tab_meet_title)

private fun AndroidExtensionsBase.getBottom_tab_schedule(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.bottom_tab_schedule)

private fun AndroidExtensionsBase.getBottom_tab_schedule_img(): ImageView = findViewByIdCached<ImageView>(this, R.id.bottom_tab_schedule_img)

private fun AndroidExtensionsBase.getBottom_tab_schedule_red_point(): android.view.View = findViewByIdCached(this, R.id.bottom_tab_schedule_red_point) 

private fun AndroidExtensionsBase.getBottom_tab_schedule_title(): MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, R.id.bottom_tab_schedule_title)

private fun AndroidExtensionsBase.getBottom_tab_recently(): RelativeLayout = findViewByIdCached<RelativeLayout>(this, R.id.bottom_tab_recently)

private fun AndroidExtensionsBase.getBottom_tab_recently_img(): ImageView = findViewByIdCached<ImageView>(this, R.id.bottom_tab_recently_img)

private fun AndroidExtensionsBase.getBottom_tab_recently_red_point(): android.view.View = findViewByIdCached(this, R.id.bottom_tab_recently_red_point) 

private fun AndroidExtensionsBase.getBottom_tab_recently_title(): MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, R.id.bottom_tab_recently_title)

/**
 * This is the last of 22 private getters. The 22 Activity properties and 22 Fragment properties
 * below map onto them one to one.
 */
private fun AndroidExtensionsBase.getStarry_main_no_network(): android.view.View = findViewByIdCached(this, R.id.starry_main_no_network) 

/**
 * These properties have only a getter and no backing field, so every read repeats the cast and the
 * lookup call. The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only activities that do can read these properties.
 */
public val Activity.starry_home_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_top_bar()

public val Activity.starry_home_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).getStarry_home_back_btn()

public val Activity.starry_home_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_more_btn()

public val Activity.starry_home_more_iv: ImageView
    get() = (this as AndroidExtensionsBase).getStarry_home_more_iv()

/**
 * This returns a plain View because its private getter does. A caller that needs a more specific
 * class must cast the result itself.
 */
public val Activity.sitting_top_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getSitting_top_red_point()

public val Activity.starry_home_clear_btn: TextView
    get() = (this as AndroidExtensionsBase).getStarry_home_clear_btn()

public val Activity.sitting_home_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getSitting_home_title()

public val Activity.starry_home_frameLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_frameLayout()

public val Activity.index_bottom_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).getIndex_bottom_bar()

public val Activity.bottom_tab_meet: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet()

public val Activity.bottom_tab_meet_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_img()

public val Activity.bottom_tab_meet_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_red_point()

public val Activity.bottom_tab_meet_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_title()

public val Activity.bottom_tab_schedule: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule()

public val Activity.bottom_tab_schedule_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_img()

public val Activity.bottom_tab_schedule_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_red_point()

public val Activity.bottom_tab_schedule_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_title()

public val Activity.bottom_tab_recently: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently()

public val Activity.bottom_tab_recently_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_img()

public val Activity.bottom_tab_recently_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_red_point()

public val Activity.bottom_tab_recently_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_title()

/**
 * This ends the Activity set. The Fragment set below repeats the same 22 names and calls the same
 * getters, so renaming an id means editing three places: the getter and both properties.
 */
public val Activity.starry_main_no_network: android.view.View
    get() = (this as AndroidExtensionsBase).getStarry_main_no_network()

/**
 * Fragment receivers have the same precondition: reading this on a Fragment that does not
 * implement AndroidExtensionsBase throws ClassCastException. The Activity and Fragment extensions
 * share names, so the static type of the receiver at the call site decides which one is used.
 * Inside a Fragment, an unqualified name resolves to these properties, not the Activity ones.
 */
public val Fragment.starry_home_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_top_bar()

public val Fragment.starry_home_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).getStarry_home_back_btn()

public val Fragment.starry_home_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_more_btn()

public val Fragment.starry_home_more_iv: ImageView
    get() = (this as AndroidExtensionsBase).getStarry_home_more_iv()

/**
 * This shares its private getter with the Activity property of the same name, so both receiver
 * types look up sitting_top_red_point through one code path with the same receiver-and-id
 * arguments.
 */
public val Fragment.sitting_top_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getSitting_top_red_point()

public val Fragment.starry_home_clear_btn: TextView
    get() = (this as AndroidExtensionsBase).getStarry_home_clear_btn()

public val Fragment.sitting_home_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getSitting_home_title()

public val Fragment.starry_home_frameLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).getStarry_home_frameLayout()

public val Fragment.index_bottom_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).getIndex_bottom_bar()

public val Fragment.bottom_tab_meet: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet()

public val Fragment.bottom_tab_meet_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_img()

public val Fragment.bottom_tab_meet_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_red_point()

/**
 * Like the other title properties, this returns the MediumBoldTextView class itself, so callers
 * can use its own members without casting.
 */
public val Fragment.bottom_tab_meet_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_meet_title()

public val Fragment.bottom_tab_schedule: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule()

public val Fragment.bottom_tab_schedule_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_img()

public val Fragment.bottom_tab_schedule_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_red_point()

public val Fragment.bottom_tab_schedule_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_schedule_title()

public val Fragment.bottom_tab_recently: RelativeLayout
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently()

public val Fragment.bottom_tab_recently_img: ImageView
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_img()

public val Fragment.bottom_tab_recently_red_point: android.view.View
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_red_point()

public val Fragment.bottom_tab_recently_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getBottom_tab_recently_title()

/**
 * This is the last Fragment property. Like its Activity counterpart, it returns a plain View and
 * leaves any change to its visibility to the caller.
 */
public val Fragment.starry_main_no_network: android.view.View
    get() = (this as AndroidExtensionsBase).getStarry_main_no_network()
