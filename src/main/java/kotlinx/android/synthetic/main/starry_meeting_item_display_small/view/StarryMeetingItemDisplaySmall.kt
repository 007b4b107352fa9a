/*
 * Offers the same layout views as extension properties on any View, for code that holds an
 * inflated item view rather than a screen. Each getter calls findViewById on every read with no
 * caching, searching that view and its descendants. A getter yields null when the id is not found
 * there.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_small.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.dragshadowlayout.DragShadowLayout
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer

/**
 * The property has no declared type; its type comes from the type argument passed to findViewById.
 */
val View.shadowLayout
  get() = findViewById<DragShadowLayout>(R.id.shadowLayout)
val View.displayItemContainer
  get() = findViewById<VideoContainer>(R.id.displayItemContainer)
val View.smallGroup
  get() = findViewById<ConstraintLayout>(R.id.smallGroup)
val View.smallVideoButtomLayer
  get() = findViewById<LinearLayout>(R.id.smallVideoButtomLayer)
val View.volumeView
  get() = findViewById<VolumeView>(R.id.volumeView)
val View.itemNickNameTv
  get() = findViewById<TextView>(R.id.itemNickNameTv)
val View.itemNetworkQualityIV
  get() = findViewById<NetworkQualityView>(R.id.itemNetworkQualityIV)
val View.smallHeadIv
  get() = findViewById<HeadImageView>(R.id.smallHeadIv)
val View.itemNickNameTv2
  get() = findViewById<TextView>(R.id.itemNickNameTv2)
