/*
 * Extension properties that find the views of the index layout under any given View: each getter
 * calls findViewById on its receiver at every access and stores nothing. The search covers the
 * receiver and its descendants, so the receiver must be the inflated layout or a view that
 * contains it. When the id is absent the Java call returns null, which the platform-typed result
 * passes on to the caller.
 */
package kotlinx.android.synthetic.main.activity_index.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The lookup goes by the id, so the type argument has to match the widget declared for that id in
 * the layout.
 */
public val View.index_bg_rl
    get() = findViewById<RelativeLayout>(R.id.index_bg_rl)

public val View.index_bottom_bar
    get() = findViewById<LinearLayout>(R.id.index_bottom_bar)

public val View.home_tab_ll
    get() = findViewById<LinearLayout>(R.id.home_tab_ll)

public val View.home_tab_img
    get() = findViewById<ImageView>(R.id.home_tab_img)

public val View.home_tab_tv
    get() = findViewById<MediumBoldTextView>(R.id.home_tab_tv)

public val View.mall_tab_ll
    get() = findViewById<LinearLayout>(R.id.mall_tab_ll)

public val View.mall_tab_img
    get() = findViewById<ImageView>(R.id.mall_tab_img)

public val View.mall_tab_tv
    get() = findViewById<MediumBoldTextView>(R.id.mall_tab_tv)

/**
 * Unlike the home and mall tab containers, this one is typed RelativeLayout, so layout parameters
 * for its children differ from theirs.
 */
public val View.mine_tab_ll
    get() = findViewById<RelativeLayout>(R.id.mine_tab_ll)

public val View.user_tab_img
    get() = findViewById<ImageView>(R.id.user_tab_img)

public val View.mine_tab_red_point
    get() = findViewById<ImageView>(R.id.mine_tab_red_point)

public val View.user_tab_tv
    get() = findViewById<MediumBoldTextView>(R.id.user_tab_tv)

/**
 * Only View members are reachable through this property, since it names no more specific widget
 * type.
 */
public val View.line
    get() = findViewById<View>(R.id.line)

public val View.index_frameLayout
    get() = findViewById<FrameLayout>(R.id.index_frameLayout)
