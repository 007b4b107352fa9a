/*
 * View-receiver forms of the same four ids: each getter calls findViewById on the receiver at
 * every read, with no AndroidExtensionsBase cast, so it works on any view that contains these ids.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar_sel.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.user_top_bar: RelativeLayout
    get() = findViewById(R.id.user_top_bar)

public val View.msg_top_select_all: TextView
    get() = findViewById(R.id.msg_top_select_all)

public val View.msg_top_select_title: MediumBoldTextView
    get() = findViewById(R.id.msg_top_select_title)

public val View.msg_top_select_cancel: TextView
    get() = findViewById(R.id.msg_top_select_cancel)
