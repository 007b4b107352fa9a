/*
 * Shows a signal icon chosen from an observed integer LiveData. setQualityData attaches one shared
 * observer, and each emission reads the current value and swaps the image. The error and
 * visibility methods set the icon by hand. Of those, only setQualityDataNetworkErrorMain also
 * detaches the observer, so later emissions can't replace its icon.
 */
package com.meldenix.cloud.ui.starry.meeting.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.meldenix.cloud.R

/**
 * Description: 网络质量信号显示
 */
class NetworkQualityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

  private var quality: LiveData<Int>? = null
  private val qualityObservable = Observer<Int> { startAnim() }
  /**
   * Resolved once, on first use, so the view must already be attached under a lifecycle owner by
   * then, or the !! throws.
   */
  private val lifecycleOwner: LifecycleOwner by lazy {
    ViewTreeLifecycleOwner.get(this)!!
  }
  private val anim: ValueAnimator by lazy {
    initAnim()
  }


  private fun initAnim(): ValueAnimator {
    return ValueAnimator.ofInt(0).setDuration(2001).apply {
      addUpdateListener(::animListener)
    }
  }


  /**
   * 设置网络质量数据
   */
  fun setQualityData(qualityData: LiveData<Int>) {
    // Passing the same LiveData again does nothing, so its observer is not registered a second
    // time.
    if (qualityData == quality)
      return
    quality?.removeObserver(qualityObservable)
    qualityData.observe(lifecycleOwner, qualityObservable)
    quality = qualityData
  }

  /**
   * The observer stays attached, so the next emission replaces this icon.
   */
  fun setQualityDataNetworkError() {
    setImageResource(R.mipmap.starry_quality_1)
    visibility = View.VISIBLE
  }

  /**
   * 移除网络质量数据，并固定显示 starry_quality_1
   */
  fun setQualityDataNetworkErrorMain() {
    quality?.removeObserver(qualityObservable)
    quality = null
    setImageResource(R.mipmap.starry_quality_1)
    visibility = View.VISIBLE
  }

  fun setQualityDataNetworkGone() {
    setImageResource(R.color.transparent)
    // INVISIBLE keeps the view's layout space, unlike GONE.
    visibility = INVISIBLE
  }

  fun setQualityDataNetworkVisible() {
    setImageResource(R.color.transparent)
    visibility = VISIBLE
  }

  /**
   * 把数据移除显示
   */
  fun removeQualityData() {
    quality?.removeObserver(qualityObservable)
    quality = null
  }

  private fun startAnim() {
    // Reads the LiveData's current value rather than the emitted one. For example, 4 shows
    // starry_quality_2, while null or unlisted values show a transparent image.
    when (quality?.value) {
      3 -> setImageResource(R.mipmap.starry_quality_3)
      4 -> setImageResource(R.mipmap.starry_quality_2)
      5, 6 -> setImageResource(R.mipmap.starry_quality_1)
      else -> setImageResource(R.color.transparent)
    }
    visibility = VISIBLE

  }

  // 当前显示的 音量数据
  private var showVolume = 0

  private fun animListener(animation: ValueAnimator) {
    val oVolume = showVolume
    showVolume = animation.animatedValue as Int
    if (oVolume != showVolume) {
      invalidate()
    }
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)

  }
}
