/*
 * Exposes a set of views as typed extension properties on Activity and Fragment, each paired with
 * a private twin on AndroidExtensionsBase. Every getter resolves its view by calling
 * findViewByIdCached with the receiver as owner and the matching R.id constant, so a read returns
 * whatever that lookup yields for the current owner. The public getters first cast the receiver to
 * AndroidExtensionsBase, so only activities and fragments of that type can use them. The
 * properties hold no state of their own, and reading them in any order has the same effect.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_control_bar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.BulletLayout
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private variant needs no cast because its receiver already is an AndroidExtensionsBase, and
 * it passes itself both as receiver and as owner argument. Being private, it can only be read from
 * inside this file.
 */
private val AndroidExtensionsBase.layout_bottom: ConstraintLayout
        get() = findViewByIdCached(this, R.id.layout_bottom)

/**
 * The cast is checked on every read. An Activity that is not an AndroidExtensionsBase throws
 * ClassCastException here instead of returning a view.
 */
public val Activity.layout_bottom: ConstraintLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_bottom)

/**
 * The receiver type Fragment alone does not satisfy the cast. The fragment object itself must also
 * be an AndroidExtensionsBase, and it is passed as the owner, not its activity.
 */
public val Fragment.layout_bottom: ConstraintLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_bottom)

/**
 * Callers get the result typed as BulletLayout without any check. This declared type must
 * therefore stay in step with the view class that carries R.id.bulletLayout.
 */
private val AndroidExtensionsBase.bulletLayout: BulletLayout
        get() = findViewByIdCached(this, R.id.bulletLayout)

/**
 * Extension properties cannot have backing fields. Each read of this getter calls
 * findViewByIdCached again, so code that reads it repeatedly in a tight loop may prefer a local
 * variable.
 */
public val Activity.bulletLayout: BulletLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bulletLayout)

public val Fragment.bulletLayout: BulletLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bulletLayout)

private val AndroidExtensionsBase.controlActionBar: ConstraintLayout
        get() = findViewByIdCached(this, R.id.controlActionBar)

/**
 * The Activity and Fragment variants use the same id, R.id.controlActionBar. Renaming or removing
 * that id breaks all three getters at once.
 */
public val Activity.controlActionBar: ConstraintLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.controlActionBar)

public val Fragment.controlActionBar: ConstraintLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.controlActionBar)

private val AndroidExtensionsBase.controlBarBg: View
        get() = findViewByIdCached(this, R.id.controlBarBg)

/**
 * Typed as plain View, so callers get no layout-specific API from this property. Narrowing it
 * requires matching the real class of the view.
 */
public val Activity.controlBarBg: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.controlBarBg)

public val Fragment.controlBarBg: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.controlBarBg)

private val AndroidExtensionsBase.tabMicLl: LinearLayout
        get() = findViewByIdCached(this, R.id.tabMicLl)

/**
 * Like every getter here, the return type is non-null. Callers therefore do not null-check the
 * result.
 */
public val Activity.tabMicLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabMicLl)

public val Fragment.tabMicLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabMicLl)

private val AndroidExtensionsBase.micIv: VolumeView
        get() = findViewByIdCached(this, R.id.micIv)

/**
 * VolumeView is a project widget rather than an Android type. Changing its class or package means
 * updating this declaration as well as the import.
 */
public val Activity.micIv: VolumeView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.micIv)

public val Fragment.micIv: VolumeView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.micIv)

private val AndroidExtensionsBase.micTv: TextView
        get() = findViewByIdCached(this, R.id.micTv)

/**
 * The id micTv is resolved against whichever owner is passed. The same property can therefore
 * return different TextView instances for different activities or fragments.
 */
public val Activity.micTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.micTv)

public val Fragment.micTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.micTv)

private val AndroidExtensionsBase.tabCamLl: LinearLayout
        get() = findViewByIdCached(this, R.id.tabCamLl)

public val Activity.tabCamLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabCamLl)

/**
 * Fragment lookup follows the same rule as the Activity one: cast, then delegate with the fragment
 * as owner.
 */
public val Fragment.tabCamLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabCamLl)

private val AndroidExtensionsBase.cameraIv: ImageView
        get() = findViewByIdCached(this, R.id.cameraIv)

public val Activity.cameraIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraIv)

/**
 * Returns an ImageView. Callers that expect a subclass must cast it themselves, since the declared
 * type is all this getter promises.
 */
public val Fragment.cameraIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraIv)

private val AndroidExtensionsBase.cameraTv: TextView
        get() = findViewByIdCached(this, R.id.cameraTv)

public val Activity.cameraTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraTv)

public val Fragment.cameraTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraTv)

private val AndroidExtensionsBase.tabCamRl: RelativeLayout
        get() = findViewByIdCached(this, R.id.tabCamRl)

/**
 * tabCamRl is declared as RelativeLayout while tabCamLl above is a LinearLayout. The two ids are
 * distinct and each getter returns only its own view.
 */
public val Activity.tabCamRl: RelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabCamRl)

public val Fragment.tabCamRl: RelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabCamRl)

private val AndroidExtensionsBase.cameraIvRL: ImageView
        get() = findViewByIdCached(this, R.id.cameraIvRL)

/**
 * The RL-suffixed getters cameraIvRL and cameraTvRL use their own ids, separate from cameraIv and
 * cameraTv. Reading one never returns the other.
 */
public val Activity.cameraIvRL: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraIvRL)

public val Fragment.cameraIvRL: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraIvRL)

private val AndroidExtensionsBase.cameraTvRL: TextView
        get() = findViewByIdCached(this, R.id.cameraTvRL)

public val Activity.cameraTvRL: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraTvRL)

public val Fragment.cameraTvRL: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cameraTvRL)

private val AndroidExtensionsBase.tabShareLl: LinearLayout
        get() = findViewByIdCached(this, R.id.tabShareLl)

/**
 * Nothing ties these share views together in code. Each getter is an independent lookup with no
 * ordering between reads.
 */
public val Activity.tabShareLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabShareLl)

public val Fragment.tabShareLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabShareLl)

private val AndroidExtensionsBase.shareScreenIv: ImageView
        get() = findViewByIdCached(this, R.id.shareScreenIv)

public val Activity.shareScreenIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shareScreenIv)

public val Fragment.shareScreenIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shareScreenIv)

private val AndroidExtensionsBase.shareScreenTv: TextView
        get() = findViewByIdCached(this, R.id.shareScreenTv)

public val Activity.shareScreenTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shareScreenTv)

public val Fragment.shareScreenTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shareScreenTv)

private val AndroidExtensionsBase.tabMemberLl: LinearLayout
        get() = findViewByIdCached(this, R.id.tabMemberLl)

public val Activity.tabMemberLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabMemberLl)

/**
 * Like its neighbours, this getter does no work beyond the cast and the delegated lookup.
 */
public val Fragment.tabMemberLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabMemberLl)

private val AndroidExtensionsBase.showMembersIv: ImageView
        get() = findViewByIdCached(this, R.id.showMembersIv)

public val Activity.showMembersIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMembersIv)

public val Fragment.showMembersIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMembersIv)

private val AndroidExtensionsBase.showMembersTv: TextView
        get() = findViewByIdCached(this, R.id.showMembersTv)

public val Activity.showMembersTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMembersTv)

public val Fragment.showMembersTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMembersTv)

private val AndroidExtensionsBase.tabChatLl: LinearLayout
        get() = findViewByIdCached(this, R.id.tabChatLl)

public val Activity.tabChatLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabChatLl)

public val Fragment.tabChatLl: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabChatLl)

private val AndroidExtensionsBase.showMsgIv: ImageView
        get() = findViewByIdCached(this, R.id.showMsgIv)

public val Activity.showMsgIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMsgIv)

public val Fragment.showMsgIv: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMsgIv)

private val AndroidExtensionsBase.unreadCountTv: TextView
        get() = findViewByIdCached(this, R.id.unreadCountTv)

/**
 * Returns the TextView for unreadCountTv. Any text or visibility handling belongs to the caller,
 * since the getter only locates the view.
 */
public val Activity.unreadCountTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.unreadCountTv)

public val Fragment.unreadCountTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.unreadCountTv)

private val AndroidExtensionsBase.showMsgTv: TextView
        get() = findViewByIdCached(this, R.id.showMsgTv)

public val Activity.showMsgTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMsgTv)

public val Fragment.showMsgTv: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.showMsgTv)

private val AndroidExtensionsBase.guidelineNav: Guideline
        get() = findViewByIdCached(this, R.id.guidelineNav)

/**
 * Guideline comes from the ConstraintLayout library. The getter yields the Guideline object
 * itself, which callers can use to read or adjust its constraints.
 */
public val Activity.guidelineNav: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guidelineNav)

public val Fragment.guidelineNav: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guidelineNav)

private val AndroidExtensionsBase.guideline12: Guideline
        get() = findViewByIdCached(this, R.id.guideline12)

/**
 * guideline12 through guideline15 follow an identical pattern, differing only in the R.id constant
 * passed to findViewByIdCached.
 */
public val Activity.guideline12: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline12)

public val Fragment.guideline12: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline12)

private val AndroidExtensionsBase.guideline13: Guideline
        get() = findViewByIdCached(this, R.id.guideline13)

public val Activity.guideline13: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline13)

public val Fragment.guideline13: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline13)

private val AndroidExtensionsBase.guideline14: Guideline
        get() = findViewByIdCached(this, R.id.guideline14)

public val Activity.guideline14: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline14)

public val Fragment.guideline14: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline14)

private val AndroidExtensionsBase.guideline15: Guideline
        get() = findViewByIdCached(this, R.id.guideline15)

/**
 * Adding another view here means writing all three variants: private, Activity and Fragment. Each
 * one must pass its own R.id constant and declare its own return type.
 */
public val Activity.guideline15: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline15)

public val Fragment.guideline15: Guideline
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.guideline15)

private val AndroidExtensionsBase.mainBottomRotateBtn: ImageView
        get() = findViewByIdCached(this, R.id.mainBottomRotateBtn)

public val Activity.mainBottomRotateBtn: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainBottomRotateBtn)

/**
 * This is the last accessor in the set. Like the rest, it fails with ClassCastException if the
 * fragment is not an AndroidExtensionsBase.
 */
public val Fragment.mainBottomRotateBtn: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainBottomRotateBtn)
