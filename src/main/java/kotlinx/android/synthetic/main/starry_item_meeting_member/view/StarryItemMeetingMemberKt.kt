/*
 * Exposes the meeting member item's child views as View extension properties, and each read runs
 * findViewById on the receiver's view tree afresh.
 */
package kotlinx.android.synthetic.main.starry_item_meeting_member.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * Synthetic view accessors for the meeting member item layout.
 */

public val View.starry_item_member_rl
    /**
     * Returns whatever findViewById finds, which is null when the receiver's tree has no view with
     * this id.
     */
    inline get() = findViewById<RelativeLayout>(R.id.starry_item_member_rl)

public val View.starry_item_msg_title
    inline get() = findViewById<TextView>(R.id.starry_item_msg_title)

public val View.starry_item_arrow
    inline get() = findViewById<ImageView>(R.id.starry_item_arrow)
