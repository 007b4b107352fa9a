/*
 * Gives the views of the new display-item layout as properties on any View. Each one runs
 * findViewById under the receiver on every read, with no caching. An absent id yields null, which
 * fails only where the platform-typed result is dereferenced.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_display_new.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer

/**
 * These names match the main-layout View accessors but sit in another package, so a call site
 * binds to whichever package it imports; both sets search by the same ids.
 */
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
