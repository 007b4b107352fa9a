/*
 * Gives typed access to the views of one member-item layout, one id at a time, from an Activity or
 * a Fragment. Each of eleven ids has three getters: a private one on AndroidExtensionsBase and
 * public ones on Activity and Fragment. The public getters cast their receiver to
 * AndroidExtensionsBase, look the id up through findViewByIdCached, and cast the result to the
 * expected view class. Every getter is inline, so its body is copied into each call site, and a
 * change here reaches callers only once they are recompiled.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_member

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already an AndroidExtensionsBase, so no receiver cast can fail here; only the
 * cast of the result to HeadImageView can throw.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberHeadIv: HeadImageView
    get() = findViewByIdCached(this, R.id.itemMemberHeadIv) as HeadImageView

/**
 * NOTHING_TO_INLINE silences the warning that an inline property without lambda parameters gains
 * nothing from inlining; UNCHECKED_CAST covers the casts below.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberHeadIv: HeadImageView
    get() {
        // This throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so the getter works only on activities that do.
        val base = this as AndroidExtensionsBase
        // The base is passed both as the receiver and as the first argument. If the lookup yields
        // null, the cast to the non-null HeadImageView throws, so the view must be present when
        // this is read.
        return base.findViewByIdCached(base, R.id.itemMemberHeadIv) as HeadImageView
    }

/**
 * This follows the same path as the Activity getter, but the Fragment itself must implement
 * AndroidExtensionsBase.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberHeadIv: HeadImageView
    get() {
        val base = this as AndroidExtensionsBase
        // This has the same two casts and the same failure cases as the Activity version above.
        return base.findViewByIdCached(base, R.id.itemMemberHeadIv) as HeadImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberAdminIv: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberAdminIv) as ImageView

/**
 * For example, if R.id.itemMemberAdminIv refers to a TextView, the `as ImageView` cast below
 * throws ClassCastException, because TextView is not an ImageView.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberAdminIv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAdminIv) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberAdminIv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAdminIv) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberNickNameTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberNickNameTv) as TextView

/**
 * The cast to TextView also accepts any subclass, so an EditText or Button under this id passes.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberNickNameTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberNickNameTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberNickNameTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberNickNameTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberAudioIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberAudioIcon) as ImageView

/**
 * Each read runs a fresh findViewByIdCached call; callers that touch the view several times can
 * hold the result in a local.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberAudioIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAudioIcon) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberAudioIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAudioIcon) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberVideoIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberVideoIcon) as ImageView

/**
 * itemMemberVideoIcon is looked up independently of itemMemberAudioIcon; the two ids are never
 * combined here.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberVideoIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberVideoIcon) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberVideoIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberVideoIcon) as ImageView
    }

/**
 * The result must be a LinearLayout or a subclass of it; any other ViewGroup under this id makes
 * the cast throw.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberMoreIconLL: LinearLayout
    get() = findViewByIdCached(this, R.id.itemMemberMoreIconLL) as LinearLayout

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberMoreIconLL: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberMoreIconLL) as LinearLayout
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberMoreIconLL: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberMoreIconLL) as LinearLayout
    }

/**
 * itemMemberMoreIcon and itemMemberMoreIconLL are separate ids with separate lookups, and reading
 * one does not fetch the other.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberMoreIcon: ImageView
    get() = findViewByIdCached(this, R.id.itemMemberMoreIcon) as ImageView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberMoreIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberMoreIcon) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberMoreIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberMoreIcon) as ImageView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberStatusTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberStatusTv) as TextView

/**
 * itemMemberStatusTv and itemMemberNetworkErrorTv are both returned as TextView, each from its own
 * id.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberStatusTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberStatusTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberStatusTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberStatusTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberNetworkErrorTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberNetworkErrorTv) as TextView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberNetworkErrorTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberNetworkErrorTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberNetworkErrorTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberNetworkErrorTv) as TextView
    }

/**
 * itemMemberAdminTv is distinct from itemMemberAdminIv: one is cast to TextView, the other to
 * ImageView.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberAdminTv: TextView
    get() = findViewByIdCached(this, R.id.itemMemberAdminTv) as TextView

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberAdminTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAdminTv) as TextView
    }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberAdminTv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberAdminTv) as TextView
    }

/**
 * itemMemberRemindIcon is cast to LinearLayout, not ImageView, so callers receive the layout and
 * must reach any image inside it themselves.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private inline val AndroidExtensionsBase.itemMemberRemindIcon: LinearLayout
    get() = findViewByIdCached(this, R.id.itemMemberRemindIcon) as LinearLayout

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Activity.itemMemberRemindIcon: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberRemindIcon) as LinearLayout
    }

/**
 * This is the last Fragment getter, with the same receiver and result casts as every other public
 * getter in the file.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline val Fragment.itemMemberRemindIcon: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.itemMemberRemindIcon) as LinearLayout
    }
