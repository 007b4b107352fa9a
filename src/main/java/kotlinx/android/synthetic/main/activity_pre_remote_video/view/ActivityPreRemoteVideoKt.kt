/*
 * Exposes child views of one layout as nullable extension properties on View. Each getter calls
 * findViewById with an app resource id every time it is read, so nothing is cached, and a receiver
 * whose subtree lacks that id yields null. The JvmName makes Java callers reach these as static
 * methods of ActivityPreRemoteVideoKt that take the View as their first argument.
 */
@file:JvmName("ActivityPreRemoteVideoKt")

package kotlinx.android.synthetic.main.activity_pre_remote_video.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.Group

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.remote_video_view_container: FrameLayout?
    get() = findViewById(R.id.remote_video_view_container)

public val View.local_video_view_container: FrameLayout?
    get() = findViewById(R.id.local_video_view_container)

public val View.remote_video_back_btn: ImageView?
    get() = findViewById(R.id.remote_video_back_btn)

public val View.change_camera_bg: ImageView?
    get() = findViewById(R.id.change_camera_bg)

public val View.change_camera_icon: ImageView?
    get() = findViewById(R.id.change_camera_icon)

public val View.change_camera_tv: MediumBoldTextView?
    get() = findViewById(R.id.change_camera_tv)

public val View.video_loading_rl: RelativeLayout?
    get() = findViewById(R.id.video_loading_rl)

public val View.loading_img: ImageView?
    get() = findViewById(R.id.loading_img)

public val View.dialog_out_btn: ImageView?
    get() = findViewById(R.id.dialog_out_btn)

public val View.call_bg: View?
    get() = findViewById(R.id.call_bg)

public val View.call_text_1: MediumBoldTextView?
    get() = findViewById(R.id.call_text_1)

public val View.call_text_2: MediumBoldTextView?
    get() = findViewById(R.id.call_text_2)

public val View.call_out_btn: ImageView?
    get() = findViewById(R.id.call_out_btn)

public val View.call_in_btn: ImageView?
    get() = findViewById(R.id.call_in_btn)

/**
 * Returns a ConstraintLayout Group, which draws nothing of its own. Changing its visibility
 * applies to every view it references, so call_group and call_transfer_group show or hide their
 * referenced views together.
 */
public val View.call_group: Group?
    get() = findViewById(R.id.call_group)

public val View.call_transfer_btn: ImageView?
    get() = findViewById(R.id.call_transfer_btn)

public val View.call_transfer_tv: MediumBoldTextView?
    get() = findViewById(R.id.call_transfer_tv)

public val View.call_transfer_group: Group?
    get() = findViewById(R.id.call_transfer_group)
