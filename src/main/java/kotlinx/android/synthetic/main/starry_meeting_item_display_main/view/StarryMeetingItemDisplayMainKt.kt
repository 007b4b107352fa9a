/*
 * Exposes the views of a meeting display item as read-only properties on any View. Each getter
 * calls findViewById with a fixed id under the receiver on every read and stores nothing, so
 * repeated reads repeat the search. findViewById returns null when the id is not found under the
 * receiver.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_main.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer

val View.displayItemContainer
    get() = findViewById<VideoContainer>(R.id.displayItemContainer)

val View.smallGroup
    get() = findViewById<ConstraintLayout>(R.id.smallGroup)

/**
 * Typed as ConstraintLayout here, while the new-layout accessors read the same id as LinearLayout;
 * the view found must really be a ConstraintLayout, or using the result fails with
 * ClassCastException.
 */
val View.smallVideoButtomLayer
    get() = findViewById<ConstraintLayout>(R.id.smallVideoButtomLayer)

val View.volumeView
    get() = findViewById<VolumeView>(R.id.volumeView)

val View.itemNickNameTvll
    get() = findViewById<LinearLayout>(R.id.itemNickNameTvll)

val View.itemNickNameTv
    get() = findViewById<TextView>(R.id.itemNickNameTv)

val View.itemNetworkQualityIV
    get() = findViewById<NetworkQualityView>(R.id.itemNetworkQualityIV)

val View.smallHeadIv
    get() = findViewById<HeadImageView>(R.id.smallHeadIv)

val View.itemNickNameTv2
    get() = findViewById<TextView>(R.id.itemNickNameTv2)
