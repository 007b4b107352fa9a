/*
 * Gives Activity and Fragment receivers typed properties for the views of the main view-pager
 * layout: the pager and its indicator, the share-stop controls, the microphone area, two test text
 * fields and three guidelines. Every public getter casts its receiver to AndroidExtensionsBase and
 * calls findViewByIdCached with that receiver and one resource id, so the receiver class must
 * extend AndroidExtensionsBase. The properties keep no state of their own; any view kept between
 * reads sits behind findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_fragment_viewpager_main

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.kanyun.kace.AndroidExtensionsBase
import com.zhpan.indicator.IndicatorView

private val AndroidExtensionsBase.main_view_pager_cl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.main_view_pager_cl)

/**
 * Activity is the declared receiver, so the compiler cannot catch a missing AndroidExtensionsBase;
 * the cast throws ClassCastException on first access instead.
 */
public val Activity.main_view_pager_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.main_view_pager_cl)

/**
 * The fragment itself, not its host activity, is the object cast and passed to findViewByIdCached.
 */
public val Fragment.main_view_pager_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.main_view_pager_cl)

private val AndroidExtensionsBase.view_pager2: ViewPager2
    get() = findViewByIdCached<ViewPager2>(this, R.id.view_pager2)

/**
 * The type argument and the declared type must both agree with the layout's view class for
 * view_pager2.
 */
public val Activity.view_pager2: ViewPager2
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ViewPager2>(this, R.id.view_pager2)

public val Fragment.view_pager2: ViewPager2
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ViewPager2>(this, R.id.view_pager2)

private val AndroidExtensionsBase.indicator_view: IndicatorView
    get() = findViewByIdCached<IndicatorView>(this, R.id.indicator_view)

/**
 * Looked up by its own id; nothing here links the indicator to view_pager2, so callers must do
 * that.
 */
public val Activity.indicator_view: IndicatorView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<IndicatorView>(this, R.id.indicator_view)

public val Fragment.indicator_view: IndicatorView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<IndicatorView>(this, R.id.indicator_view)

/**
 * The private form needs no cast because its receiver already has findViewByIdCached.
 */
private val AndroidExtensionsBase.displayShareContainer: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.displayShareContainer)

public val Activity.displayShareContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.displayShareContainer)

public val Fragment.displayShareContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.displayShareContainer)

private val AndroidExtensionsBase.stopShareIV: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.stopShareIV)

/**
 * Only returns the ImageView; any click listener for stopping the share is set by callers on the
 * result.
 */
public val Activity.stopShareIV: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.stopShareIV)

public val Fragment.stopShareIV: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.stopShareIV)

private val AndroidExtensionsBase.stopShareTV: TextView
    get() = findViewByIdCached<TextView>(this, R.id.stopShareTV)

/**
 * A separate lookup from stopShareIV, even though both belong to the same stop-share control.
 */
public val Activity.stopShareTV: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.stopShareTV)

public val Fragment.stopShareTV: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.stopShareTV)

private val AndroidExtensionsBase.main_mic_cl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.main_mic_cl)

/**
 * The RelativeLayout type here must match the element declared for main_mic_cl in the layout.
 */
public val Activity.main_mic_cl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.main_mic_cl)

public val Fragment.main_mic_cl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.main_mic_cl)

private val AndroidExtensionsBase.main_bottom_mic_iv: VolumeView
    get() = findViewByIdCached<VolumeView>(this, R.id.main_bottom_mic_iv)

/**
 * Typed as the app's VolumeView rather than ImageView, so callers reach that widget's own methods
 * without casting.
 */
public val Activity.main_bottom_mic_iv: VolumeView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<VolumeView>(this, R.id.main_bottom_mic_iv)

public val Fragment.main_bottom_mic_iv: VolumeView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<VolumeView>(this, R.id.main_bottom_mic_iv)

private val AndroidExtensionsBase.top_guideline: Guideline
    get() = findViewByIdCached<Guideline>(this, R.id.top_guideline)

/**
 * The returned Guideline offers setGuidelinePercent, setGuidelineBegin and setGuidelineEnd for
 * moving the views constrained to it.
 */
public val Activity.top_guideline: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.top_guideline)

public val Fragment.top_guideline: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.top_guideline)

private val AndroidExtensionsBase.test_tx_rx_cl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.test_tx_rx_cl)

/**
 * Fetched by its own id; main_tx_test and main_rx_test are not reached through this container.
 */
public val Activity.test_tx_rx_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.test_tx_rx_cl)

public val Fragment.test_tx_rx_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.test_tx_rx_cl)

private val AndroidExtensionsBase.main_tx_test: TextView
    get() = findViewByIdCached<TextView>(this, R.id.main_tx_test)

public val Activity.main_tx_test: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.main_tx_test)

public val Fragment.main_tx_test: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.main_tx_test)

private val AndroidExtensionsBase.main_rx_test: TextView
    get() = findViewByIdCached<TextView>(this, R.id.main_rx_test)

public val Activity.main_rx_test: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.main_rx_test)

/**
 * Like every Fragment form here, this fails at runtime if the fragment does not extend
 * AndroidExtensionsBase.
 */
public val Fragment.main_rx_test: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.main_rx_test)

private val AndroidExtensionsBase.guideline_center: Guideline
    get() = findViewByIdCached<Guideline>(this, R.id.guideline_center)

public val Activity.guideline_center: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline_center)

public val Fragment.guideline_center: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline_center)

private val AndroidExtensionsBase.guideline_end_20: Guideline
    get() = findViewByIdCached<Guideline>(this, R.id.guideline_end_20)

public val Activity.guideline_end_20: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline_end_20)

/**
 * The last of the three Guideline lookups; like the others it is typed Guideline, not View.
 */
public val Fragment.guideline_end_20: Guideline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline_end_20)
