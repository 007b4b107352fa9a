/*
 * Draws a level meter over a bitmap resource scaled to the view, animated from an observed volume
 * LiveData. Each emission runs startAnim, which animates showVolume to the clamped value and back
 * to 0. Each changed frame invalidates the view, and draw fills a rectangle whose top rises with
 * showVolume. Observation follows the view's aggregated visibility, and removeVolumeData turns
 * drawing off.
 */
package com.meldenix.cloud.ui.starry.meeting.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.meldenix.cloud.R
import kotlin.math.sqrt

class VolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

  private var volume: LiveData<Int>? = null

  private var scaleWidth = 1f
  private var scaleHeight = 1f

  private var isDrawSrcBmp = true

  /**
   * Built on the first draw from the view size at that moment, and not rescaled afterwards.
   */
  private val srcBmp: Bitmap by lazy {
    zoomBitmap()
  }

  private val paint: Paint = Paint()

  private fun zoomBitmap(): Bitmap {
    val options = BitmapFactory.Options()
    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.starry_meeting_ic_tab_mic_on_bg_white
        , options)
    scaleWidth = width / bitmap.width.toFloat()
    scaleHeight = height / bitmap.height.toFloat()

    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    val zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    bitmap.recycle()

    return zoomBitmap
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    // The offscreen layer makes SRC_IN blend only against the bitmap drawn here, so the fill
    // colors only its opaque pixels and not what super.draw painted.
    val saveLayerID = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)
    if (isDrawSrcBmp) {

      // drawBG runs first, which forces srcBmp and so sets scaleHeight before volumeBgRect, which
      // reads it, is first built.
      drawBG(canvas)
      drawVolume(canvas)
    }

    // paint is shared, so clearing SRC_IN keeps the next frame's bitmap drawn normally.
    paint.xfermode = null
    canvas.restoreToCount(saveLayerID)
  }

  private fun drawVolume(canvas: Canvas) {
    paint.color = volumeColor
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // For example, with view height 100 and bitmap height 50, scaleHeight is 2, so the rect spans
    // 8 to 68, a height of 60. A showVolume of 128 gives an offset of about 29.9, so the fill
    // spans about 37.9 to 68, and 0 leaves it empty.
    canvas.drawRect(volumeBgRect.left, volumeBgRect.top + getVolumeOffset(),
        volumeBgRect.right, volumeBgRect.bottom, paint)
  }

  private fun drawBGNo(canvas: Canvas) {
    paint.color = bgColor
    canvas.drawRect(RectF(0f, 0f, 0f, 0f), paint)
  }

  private fun drawBG(canvas: Canvas) {
    paint.color = bgColor
    canvas.drawBitmap(srcBmp, 0f, 0f, paint)
  }

  /**
   * 音量矩形
   */
  private val volumeBgRect: RectF by lazy {
    initVolumeRect()
  }

  private fun initVolumeRect(): RectF {
    val right = width * 1f
    val bottom = height * 0.68f
    val top = scaleHeight * 4f
    return RectF(0f, top, right, bottom)

  }

  private fun initVolumeRect123(): RectF {
    val len = Math.min(width, height) * sqrt(2.0) / 2
    val cX = width / 2f
    val cY = height / 2f
    val len2 = len.toFloat() / 2f
    val spaceLine = 1f
    return RectF(cX - len2 + spaceLine, cY - len2, cX + len2 - spaceLine, cY + len2)
  }

  // 当前显示的 音量数据
  private var showVolume = 0

  private val anim: ValueAnimator by lazy {
    initAnim()
  }

  private fun initAnim(): ValueAnimator {
    return ValueAnimator.ofInt(0).setDuration(400).apply {
      addUpdateListener(::animListener)
    }
  }

  /**
   * 设置音量数据
   */
  fun setVolumeData(volumeData: LiveData<Int>) {
    // Set before the same-instance check, so it re-enables drawing even when the LiveData is
    // unchanged.
    isDrawSrcBmp = true
    if (volumeData == volume)
      return
    volume?.removeObserver(volumeObservable)
    volumeData.observe(lifecycleOwner, volumeObservable)
    volume = volumeData
  }


  /**
   * 把数据移除显示
   */
  fun removeVolumeData() {
    // draw then skips both the bitmap and the fill, and showVolume keeps its last value.
    isDrawSrcBmp = false
    volume?.removeObserver(volumeObservable)
    volume = null
  }


  /**
   * 音量值术语 发生变化
   */
  private val volumeObservable = Observer<Int> {
    startAnim()
  }


  private val lifecycleOwner: LifecycleOwner by lazy {
    ViewTreeLifecycleOwner.get(this)!!
  }

  private val bgColor: Int = Color.parseColor(BG_COLOR_DEF)

  private val volumeColor: Int = Color.parseColor(VOLUME_COLOR_DEF)

  /**
   * 将要 显示的音量动画开始
   */
  private fun startAnim() {
    if (anim.isRunning) {
      anim.cancel()
    }
    val targetVolume = getVolume()
    // Nothing is shown and nothing is coming, so no animation is needed.
    if (showVolume == 0 && targetVolume == 0) {
      return
    }
    val start = showVolume
    // Uses three keyframes. For example, showing 40 with a target of 200 runs 40, then 200, then 0
    // over the 400 ms, so the meter decays after each peak.
    anim.setIntValues(start, targetVolume, 0)
    anim.start()
  }


  /**
   * 动画变化回调
   */
  private fun animListener(animation: ValueAnimator) {
    val oVolume = showVolume
    showVolume = animation.animatedValue as Int
    if (oVolume != showVolume) {
      invalidate()
    }
  }

  /**
   * 获取用于显示的音量对应的y偏移
   */
  private fun getVolumeOffset(): Float {
    val scale = showVolume / MAX_VOLUME.toFloat()
    val sh = volumeBgRect.height()
    return sh - (scale * sh)
  }

  private fun getVolume(): Int {
    // Clamps to MIN_VOLUME..MAX_VOLUME, so 300 gives 255 and -5 gives 0. A missing LiveData or a
    // null value counts as MIN_VOLUME.
    return volume?.value?.run {
      when {
        this < MIN_VOLUME -> {
          MIN_VOLUME
        }
        this > MAX_VOLUME -> MAX_VOLUME

        else -> {
          this
        }
      }
    } ?: MIN_VOLUME
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)
    // Detaching while hidden stops new animations. Re-attaching makes LiveData deliver its current
    // value again, which runs startAnim.
    if (isVisible){
      volume?.observe(lifecycleOwner, volumeObservable)
    }else{
      volume?.removeObserver(volumeObservable)
    }

  }

}
