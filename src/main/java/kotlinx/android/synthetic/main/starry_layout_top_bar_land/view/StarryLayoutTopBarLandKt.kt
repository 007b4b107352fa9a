/*
 * Gives any View typed access, by id, to the top bar's child views. Each property is a getter over
 * View.findViewById, which searches the receiver and its descendants, so it only finds these views
 * when read on the bar's layout or on a view that contains it.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar_land.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Nothing is stored: every read of these properties runs a new search from the receiver.
 */
public val View.user_top_bar: RelativeLayout
    get() = findViewById(R.id.user_top_bar)

public val View.user_back_btn: ImageView
    get() = findViewById(R.id.user_back_btn)

public val View.user_back_btn_bg: ImageView
    get() = findViewById(R.id.user_back_btn_bg)

public val View.user_title_icon: ImageView
    get() = findViewById(R.id.user_title_icon)

public val View.user_title: MediumBoldTextView
    get() = findViewById(R.id.user_title)

public val View.user_add_btn: ImageView
    get() = findViewById(R.id.user_add_btn)

public val View.user_more_btn: ImageView
    get() = findViewById(R.id.user_more_btn)

public val View.user_detail_btn: TextView
    get() = findViewById(R.id.user_detail_btn)

public val View.user_done_btn: TextView
    get() = findViewById(R.id.user_done_btn)

public val View.user_delete_btn: TextView
    get() = findViewById(R.id.user_delete_btn)

public val View.user_top_btn_detail: ImageView
    get() = findViewById(R.id.user_top_btn_detail)
