/*
 * Gives typed, read-only access to views in a call-in layout from any View that contains them.
 * Each property is an inline extension on View, so every read runs a new findViewById search of
 * the receiver's subtree and keeps nothing between calls. Code that reads the same view often can
 * store the result in a local.
 */
package kotlinx.android.synthetic.main.starry_activity_callin.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView

/**
 * Declared as plain View, so the generic lookup needs no narrower type and any view class under
 * this id fits.
 */
public inline val View.`call_bg`: View
    get() = findViewById(R.id.call_bg)

/**
 * The declared type fixes the generic type of findViewById. If the view under this id is another
 * class, the read fails with ClassCastException.
 */
public inline val View.`callin_icon`: HeadImageView
    get() = findViewById(R.id.callin_icon)

public inline val View.`callin_username`: TextView
    get() = findViewById(R.id.callin_username)

public inline val View.`callin_mobile`: TextView
    get() = findViewById(R.id.callin_mobile)

public inline val View.`callin_welcome`: TextView
    get() = findViewById(R.id.callin_welcome)

public inline val View.`callin_title`: TextView
    get() = findViewById(R.id.callin_title)

public inline val View.`callin_setting_cam`: LinearLayout
    get() = findViewById(R.id.callin_setting_cam)

public inline val View.`callin_setting_cam_check`: ImageView
    get() = findViewById(R.id.callin_setting_cam_check)

public inline val View.`callin_setting_cam_tv`: TextView
    get() = findViewById(R.id.callin_setting_cam_tv)

public inline val View.`callin_setting_mic`: LinearLayout
    get() = findViewById(R.id.callin_setting_mic)

public inline val View.`callin_setting_mic_check`: ImageView
    get() = findViewById(R.id.callin_setting_mic_check)

public inline val View.`callin_setting_mic_tv`: TextView
    get() = findViewById(R.id.callin_setting_mic_tv)

public inline val View.`call_out_btn`: ImageView
    get() = findViewById(R.id.call_out_btn)

public inline val View.`callin_later`: MediumBoldTextView
    get() = findViewById(R.id.callin_later)

public inline val View.`callin_join`: MediumBoldTextView
    get() = findViewById(R.id.callin_join)

/**
 * The lookup starts from the receiver, so a view outside its subtree is not found even when it is
 * on screen.
 */
public inline val View.`call_in_btn`: ImageView
    get() = findViewById(R.id.call_in_btn)
