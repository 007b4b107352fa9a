/*
 * View extensions for the missed video item that run findViewById on each read and do no caching.
 * Point them at the item's root view so that the search stays inside that row.
 */
package kotlinx.android.synthetic.main.item_missed_video.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.missed_video_point
    get() = this.findViewById<ImageView>(R.id.missed_video_point)

/**
 * Both this property and call_now_btn come back as MediumBoldTextView, because of the type
 * argument given to findViewById.
 */
public val View.missed_video_name
    get() = this.findViewById<MediumBoldTextView>(R.id.missed_video_name)

public val View.missed_video_date
    get() = this.findViewById<TextView>(R.id.missed_video_date)

public val View.call_now_btn
    get() = this.findViewById<MediumBoldTextView>(R.id.call_now_btn)
