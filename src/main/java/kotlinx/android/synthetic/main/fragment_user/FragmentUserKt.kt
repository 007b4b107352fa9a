/*
 * Gives Activity and Fragment receivers typed, property-style access to views by their R.id
 * values, with three extension properties per id. For each id, a private getter on
 * AndroidExtensionsBase does the lookup through findViewByIdCached and passes the receiver itself
 * as the first argument. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and forward to that getter. Nothing here stores a result, so every read
 * runs the getter again, and any reuse across reads happens inside findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_user

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private to this file, so the lookup for R.id.user_login_ll can be reached from outside only
 * through the two public wrappers below. The declared LinearLayout type is the type every caller
 * receives.
 */
private val AndroidExtensionsBase.user_login_ll: LinearLayout
    get() {
        // The receiver is passed as an explicit argument even though it is also the extension
        // receiver, which ties the lookup to this same AndroidExtensionsBase instance.
        return findViewByIdCached(this, R.id.user_login_ll)
    }

/**
 * The cast is unchecked. An Activity that does not implement AndroidExtensionsBase compiles fine
 * but throws ClassCastException when this property is read.
 */
public val Activity.user_login_ll: LinearLayout
    get() {
        // The cast also selects the getter. Extensions resolve by the static receiver type, so
        // after the cast this name binds to the private AndroidExtensionsBase getter. Writing
        // this.user_login_ll on the plain Activity would call this same getter again and recurse
        // until the stack overflows.
        return (this as AndroidExtensionsBase).user_login_ll
    }

/**
 * A Fragment is not an Activity, so it needs its own public property under the same name. The body
 * forwards the same way.
 */
public val Fragment.user_login_ll: LinearLayout
    get() {
        // The cast is applied to the Fragment itself, so the Fragment object, not its host
        // Activity, must implement AndroidExtensionsBase.
        return (this as AndroidExtensionsBase).user_login_ll
    }

/**
 * HeadImageView comes from the project's meeting widget package. The two wrappers return this
 * getter's result unchanged, so their declared types must stay compatible with it.
 */
private val AndroidExtensionsBase.user_head_img: HeadImageView
    get() {
        return findViewByIdCached(this, R.id.user_head_img)
    }

/**
 * Same cast-and-forward shape as every public Activity getter here; only the name and return type
 * differ between ids.
 */
public val Activity.user_head_img: HeadImageView
    get() {
        return (this as AndroidExtensionsBase).user_head_img
    }

public val Fragment.user_head_img: HeadImageView
    get() {
        return (this as AndroidExtensionsBase).user_head_img
    }

/**
 * user_head_img3 is its own id with its own findViewByIdCached call, separate from the
 * user_head_img lookup above.
 */
private val AndroidExtensionsBase.user_head_img3: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_head_img3)
    }

public val Activity.user_head_img3: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_head_img3
    }

public val Fragment.user_head_img3: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_head_img3
    }

/**
 * Declared as MediumBoldTextView rather than a plain TextView, so callers can use that component's
 * own members without casting.
 */
private val AndroidExtensionsBase.user_name_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_name_tv)
    }

public val Activity.user_name_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_name_tv
    }

public val Fragment.user_name_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_name_tv
    }

/**
 * Every id in this file follows the same three-getter pattern. Adding a view means adding the
 * private getter and both wrappers, or one receiver type cannot reach it.
 */
private val AndroidExtensionsBase.user_name_tv_right_arrow: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_name_tv_right_arrow)
    }

public val Activity.user_name_tv_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_name_tv_right_arrow
    }

public val Fragment.user_name_tv_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_name_tv_right_arrow
    }

/**
 * The id and the text view for it are read separately from user_name_tv; updating both means two
 * getter runs, one per property.
 */
private val AndroidExtensionsBase.user_id_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_id_tv)
    }

public val Activity.user_id_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_id_tv
    }

public val Fragment.user_id_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_id_tv
    }

/**
 * The capacity container is a LinearLayout, unlike the RelativeLayout rows further down. A caller
 * that needs layout-specific members must match this declared type.
 */
private val AndroidExtensionsBase.user_capacity_ll: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.user_capacity_ll)
    }

public val Activity.user_capacity_ll: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).user_capacity_ll
    }

public val Fragment.user_capacity_ll: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).user_capacity_ll
    }

/**
 * user_progress is the only RoundedRectProgressBar in this file. It comes from the project's
 * ui.component.progressbar package, and its declared type lets callers use that bar's own members
 * directly.
 */
private val AndroidExtensionsBase.user_progress: RoundedRectProgressBar
    get() {
        return findViewByIdCached(this, R.id.user_progress)
    }

public val Activity.user_progress: RoundedRectProgressBar
    get() {
        return (this as AndroidExtensionsBase).user_progress
    }

public val Fragment.user_progress: RoundedRectProgressBar
    get() {
        return (this as AndroidExtensionsBase).user_progress
    }

/**
 * user_used_space and user_gross_capacity are two independent MediumBoldTextView lookups, so
 * setting both costs two getter runs.
 */
private val AndroidExtensionsBase.user_used_space: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_used_space)
    }

public val Activity.user_used_space: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_used_space
    }

public val Fragment.user_used_space: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_used_space
    }

/**
 * Like user_used_space, this returns the declared MediumBoldTextView. The wrappers below add only
 * the cast.
 */
private val AndroidExtensionsBase.user_gross_capacity: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_gross_capacity)
    }

public val Activity.user_gross_capacity: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_gross_capacity
    }

public val Fragment.user_gross_capacity: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_gross_capacity
    }

/**
 * The bind-phone group starts here with its RelativeLayout container. The image, text and arrow
 * views that follow each have their own id and lookup rather than being reached through this
 * container.
 */
private val AndroidExtensionsBase.user_bind_phone_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_bind_phone_rl)
    }

public val Activity.user_bind_phone_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_rl
    }

public val Fragment.user_bind_phone_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_rl
    }

/**
 * Typed as plain ImageView. Callers get only ImageView members unless this declared type is
 * narrowed along with both wrappers.
 */
private val AndroidExtensionsBase.user_bind_phone_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_bind_phone_img)
    }

public val Activity.user_bind_phone_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_img
    }

public val Fragment.user_bind_phone_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_img
    }

/**
 * This id has no user_ prefix, unlike most ids here. Searching this screen's views by that prefix
 * misses it and tv_bind_email.
 */
private val AndroidExtensionsBase.tv_bind_phone: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_bind_phone)
    }

public val Activity.tv_bind_phone: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_bind_phone
    }

public val Fragment.tv_bind_phone: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_bind_phone
    }

/**
 * Separate from tv_bind_phone. The two are distinct ids, so writing to one leaves the other
 * unchanged.
 */
private val AndroidExtensionsBase.user_phone_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_phone_tv)
    }

public val Activity.user_phone_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_phone_tv
    }

public val Fragment.user_phone_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_phone_tv
    }

/**
 * Each right-arrow ImageView belongs to its own row and has its own id; they are not reached
 * through a shared lookup.
 */
private val AndroidExtensionsBase.user_bind_phone_right_arrow: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_bind_phone_right_arrow)
    }

public val Activity.user_bind_phone_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_right_arrow
    }

public val Fragment.user_bind_phone_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_phone_right_arrow
    }

/**
 * The bind-email group mirrors the bind-phone group: a RelativeLayout container, then image,
 * label, value and arrow, each fetched by its own id.
 */
private val AndroidExtensionsBase.user_bind_email_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_bind_email_rl)
    }

public val Activity.user_bind_email_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_rl
    }

public val Fragment.user_bind_email_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_rl
    }

private val AndroidExtensionsBase.user_bind_email_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_bind_email_img)
    }

public val Activity.user_bind_email_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_img
    }

public val Fragment.user_bind_email_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_img
    }

private val AndroidExtensionsBase.tv_bind_email: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_bind_email)
    }

public val Activity.tv_bind_email: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_bind_email
    }

public val Fragment.tv_bind_email: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).tv_bind_email
    }

/**
 * Like user_phone_tv, this value view is distinct from its tv_bind_email label, so each needs its
 * own read.
 */
private val AndroidExtensionsBase.user_email_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_email_tv)
    }

public val Activity.user_email_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_email_tv
    }

public val Fragment.user_email_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_email_tv
    }

private val AndroidExtensionsBase.user_bind_email_right_arrow: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_bind_email_right_arrow)
    }

public val Activity.user_bind_email_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_right_arrow
    }

public val Fragment.user_bind_email_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_bind_email_right_arrow
    }

/**
 * The change-password group has a container and an image here, but no text or arrow property, so
 * callers cannot reach other views in that row through this file.
 */
private val AndroidExtensionsBase.user_change_password_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_change_password_rl)
    }

public val Activity.user_change_password_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_change_password_rl
    }

public val Fragment.user_change_password_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_change_password_rl
    }

private val AndroidExtensionsBase.user_change_password_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_change_password_img)
    }

public val Activity.user_change_password_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_change_password_img
    }

public val Fragment.user_change_password_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_change_password_img
    }

/**
 * The about group adds user_about_has_new_version_tv between its image and arrow. All four are
 * looked up independently.
 */
private val AndroidExtensionsBase.user_about_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_about_rl)
    }

public val Activity.user_about_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_about_rl
    }

public val Fragment.user_about_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_about_rl
    }

private val AndroidExtensionsBase.user_about_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_about_img)
    }

public val Activity.user_about_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_about_img
    }

public val Fragment.user_about_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_about_img
    }

/**
 * A MediumBoldTextView like the other labels. Each read runs the cast and the lookup again, so
 * code that toggles it often may keep the result in a local.
 */
private val AndroidExtensionsBase.user_about_has_new_version_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_about_has_new_version_tv)
    }

public val Activity.user_about_has_new_version_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_about_has_new_version_tv
    }

public val Fragment.user_about_has_new_version_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_about_has_new_version_tv
    }

private val AndroidExtensionsBase.user_about_right_arrow: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_about_right_arrow)
    }

public val Activity.user_about_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_about_right_arrow
    }

public val Fragment.user_about_right_arrow: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_about_right_arrow
    }

/**
 * user_account_rl is a RelativeLayout. The user_logout_iv image below is a separate id, not looked
 * up through this container.
 */
private val AndroidExtensionsBase.user_account_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_account_rl)
    }

public val Activity.user_account_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_account_rl
    }

public val Fragment.user_account_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_account_rl
    }

private val AndroidExtensionsBase.user_logout_iv: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_logout_iv)
    }

public val Activity.user_logout_iv: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_logout_iv
    }

public val Fragment.user_logout_iv: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_logout_iv
    }

/**
 * The feedback and privacy groups each expose only a container and an image. Any other view in
 * those rows needs new properties here.
 */
private val AndroidExtensionsBase.user_feedback_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_feedback_rl)
    }

public val Activity.user_feedback_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_feedback_rl
    }

public val Fragment.user_feedback_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_feedback_rl
    }

private val AndroidExtensionsBase.user_feedback_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_feedback_img)
    }

public val Activity.user_feedback_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_feedback_img
    }

public val Fragment.user_feedback_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_feedback_img
    }

/**
 * The clear-cache group pairs its container and image with the user_cache_tv text view. All three
 * ids resolve on their own.
 */
private val AndroidExtensionsBase.user_clear_cache_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_clear_cache_rl)
    }

public val Activity.user_clear_cache_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_clear_cache_rl
    }

public val Fragment.user_clear_cache_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_clear_cache_rl
    }

private val AndroidExtensionsBase.user_clear_cache_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_clear_cache_img)
    }

public val Activity.user_clear_cache_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_clear_cache_img
    }

public val Fragment.user_clear_cache_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_clear_cache_img
    }

private val AndroidExtensionsBase.user_cache_tv: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_cache_tv)
    }

public val Activity.user_cache_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_cache_tv
    }

public val Fragment.user_cache_tv: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_cache_tv
    }

private val AndroidExtensionsBase.user_privacy_rl: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.user_privacy_rl)
    }

public val Activity.user_privacy_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_privacy_rl
    }

public val Fragment.user_privacy_rl: RelativeLayout
    get() {
        return (this as AndroidExtensionsBase).user_privacy_rl
    }

private val AndroidExtensionsBase.user_privacy_img: ImageView
    get() {
        return findViewByIdCached(this, R.id.user_privacy_img)
    }

public val Activity.user_privacy_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_privacy_img
    }

public val Fragment.user_privacy_img: ImageView
    get() {
        return (this as AndroidExtensionsBase).user_privacy_img
    }

/**
 * Three ids share the user_logout prefix: user_logout_iv, this LinearLayout and user_logout_btn.
 * They are distinct views with different declared types.
 */
private val AndroidExtensionsBase.user_logout_ll: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.user_logout_ll)
    }

public val Activity.user_logout_ll: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).user_logout_ll
    }

public val Fragment.user_logout_ll: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).user_logout_ll
    }

/**
 * No Button type is involved. The getter returns MediumBoldTextView as declared, and both wrappers
 * pass that type through unchanged.
 */
private val AndroidExtensionsBase.user_logout_btn: MediumBoldTextView
    get() {
        return findViewByIdCached(this, R.id.user_logout_btn)
    }

public val Activity.user_logout_btn: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_logout_btn
    }

/**
 * Like every Fragment property here, each read repeats the cast and the findViewByIdCached call.
 * It still throws ClassCastException when the Fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.user_logout_btn: MediumBoldTextView
    get() {
        return (this as AndroidExtensionsBase).user_logout_btn
    }
