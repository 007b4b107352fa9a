/*
 * Hosts one participant's video view (a SurfaceView or TextureView) in a frame that also holds an
 * inflated snapshot ImageView. When the view counts as a shared screen, the user can pan it,
 * pinch-zoom it and double-tap to zoom it. addSurface takes the incoming view from any previous
 * parent. It then either fills the frame with the view or, in share display mode, sizes it to
 * about three times the frame and shrinks it back to one third through shareScreenInit and
 * setInitScale. Zoom and pan change only the view's scale and pivot, and pans clamp the pivot in
 * setFormatPivot. shareScreenInit needs the frame's final size, so it is posted, and it runs again
 * on orientation changes.
 */
package com.meldenix.cloud.ui.starry.meeting.widget.container

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.children

import com.blankj.utilcode.util.TimeUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.starry.meeting.agora.SurfaceViewSnapCache
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.CustomLayoutTransition
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import kotlin.math.sqrt

class VideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Recycled and cleared in addSurface when a different uid arrives.
     */
    private var bitmap: Bitmap? = null
    private val surfaceScreenshotIv by lazy {
        findViewById<ImageView>(R.id.surfaceScreenshotIv)
    }
    /**
     * The last view passed to addSurface; removing the view does not clear it.
     */
    var currentVideoView: View? = null

    companion object {
        private const val TAG = "SurfaceContainer"
    }

    init {
        inflate(context, R.layout.widget_surface_container, this)
        layoutTransition = CustomLayoutTransition()
    }


    /**
     * Reset on each first finger down and counted up on each move event.
     */
    var moveCount = 0
    var videoView: View? = null
    /**
     * When true, the view is treated as a zoomable share view whatever the meeting state is; see
     * isShareDisplayView.
     */
    var canScale: Boolean = false
    private var oriDis = 1.0f
    /**
     * Set by addSurface and cleared by removeSurface only when a video child was actually removed.
     */
    var currentUid: String = ""
        private set

    // 缩放倍数
    val SCALE = 3f

    // 放大最大到原图
    val SCALE_MAX = 1.0f

    // 最小值与默认值
    private val SCALE_MIN_AND_NORMAL = 1.0f / 3.0f

    //是否是主展示区的大视图
    var isMainDisplayBigView = false
    override fun addOnLayoutChangeListener(listener: OnLayoutChangeListener?) {
        super.addOnLayoutChangeListener(listener)
    }

    /**
     * In share display mode super.onLayout is skipped, so FrameLayout does not place the children,
     * and the video's bounds come only from the layout call in shareScreenInit. While the saved
     * orientation differs from the current one (it starts at -1), every layout pass runs that
     * setup again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isShareDisplayView()) {
            if (saveScreenOrientation != resources.configuration.orientation) { //屏幕方向发生改变
                resetTextTureViewOnScreenSizeChanged()
            }else{
                invalidate() //ViewGroup中, 只有当你的视图内容发生改变时, 才会调用这个方法
            }
        }else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    /**
     * Only a TextureView, or any view when canScale is set, is set up again; posting to the video
     * view runs shareScreenInit after that view's pending work.
     */
    fun resetTextTureViewOnScreenSizeChanged() {
        if ((videoView is TextureView || canScale) && videoView != null){
            videoView!!.post{
                shareScreenInit()
            }
        }
    }
    /**
     * 预览手机屏幕旋转 横竖屏 确保横竖屏切换正常
     */
    var saveScreenOrientation = -1
    /**
     * Landscape is always saved, but portrait is saved only in share display mode; onLayout
     * compares against this value.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isShareDisplayView())) {
            saveScreenOrientation = resources.configuration.orientation
            resetTextTureViewOnScreenSizeChanged()
        }
    }

    /**
     * Also shows or hides the snapshot ImageView; addSurface sets it back to true on every attach.
     */
    var showSnapImg: Boolean = true
        set(value) {
            field = value
            surfaceScreenshotIv.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Uid of the last attached video; removeSurface uses it to look up the cached snapshot, and
     * removal does not clear it.
     */
    private var lastUid: String = ""
    /**
     * A new uid first drops the old snapshot image and bitmap. If the frame already has more than
     * one child, nothing is attached, and in that case lastUid stays empty after a uid change.
     * Otherwise the view is detached from its old parent and recorded. It is then added full size,
     * or in share display mode as videoView with enlarged params, touch handling and a posted
     * shareScreenInit.
     */
    fun addSurface(surfaceView: View, uid: String, isMainDisplayView: Boolean = false) {
        if (lastUid != uid) {
            lastUid = ""
            surfaceScreenshotIv.setImageBitmap(null)
            bitmap?.recycle()
            bitmap = null
        }
        if (childCount > 1) {
            return
        }
        lastUid = uid
        // Must run before addView, because Android refuses to add a view that still has a parent.
        stripView(surfaceView)
        currentVideoView = surfaceView
        currentUid = uid
        isMainDisplayBigView =isMainDisplayView
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isShareDisplayView()) {
            videoView = surfaceView
            surfaceView.post {
                shareScreenInit()
            }
            handleTouchEvent(videoView)
            addView(videoView!!, getTextTureLayoutParam())
        } else {
            addView(surfaceView, getSurfaceLayoutParam())
        }
        showSnapImg = true //默认显示截图
    }
    private var baseWidth = 0
    private var baseHeight = 0
    /**
     * The nested posts wait until the frame and the video have their sizes before reading width
     * and height. The base size is the frame size divided by 1/3. The layout box starts one frame
     * width to the left and one frame height above, and ends two widths and two heights away, so
     * its center matches the frame's. Example: a 300×200 frame gives a base of about 900×600 and
     * bounds near (-300, -200, 600, 400). setInitScale then scales the view by 1/3 around its
     * center, so it shows as 300×200 over the frame.
     */
    fun shareScreenInit() {
        post {
            baseWidth = (width /SCALE_MIN_AND_NORMAL).toInt()
            baseHeight =  (height /SCALE_MIN_AND_NORMAL).toInt()
            smallWidth = baseWidth * SCALE_MIN_AND_NORMAL
            smallHeight = baseHeight * SCALE_MIN_AND_NORMAL
            layoutLeft =((baseWidth - baseWidth / SCALE) / -2f).toInt()
            layoutTop = ((baseHeight - baseHeight / SCALE) / -2f).toInt()
            layoutRight = ((baseWidth - baseWidth / SCALE) / 2f + baseWidth / SCALE).toInt()
            layoutBottom = ((baseHeight - baseHeight / SCALE) / 2f + baseHeight / SCALE).toInt()
            videoView?.post {
                videoView?.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)
                setInitScale()
            }
        }
    }

    fun getSurfaceView() {

    }

    /**
     * Cleared by a drag of more than 10 pixels or by a second finger; ACTION_UP treats the gesture
     * as a tap only while it stays true.
     */
    var singleClick = true
    var layoutTop = 0
    var layoutLeft = 0
    var layoutRight = 0
    var layoutBottom = 0
    private var smallWidth = 0f
    private var smallHeight = 0f

    //待优化一个屏幕区分两个点触控 单个手指移动
    private var singleMoveDownX = 0f
    private var singleMoveDownY = 0f

    //双指的初始焦点
    private var downX1 = 0f
    private var downX2 = 0f
    private var downY1 = 0f
    private var downY2 = 0f


    //双指滑动时两指的距离
    private var moveDist = 0.0

    //双指按下时两指的距离
    private var oldDistance = 0.0

    //双指放大第二个点 可能不在move接收返回内  用于拦截点击事件叠加的
    private var doubleFingerEvent = false
    /**
     * Times of the first and second tap of a possible double tap, 0 when unset; the single-tap job
     * resets them after 400 ms, and a double tap resets them at once.
     */
    var firstClickTime: Long = 0
    var secondClickTime: Long = 0
    private var lastFingerUpTime = 0L


    /**
     * *设置触摸监听
     */
    //handle surfaceView touch event
    fun handleTouchEvent(surfaceView: View?) {
        // The listener returns true for every event, so the view consumes the whole gesture; each
        // event then decides from the current scale whether the parent may intercept.
        surfaceView?.setOnTouchListener(OnTouchListener { view, event ->
            val pointerCount = event.pointerCount
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    moveCount = 0
                    if (videoView?.scaleX!! <= SCALE_MIN_AND_NORMAL) { //scale小于最小值, 将拦截事件传递给父容器 处理左右滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    //单指操作或两指缩放焦点,用于记录单指点击坐标 和局部放大距离
                    singleClick = true
                    singleMoveDownX = event.x
                    singleMoveDownY = event.y

                }
                // Only the moment the second finger lands is recorded. Both finger positions and
                // their distance become the start of the pinch, and doubleFingerEvent blocks
                // one-finger panning until the final finger up.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (pointerCount == 2) {//放大缩小
                        // 多点触摸
                        singleClick= false
                        doubleFingerEvent = true
                        downX1 = event.getX(0);
                        downX2 = event.getX(1);
                        downY1 = event.getY(0);
                        downY2 = event.getY(1);

                        oldDistance = spacing(event)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    moveCount++
                    if (videoView?.scaleX!! <= SCALE_MIN_AND_NORMAL) { //scale小于最小值, 将拦截事件传递给父容器 处理左右滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }



                    when (pointerCount) {
                        1 -> {
                            // A single finger pans only after it has moved more than 10 pixels
                            // from where it went down. The offset passed is the total distance
                            // from that point, not the step since the last move.
                            if (!doubleFingerEvent &&doublePointSpace(event.getX(0),event.getY(0),singleMoveDownX,singleMoveDownY)> 10){
                                singleClick = false
                                setFormatPivot(event.getX(0) - singleMoveDownX,
                                    event.getY(0) - singleMoveDownY,pointerCount)
                            }
                        }
                        2 -> {
                            singleClick = false
                            // 多点触摸
                            moveDist = spacing(event)
                            // oldDistance is not updated during the move, so each move adds the
                            // whole change in finger distance since the pinch began, divided by
                            // the view's width. Example: with a view about 900 wide, fingers 90
                            // pixels further apart than at the start add 0.1 on every move event.
                            // The result is clamped to the range 1/3 to 0.9.
                            val scale = view.scaleX + ((moveDist - oldDistance) / view.width).toFloat()
                            if (scale < SCALE_MIN_AND_NORMAL) {
                                setScale(SCALE_MIN_AND_NORMAL)
                            } //缩小到原图
                            else if (scale > SCALE_MAX - 0.1f) {
                                setScale((SCALE_MAX - 0.1f))
                            } //放大到最大
                            else {
                                setScale(scale)
                            }
                            val newDownX1 = event.getX(0) //第一个手指X
                            val newDownX2 = event.getX(1) //第二个手指x
                            val newDownY1 = event.getY(0) //y
                            val newDownY2 = event.getY(1) //y
                            // The pivot shifts by the average of the two fingers' displacements
                            // since they went down.
                            val scaleTX1 = newDownX1 - downX1
                            val scaleTX2 = newDownX2 - downX2
                            val scaleTY1 = newDownY1 - downY1
                            val scaleTY2 = newDownY2 - downY2
                            if (scaleX > SCALE_MIN_AND_NORMAL) {
                                setFormatPivot((scaleTX1 / 2 + scaleTX2 / 2).toFloat(),
                                        (scaleTY1 / 2+ scaleTY2 / 2).toFloat(),pointerCount)
                            }
                        }

                    }
                }
                MotionEvent.ACTION_UP -> {
                    // With a 400 ms window, the first tap records its time and starts a job. If no
                    // second tap follows, the job clears both times after 400 ms and posts
                    // STARRY_USER_TOUCH_SCREEN as a single tap. A second tap 1 to 300 ms later is
                    // a double tap. One between 300 and 400 ms leaves the job to fire. After 400
                    // ms the times are already 0, so the next tap starts a new pair.
                    if (singleClick){
                        var clickDis = 400
                        var doubleDis = 1*clickDis / 4
                        if (firstClickTime == 0L) {
                            firstClickTime = TimeUtils.getNowMills()
                        } else {
                            secondClickTime = TimeUtils.getNowMills()
                        }
                        if (secondClickTime == 0L) {
                            // The job runs on GlobalScope, so its delay and post are not tied to
                            // this view; clickJob keeps it so that a double tap can cancel it.
                            clickJob = GlobalScope.launch {
                                delay(clickDis.toLong())
                                firstClickTime = 0L
                                secondClickTime = 0L
                                // 单击操作
                                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_USER_TOUCH_SCREEN, ""))

                            }
                        }

                        val pickPointX = event.getX(0)
                        val pickPointY = event.getY(0)
                        val touchDis = (secondClickTime - firstClickTime)
                        if (1 <= touchDis && touchDis <= clickDis - doubleDis) { //连续点击事件
                            if (clickJob != null && clickJob?.isActive!!) {
                                clickJob?.cancel()
                            }

                            firstClickTime = 0L
                            secondClickTime = 0L
                            val initScaleX = videoView?.scaleX?:0f
                            // Exact comparison: the video zooms in only when its scale is exactly
                            // the base 1/3, as set by setInitScale or by the pinch clamp; any
                            // other scale goes back to base.
                            if (initScaleX == SCALE_MIN_AND_NORMAL){ //为初始值 放大
                                setScale((SCALE_MAX - 0.1f));
                                // widthScale is the tap's fraction across the full video, and
                                // afterScaleX is where that point sits in the frame before the
                                // zoom. widthScale*afterWidth minus containerCenterScaleX is where
                                // the point would sit after a centered zoom to 0.9. The difference
                                // is multiplied by -pivotXRange, which is 1/(1-0.9) = 10, because
                                // moving the pivot by d moves the content by d*(1-scale). Example:
                                // for a frame 300 wide and a tap at x=675, the point moves from
                                // 225 to 352.5, the pivot shifts by -1275, and the content moves
                                // back 127.5.
                                val widthScale: Float = pickPointX / baseWidth
                                val heightScale: Float = pickPointY / baseHeight
                                val afterScaleX: Float = widthScale * width
                                val afterScaleY: Float = heightScale * height

                                val afterWidth = (videoView?.scaleX?:0f) * baseWidth
                                val afterHeight = (videoView?.scaleX?:0f) * baseHeight
                                val containerCenterScaleX = afterWidth / 2 - width / 2
                                val containerCenterScaleY = afterHeight / 2 - height / 2
                                val fullScreenPivotXHalf: Float = (baseWidth / 2).toFloat()
                                val fullScreenPivotYHalf: Float = (baseHeight / 2).toFloat()
                                val afterScale = videoView?.scaleX?:0f
                                val pivotYRange: Float = fullScreenPivotYHalf / ((baseHeight - baseHeight* afterScale) / 2)
                                val pivotXRange: Float = fullScreenPivotXHalf /
                                        ((baseWidth - baseWidth * afterScale) / 2)
                                val pivotX: Float = -1 * (widthScale * afterWidth - containerCenterScaleX - afterScaleX) * pivotXRange
                                val pivotY: Float = -1 * (heightScale * afterHeight - containerCenterScaleY - afterScaleY) * pivotYRange
                                setPivot((videoView?.pivotX?:0f) + pivotX,(videoView?.pivotY?:0f) + pivotY)
                            }else{
                                setInitScale() //恢复初始缩放
                            }

                        }
                    }

                    // Runs on every final finger up, tap or not, so the next gesture starts with
                    // the pinch state cleared.
                    doubleFingerEvent = false
                    lastFingerUpTime = System.currentTimeMillis()
                    if (pointerCount == 2) {
                        downX1 = 0f
                        downY1 = 0f
                        downX2 = 0f
                        downY2 = 0f

                    }


                }

            }
            true

        })
    }

    /**
     * Pending single-tap job from the latest first tap.
     */
    var clickJob: Job? = null

    /**
     * Clearing the frame removes only a video child; the snapshot ImageView and any other
     * non-video children stay.
     */
    override fun removeAllViews() {
        removeSurface()
    }

    /**
     * Removes at most one video child per call: a SurfaceView first, and a TextureView only when
     * no SurfaceView is found. With showSnap, the cached snapshot for lastUid is shown if
     * SurfaceViewSnapCache returns one; otherwise the current image and visibility are left as
     * they are. Without showSnap the snapshot is cleared and hidden.
     */
    fun removeSurface(showSnap: Boolean = true) {
        if (removeSur() || removeTextT()) {
            currentUid = ""
        }
        if (showSnap) {
            val bitmap = SurfaceViewSnapCache.getBitmap(lastUid)
            bitmap?.let {
                showSnapImg = true
                surfaceScreenshotIv.setImageBitmap(it)
            }
        } else {
            surfaceScreenshotIv.setImageBitmap(null)
            showSnapImg = false
        }
    }

    /**
     * Returns whether a SurfaceView child was found and removed.
     */
    private fun removeSur(): Boolean {
        val result = children.firstOrNull { it is SurfaceView }
        return if (result is SurfaceView) {
            removeView(result)
            true
        } else {
            false
        }
    }

    private fun removeTextT(): Boolean {
        val result = children.firstOrNull { it is TextureView }
        return if (result is TextureView) {
            removeView(result)
            true
        } else {
            false
        }
    }

    /**
     * Reports whether a TextureView child is present, without removing it.
     */
    private fun hasTextTureViewChild(): Boolean {
        val result = children.firstOrNull { it is TextureView }
        return result is TextureView
    }

    /**
     * Another VideoContainer parent gives up its video through removeSurface, which also shows
     * that container's snapshot; a plain FrameLayout parent just drops the view.
     */
    private fun stripView(view: View) {
        val viewParent = view.parent
        if (viewParent is VideoContainer) {
            viewParent.removeSurface()
        } else if (viewParent is FrameLayout) {
            viewParent.removeView(view)
        }
    }

    // 以双指中心为变换中心,而不是以左上角和右下角顶点为变换中心
    private   fun setFormatPivot(px:Float, py:Float,pointerCount:Int){


        // Adds the offset to the current pivot, then clamps it. Moving the pivot by d shifts the
        // scaled content by d*(1-scale). The content may shift at most half of how much its scaled
        // size exceeds the frame (base times 1/3). So each bound is the center plus or minus that
        // overhang divided by (1-scale). Example: a base width of 900 at scale 0.9 gives
        // (810-300)/2 = 255, times 10, so pivotX stays within about -2100 to 3000. At scale 1/3
        // both bounds equal the center and panning does nothing.
        val x = videoView?.pivotX?.plus(px) ?: 0f
        val y = videoView?.pivotY?.plus(py) ?: 0f
        var scale = (videoView?.scaleX?:0f)

        val maxWidth: Int = baseWidth
        val maxHeight: Int = baseHeight
        val allowMaxPivotY: Float = maxHeight / 2 + (maxHeight *scale - maxHeight * SCALE_MIN_AND_NORMAL) / 2 * ((maxHeight / 2) / ((maxHeight - maxHeight * scale) / 2))
        val allowMinPivotY: Float = maxHeight / 2 - (maxHeight * scale - maxHeight * SCALE_MIN_AND_NORMAL) / 2 * ((maxHeight / 2) / ((maxHeight - maxHeight * scale) / 2))
        val allowMaxPivotX: Float = maxWidth / 2 + (maxWidth *scale - maxWidth * SCALE_MIN_AND_NORMAL) / 2 * ((maxWidth / 2) / ((maxWidth - maxWidth * scale) / 2))
        val allowMinPivotX: Float = maxWidth / 2 - (maxWidth *scale - maxWidth * SCALE_MIN_AND_NORMAL) / 2 * ((maxWidth / 2) / ((maxWidth - maxWidth * scale) / 2))

        var currentPivotX = x
        var currentPivotY = y
        if (currentPivotY > allowMaxPivotY) {
            currentPivotY = allowMaxPivotY
        } else if (currentPivotY < allowMinPivotY) {
            currentPivotY = allowMinPivotY
        }
        if (currentPivotX > allowMaxPivotX) {
            currentPivotX = allowMaxPivotX
        } else if (currentPivotX < allowMinPivotX) {
            currentPivotX = allowMinPivotX
            if (pointerCount == 1){
                //本次滑动事件超过右侧边界,父容器接受后续滑动事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        setPivot(currentPivotX, currentPivotY)

    }

    //双指触屏 两点焦点的距离
    private fun spacing(event: MotionEvent): Double {
        // Returns 0.0 unless exactly two pointers are down; only pointers 0 and 1 are measured.
        var x: Float
        var y: Float
        var result: Double? = null
        if (event.pointerCount == 2) {
            // 得到x轴方向落差
            x = event.getX(0) - event.getX(1)
            // 得到y轴方向落差
            y = event.getY(0) - event.getY(1)
            // 根据数读勾股定理
            result = sqrt((x * x + y * y).toDouble())
        }
        return result ?: 0.0
    }

    /**
     * Straight-line distance between two points; the one-finger move uses it for the 10 pixel
     * threshold between tap and drag.
     */
    private  fun doublePointSpace(x1 :Float,y1:Float,x2 :Float,y2:Float):Double{
        var x: Float
        var y: Float
        // 得到x轴方向落差
        x = x1 - x2
        // 得到y轴方向落差
        y = y1 - y2
        // 根据数读勾股定理
        return  sqrt((x * x + y * y).toDouble())
    }


    fun setPivot(x: Float, y: Float) {
        videoView?.pivotX = x
        videoView?.pivotY = y
        videoView?.invalidate()
    }

    fun setScale(scale: Float) {
        videoView?.scaleX = scale
        videoView?.scaleY = scale
    }

    /**
     * Puts the video back to the base scale of 1/3 with the pivot at the center of the base size,
     * which makes it cover the frame exactly; shareScreenInit and a double tap on a zoomed video
     * both use it.
     */
    fun setInitScale() {
        videoView?.scaleX = SCALE_MIN_AND_NORMAL
        videoView?.scaleY = SCALE_MIN_AND_NORMAL
        setPivot(width / SCALE_MIN_AND_NORMAL / 2, height / SCALE_MIN_AND_NORMAL / 2)

    }

    /**
     * Multiplies the frame's current size by about three, matching the base size that
     * shareScreenInit computes later.
     */
    private fun getTextTureLayoutParam(): LayoutParams {
        val baseParam = getSurfaceLayoutParam()
        baseParam.width = (width / SCALE_MIN_AND_NORMAL).toInt()
        baseParam.height = (height / SCALE_MIN_AND_NORMAL).toInt()
        return baseParam
    }

    private fun getSurfaceLayoutParam(): FrameLayout.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    }

    /**
     * Kotlin binds ?: tighter than && and ||, so this reads (shareMode && (a share member exists,
     * is not the local user, and this is the main big view)) || canScale. A missing share member
     * counts as false.
     */
    private fun isShareDisplayView(): Boolean {
        return MeetingModel.shareMode && ModelManager.membersModel.shareMemberCanNull?.run {
            czurID != UserHandler.czurId.toString() && isMainDisplayBigView
        } ?: false || canScale
    }

}
