/*
 * Exposes the views of one meeting-item layout as typed properties on any Activity or Fragment
 * that also implements AndroidExtensionsBase. Each view has a private getter on
 * AndroidExtensionsBase that passes its resource id to findViewByIdCached. Each view also has two
 * public getters that cast the Activity or Fragment to AndroidExtensionsBase and reuse that
 * private getter. No state is kept here: every read runs the getter again, and any caching is left
 * to findViewByIdCached on the host. The host must already show a layout holding these ids before
 * a property is read.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_small

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.dragshadowlayout.DragShadowLayout
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Only this private getter does the lookup. The Activity and Fragment getters below route through
 * it, so all three read the same id.
 */
private val AndroidExtensionsBase.shadowLayout: DragShadowLayout
		get() = findViewByIdCached(this, R.id.shadowLayout)
	/**
	 * The cast throws ClassCastException when the Activity does not implement
	 * AndroidExtensionsBase. A host without it therefore fails at the first read, not at compile
	 * time.
	 */
	val Activity.shadowLayout: DragShadowLayout
		get() = (this as AndroidExtensionsBase).shadowLayout
	/**
	 * The same cast rule holds here: a Fragment that is not an AndroidExtensionsBase fails on
	 * first access.
	 */
	val Fragment.shadowLayout: DragShadowLayout
		get() = (this as AndroidExtensionsBase).shadowLayout

private val AndroidExtensionsBase.displayItemContainer: VideoContainer
		get() = findViewByIdCached(this, R.id.displayItemContainer)
	val Activity.displayItemContainer: VideoContainer
		get() = (this as AndroidExtensionsBase).displayItemContainer
	val Fragment.displayItemContainer: VideoContainer
		get() = (this as AndroidExtensionsBase).displayItemContainer

private val AndroidExtensionsBase.smallGroup: ConstraintLayout
		get() = findViewByIdCached(this, R.id.smallGroup)
	val Activity.smallGroup: ConstraintLayout
		get() = (this as AndroidExtensionsBase).smallGroup
	val Fragment.smallGroup: ConstraintLayout
		get() = (this as AndroidExtensionsBase).smallGroup

private val AndroidExtensionsBase.smallVideoButtomLayer: LinearLayout
		get() = findViewByIdCached(this, R.id.smallVideoButtomLayer)
	val Activity.smallVideoButtomLayer: LinearLayout
		get() = (this as AndroidExtensionsBase).smallVideoButtomLayer
	val Fragment.smallVideoButtomLayer: LinearLayout
		get() = (this as AndroidExtensionsBase).smallVideoButtomLayer

private val AndroidExtensionsBase.volumeView: VolumeView
		get() = findViewByIdCached(this, R.id.volumeView)
	val Activity.volumeView: VolumeView
		get() = (this as AndroidExtensionsBase).volumeView
	val Fragment.volumeView: VolumeView
		get() = (this as AndroidExtensionsBase).volumeView

private val AndroidExtensionsBase.itemNickNameTv: TextView
		get() = findViewByIdCached(this, R.id.itemNickNameTv)
	val Activity.itemNickNameTv: TextView
		get() = (this as AndroidExtensionsBase).itemNickNameTv
	val Fragment.itemNickNameTv: TextView
		get() = (this as AndroidExtensionsBase).itemNickNameTv

private val AndroidExtensionsBase.itemNetworkQualityIV: NetworkQualityView
		get() = findViewByIdCached(this, R.id.itemNetworkQualityIV)
	val Activity.itemNetworkQualityIV: NetworkQualityView
		get() = (this as AndroidExtensionsBase).itemNetworkQualityIV
	val Fragment.itemNetworkQualityIV: NetworkQualityView
		get() = (this as AndroidExtensionsBase).itemNetworkQualityIV

private val AndroidExtensionsBase.smallHeadIv: HeadImageView
		get() = findViewByIdCached(this, R.id.smallHeadIv)
	val Activity.smallHeadIv: HeadImageView
		get() = (this as AndroidExtensionsBase).smallHeadIv
	val Fragment.smallHeadIv: HeadImageView
		get() = (this as AndroidExtensionsBase).smallHeadIv

/**
 * itemNickNameTv2 has its own id, separate from itemNickNameTv, so the two text views are looked
 * up on their own and both must exist in the layout.
 */
private val AndroidExtensionsBase.itemNickNameTv2: TextView
		get() = findViewByIdCached(this, R.id.itemNickNameTv2)
	val Activity.itemNickNameTv2: TextView
		get() = (this as AndroidExtensionsBase).itemNickNameTv2
	val Fragment.itemNickNameTv2: TextView
		get() = (this as AndroidExtensionsBase).itemNickNameTv2
