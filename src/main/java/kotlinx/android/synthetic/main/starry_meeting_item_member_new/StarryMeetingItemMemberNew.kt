/*
 * Exposes the widgets of the newer member item layout as properties on Activity and Fragment. Each
 * widget has a private getter on AndroidExtensionsBase that resolves the id through
 * findViewByIdCached and casts the result. Two public getters then cast their receiver to
 * AndroidExtensionsBase and delegate to that private getter. Every view is therefore reached
 * through one shared lookup path, and any Activity or Fragment used as a receiver must also be an
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_member_new

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so the lookup is reached only through the Activity and Fragment wrappers. The
 * non-nullable cast means a null or differently typed result throws instead of yielding null.
 */
private val AndroidExtensionsBase.itemMemberHeadIv: HeadImageView
    get() = findViewByIdCached(this, R.id.itemMemberHeadIv) as HeadImageView

/**
 * The cast to AndroidExtensionsBase throws ClassCastException when this Activity is not of that
 * type, so the precondition is on the caller's class rather than on the layout.
 */
val Activity.itemMemberHeadIv: HeadImageView
    get() = (this as AndroidExtensionsBase).itemMemberHeadIv

/**
 * Uses the same delegation as the Activity getter; for a Fragment, the Fragment itself, not its
 * view, is what gets passed to findViewByIdCached.
 */
val Fragment.itemMemberHeadIv: HeadImageView
    get() = (this as AndroidExtensionsBase).itemMemberHeadIv

private val AndroidExtensionsBase.itemMemberAdminIv: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberAdminIv) as ImageView

val Activity.itemMemberAdminIv: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberAdminIv

val Fragment.itemMemberAdminIv: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberAdminIv

private val AndroidExtensionsBase.itemMemberNickNameTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberNickNameTv) as TextView

val Activity.itemMemberNickNameTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberNickNameTv

val Fragment.itemMemberNickNameTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberNickNameTv

/**
 * Unlike the other entries, its id has no itemMember prefix, but it is resolved and cast the same
 * way, so the view at R.id.name_edit_btn must be an ImageView.
 */
private val AndroidExtensionsBase.name_edit_btn: ImageView
    get() = findViewByIdCached(this, R.id.name_edit_btn) as ImageView

val Activity.name_edit_btn: ImageView
    get() = (this as AndroidExtensionsBase).name_edit_btn

val Fragment.name_edit_btn: ImageView
    get() = (this as AndroidExtensionsBase).name_edit_btn

private val AndroidExtensionsBase.itemMemberStatusTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberStatusTv) as TextView

val Activity.itemMemberStatusTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberStatusTv

val Fragment.itemMemberStatusTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberStatusTv

private val AndroidExtensionsBase.itemMemberNetworkErrorTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberNetworkErrorTv) as TextView

val Activity.itemMemberNetworkErrorTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberNetworkErrorTv

val Fragment.itemMemberNetworkErrorTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberNetworkErrorTv

private val AndroidExtensionsBase.itemMemberAudioIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberAudioIcon) as ImageView

val Activity.itemMemberAudioIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberAudioIcon

val Fragment.itemMemberAudioIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberAudioIcon

private val AndroidExtensionsBase.itemMemberVideoIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberVideoIcon) as ImageView

val Activity.itemMemberVideoIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberVideoIcon

val Fragment.itemMemberVideoIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberVideoIcon

private val AndroidExtensionsBase.itemMemberAdminTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberAdminTv) as TextView

val Activity.itemMemberAdminTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberAdminTv

val Fragment.itemMemberAdminTv: TextView
    get() = (this as AndroidExtensionsBase).itemMemberAdminTv

/**
 * Typed as LinearLayout, so the view behind this id must be a LinearLayout or a subclass, or the
 * cast fails on first access.
 */
private val AndroidExtensionsBase.itemMemberRemindIcon: LinearLayout
    get() = findViewByIdCached(this, R.id.itemMemberRemindIcon) as LinearLayout

val Activity.itemMemberRemindIcon: LinearLayout
    get() = (this as AndroidExtensionsBase).itemMemberRemindIcon

val Fragment.itemMemberRemindIcon: LinearLayout
    get() = (this as AndroidExtensionsBase).itemMemberRemindIcon

/**
 * The container and the icon below it are separate lookups, so changing one id leaves the other
 * untouched.
 */
private val AndroidExtensionsBase.itemMemberMoreIconLL: LinearLayout
    get() = findViewByIdCached(this, R.id.itemMemberMoreIconLL) as LinearLayout

val Activity.itemMemberMoreIconLL: LinearLayout
    get() = (this as AndroidExtensionsBase).itemMemberMoreIconLL

val Fragment.itemMemberMoreIconLL: LinearLayout
    get() = (this as AndroidExtensionsBase).itemMemberMoreIconLL

private val AndroidExtensionsBase.itemMemberMoreIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberMoreIcon) as ImageView

val Activity.itemMemberMoreIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberMoreIcon

val Fragment.itemMemberMoreIcon: ImageView
    get() = (this as AndroidExtensionsBase).itemMemberMoreIcon
