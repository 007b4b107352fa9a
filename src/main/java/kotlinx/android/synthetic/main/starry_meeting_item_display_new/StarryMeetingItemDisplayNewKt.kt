/*
 * Provides the same display-item views as properties on Activity and Fragment. Each public
 * property casts its receiver to AndroidExtensionsBase and forwards to a private inline getter for
 * that id. That getter calls findViewByIdCached with the receiver and the resource id, so the
 * Activity and Fragment variants of an id share one lookup path. Nothing in this code holds state;
 * any reuse of found views is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_new

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so each public accessor expands to a direct findViewByIdCached call with
 * this base as the owner; every id below repeats this pattern.
 */
private inline val AndroidExtensionsBase.displayItemContainer
    get() = findViewByIdCached<VideoContainer>(this, R.id.displayItemContainer)

/**
 * The cast is not checked against the Activity's real type: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read of any property here.
 */
val Activity.displayItemContainer
    get() = (this as AndroidExtensionsBase).displayItemContainer

/**
 * The same requirement holds for Fragment, and the cast applies to the Fragment object itself, not
 * to its root view or its host Activity.
 */
val Fragment.displayItemContainer
    get() = (this as AndroidExtensionsBase).displayItemContainer

private inline val AndroidExtensionsBase.smallGroup
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.smallGroup)

val Activity.smallGroup
    get() = (this as AndroidExtensionsBase).smallGroup

val Fragment.smallGroup
    get() = (this as AndroidExtensionsBase).smallGroup

/**
 * Read as LinearLayout here, unlike the ConstraintLayout typing of this id in the main-layout
 * accessors, so the inflated layout must hold a LinearLayout under this id.
 */
private inline val AndroidExtensionsBase.smallVideoButtomLayer
    get() = findViewByIdCached<LinearLayout>(this, R.id.smallVideoButtomLayer)

val Activity.smallVideoButtomLayer
    get() = (this as AndroidExtensionsBase).smallVideoButtomLayer

val Fragment.smallVideoButtomLayer
    get() = (this as AndroidExtensionsBase).smallVideoButtomLayer

private inline val AndroidExtensionsBase.volumeView
    get() = findViewByIdCached<VolumeView>(this, R.id.volumeView)

val Activity.volumeView
    get() = (this as AndroidExtensionsBase).volumeView

val Fragment.volumeView
    get() = (this as AndroidExtensionsBase).volumeView

private inline val AndroidExtensionsBase.itemNickNameTv
    get() = findViewByIdCached<TextView>(this, R.id.itemNickNameTv)

val Activity.itemNickNameTv
    get() = (this as AndroidExtensionsBase).itemNickNameTv

val Fragment.itemNickNameTv
    get() = (this as AndroidExtensionsBase).itemNickNameTv

private inline val AndroidExtensionsBase.itemNetworkQualityIV
    get() = findViewByIdCached<NetworkQualityView>(this, R.id.itemNetworkQualityIV)

val Activity.itemNetworkQualityIV
    get() = (this as AndroidExtensionsBase).itemNetworkQualityIV

val Fragment.itemNetworkQualityIV
    get() = (this as AndroidExtensionsBase).itemNetworkQualityIV

private inline val AndroidExtensionsBase.smallHeadIv
    get() = findViewByIdCached<HeadImageView>(this, R.id.smallHeadIv)

val Activity.smallHeadIv
    get() = (this as AndroidExtensionsBase).smallHeadIv

val Fragment.smallHeadIv
    get() = (this as AndroidExtensionsBase).smallHeadIv

private inline val AndroidExtensionsBase.itemNickNameTv2
    get() = findViewByIdCached<TextView>(this, R.id.itemNickNameTv2)

val Activity.itemNickNameTv2
    get() = (this as AndroidExtensionsBase).itemNickNameTv2

val Fragment.itemNickNameTv2
    get() = (this as AndroidExtensionsBase).itemNickNameTv2
