/*
 * View extension properties that find the empty sitting item's widgets by id and cast each one.
 * Every read repeats the search.
 */
package kotlinx.android.synthetic.main.item_sitting_empty.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.sitting_empty_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.sitting_empty_rl) as RelativeLayout

/**
 * The view at this id must be a LinearLayout, or reading throws ClassCastException.
 */
public val View.sitting_home_empty_inner_rl: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.sitting_home_empty_inner_rl) as LinearLayout

public val View.add_sitting_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.add_sitting_tv) as MediumBoldTextView
