/*
 * Mirrors the message item accessors for any View receiver, and calls findViewById on every read
 * instead of going through a cache.
 */
package kotlinx.android.synthetic.main.starry_item_message.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * Synthetic view accessors for the message item layout.
 */

public val View.starry_item_message_rl
    inline get() = findViewById<RelativeLayout>(R.id.starry_item_message_rl)

public val View.msg_view
    inline get() = findViewById<View>(R.id.msg_view)

public val View.msg_red_point
    inline get() = findViewById<ImageView>(R.id.msg_red_point)

public val View.starry_msg_check
    inline get() = findViewById<CheckBox>(R.id.starry_msg_check)

/**
 * This package and the meeting member view package each define View.starry_item_msg_title, so
 * which one a caller gets depends on its import.
 */
public val View.starry_item_msg_title
    inline get() = findViewById<TextView>(R.id.starry_item_msg_title)

public val View.starry_item_msg_date
    inline get() = findViewById<TextView>(R.id.starry_item_msg_date)
