/*
 * Gives Activities and Fragments typed access to nine views of one layout: a VideoContainer, two
 * ConstraintLayouts, a VolumeView, a LinearLayout, two TextViews, a NetworkQualityView and a
 * HeadImageView. Each id has three properties: a private one on AndroidExtensionsBase, and public
 * ones on Activity and Fragment that cast the receiver to AndroidExtensionsBase before calling
 * findViewByIdCached with the receiver and the id. Every read goes through that one lookup method,
 * so what callers get for a missing id, or for a view that does not exist yet, depends entirely on
 * it.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_main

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
 * The private form calls findViewByIdCached on the receiver itself, with no cast.
 */
private val AndroidExtensionsBase.displayItemContainer: VideoContainer
  get() = findViewByIdCached(this, R.id.displayItemContainer)

/**
 * The as cast is checked at run time, so an Activity that is not an AndroidExtensionsBase throws
 * ClassCastException here rather than failing to compile.
 */
public val Activity.displayItemContainer: VideoContainer
  get() = (this as AndroidExtensionsBase).findViewByIdCached<VideoContainer>(this,
      R.id.displayItemContainer)

/**
 * Same lookup for a Fragment: the Fragment instance, not its view, is what gets cast and passed.
 */
public val Fragment.displayItemContainer: VideoContainer
  get() = (this as AndroidExtensionsBase).findViewByIdCached<VideoContainer>(this,
      R.id.displayItemContainer)

/**
 * smallGroup and smallVideoButtomLayer are both ConstraintLayout, so swapping their ids would
 * still type-check; only the id decides which view is returned.
 */
private val AndroidExtensionsBase.smallGroup: ConstraintLayout
  get() = findViewByIdCached(this, R.id.smallGroup)

public val Activity.smallGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.smallGroup)

public val Fragment.smallGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.smallGroup)

private val AndroidExtensionsBase.smallVideoButtomLayer: ConstraintLayout
  get() = findViewByIdCached(this, R.id.smallVideoButtomLayer)

public val Activity.smallVideoButtomLayer: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this,
      R.id.smallVideoButtomLayer)

public val Fragment.smallVideoButtomLayer: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this,
      R.id.smallVideoButtomLayer)

private val AndroidExtensionsBase.volumeView: VolumeView
  get() = findViewByIdCached(this, R.id.volumeView)

public val Activity.volumeView: VolumeView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<VolumeView>(this, R.id.volumeView)

public val Fragment.volumeView: VolumeView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<VolumeView>(this, R.id.volumeView)

private val AndroidExtensionsBase.itemNickNameTvll: LinearLayout
  get() = findViewByIdCached(this, R.id.itemNickNameTvll)

public val Activity.itemNickNameTvll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.itemNickNameTvll)

public val Fragment.itemNickNameTvll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.itemNickNameTvll)

private val AndroidExtensionsBase.itemNickNameTv: TextView
  get() = findViewByIdCached(this, R.id.itemNickNameTv)

public val Activity.itemNickNameTv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemNickNameTv)

public val Fragment.itemNickNameTv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemNickNameTv)

/**
 * The NetworkQualityView and HeadImageView getters name the widget class as the type argument, so
 * callers get that type without a cast of their own.
 */
private val AndroidExtensionsBase.itemNetworkQualityIV: NetworkQualityView
  get() = findViewByIdCached(this, R.id.itemNetworkQualityIV)

public val Activity.itemNetworkQualityIV: NetworkQualityView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<NetworkQualityView>(this,
      R.id.itemNetworkQualityIV)

public val Fragment.itemNetworkQualityIV: NetworkQualityView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<NetworkQualityView>(this,
      R.id.itemNetworkQualityIV)

private val AndroidExtensionsBase.smallHeadIv: HeadImageView
  get() = findViewByIdCached(this, R.id.smallHeadIv)

public val Activity.smallHeadIv: HeadImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<HeadImageView>(this, R.id.smallHeadIv)

public val Fragment.smallHeadIv: HeadImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<HeadImageView>(this, R.id.smallHeadIv)

/**
 * itemNickNameTv2 is a separate id from itemNickNameTv, with its own lookup. Both share the
 * TextView type, so code that picks between them is checked only by id.
 */
private val AndroidExtensionsBase.itemNickNameTv2: TextView
  get() = findViewByIdCached(this, R.id.itemNickNameTv2)

public val Activity.itemNickNameTv2: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemNickNameTv2)

public val Fragment.itemNickNameTv2: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.itemNickNameTv2)
