/*
 * Extension properties on View that fetch children of the starry_fragment_viewpager_main layout by
 * resource id, each typed to the widget class that id is expected to hold. Every getter calls
 * findViewById on the receiver at each access, so nothing is stored between calls, and the result
 * is null when neither the receiver nor any of its descendants carries that id.
 */
package kotlinx.android.synthetic.main.starry_fragment_viewpager_main.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.zhpan.indicator.IndicatorView

/**
 * The receiver must be the inflated layout root or an ancestor of the wanted child, because
 * findViewById searches only the receiver and the views below it.
 */
public val View.main_view_pager_cl
    get() = findViewById<ConstraintLayout>(R.id.main_view_pager_cl)

public val View.view_pager2
    get() = findViewById<ViewPager2>(R.id.view_pager2)

public val View.indicator_view
    get() = findViewById<IndicatorView>(R.id.indicator_view)

public val View.displayShareContainer
    get() = findViewById<ConstraintLayout>(R.id.displayShareContainer)

public val View.stopShareIV
    get() = findViewById<ImageView>(R.id.stopShareIV)

public val View.stopShareTV
    get() = findViewById<TextView>(R.id.stopShareTV)

public val View.main_mic_cl
    get() = findViewById<RelativeLayout>(R.id.main_mic_cl)

/**
 * This id is read as VolumeView, so the layout element behind it must be that class or a subclass.
 */
public val View.main_bottom_mic_iv
    get() = findViewById<VolumeView>(R.id.main_bottom_mic_iv)

public val View.top_guideline
    get() = findViewById<Guideline>(R.id.top_guideline)

public val View.test_tx_rx_cl
    get() = findViewById<ConstraintLayout>(R.id.test_tx_rx_cl)

public val View.main_tx_test
    get() = findViewById<TextView>(R.id.main_tx_test)

public val View.main_rx_test
    get() = findViewById<TextView>(R.id.main_rx_test)

public val View.guideline_center
    get() = findViewById<Guideline>(R.id.guideline_center)

public val View.guideline_end_20
    get() = findViewById<Guideline>(R.id.guideline_end_20)
