/*
 * Shows a fragment as a floating panel over the current activity's content view, then animates it
 * to a position taken either from screen gravity or from another view's place in the window. The
 * show overloads store the placement parameters and the animation direction, then add the fragment
 * in a transaction. onCreateView wraps the subclass layout in the float container and a
 * SwipeBackLayout, hides it, and waits for the first global layout. Once sizes are known,
 * onGlobalLayout computes locationX and locationY and slides or scales the panel in. dismiss plays
 * the mirrored exit animation, and its end listener removes the fragment and calls
 * dismissListener.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.hideKeyboard
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.invisible
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.show
import com.meldenix.cloud.ui.starry.meeting.fragment.swipview.SwipeBackLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 浮动Fragment
 *
 * @param bgDark 是否显示半透明黑色背景
 * @param outSideDismiss 点击外部是否dismiss 默认false
 * @param outSideClick 是否允许点击外部区域(不拦截外部点击) 默认false
 */
abstract class FloatFragment constructor(
    val bgDark: Boolean = false,
    private val outSideDismiss:Boolean = false,
    private val outSideClick:Boolean =false
) : BaseFragment(), BackPressedListener, ViewTreeObserver.OnGlobalLayoutListener {

    private val logTag: String by lazy {
        "FloatFragment"
    }

    /**
     * Always false here; a subclass overrides this to change how back presses are treated.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * The inflated getLayoutId() content, a child of the float root; it is assigned only when
     * onCreateView builds a new view, so later calls reuse the first instance.
     */
    private lateinit var subView: View

    /**
     * Tag passed to add(); when showSingle is true, a fragment already under this tag is removed
     * in the same transaction that adds this one.
     */
    protected open val floatTag: String? = null

    protected open val showSingle = false

    /**
     * Placement inputs set by the show overloads and read in onGlobalLayout; they are never
     * cleared, so if both are set, the screen calculation runs second and overwrites the
     * view-based one.
     */
    private var params: ByViewParams? = null
    private var byScreenParams: ByScreenParams? = null
    /**
     * Target x/y of subView in its parent, or LOCATION_BY_GRAVITY to leave that axis to
     * FrameLayout gravity; both stay 0 when no parameters were given.
     */
    private var locationX = 0f
    private var locationY = 0f

    /**
     * Invoked by removeSelf after the remove transaction is committed; the setter returns this so
     * it can be chained before show().
     */
    var dismissListener: (() -> Unit)? = null
    fun setOnDismissListener(dismissListener: () -> Unit): FloatFragment {
        this.dismissListener = dismissListener
        return this
    }

    private var swipeBackLayout: SwipeBackLayout? = null

    /**
     * Builds a new SwipeBackLayout around the root each time; a finished swipe runs the animated
     * dismiss, and a starting swipe pops the activity back stack.
     */
    private fun attachSwipe(rootView: View?): View? {
        swipeBackLayout = SwipeBackLayout(activity).apply {
            setOnSwipeFinishListener(object : SwipeBackLayout.OnSwipeFinishListener {
                override fun swipeFinish() {
                    Log.i("Morgan", "FloatFragment.attachSwipe.swipeFinish")
                    dismiss()
                }

                override fun swipeStart() {
                    activity?.supportFragmentManager?.popBackStack()
                }

            })
        }
        swipeBackLayout?.addView(rootView)
        swipeBackLayout?.setModel(model)
        swipeBackLayout?.setComputeScrollFinish(false)
        return swipeBackLayout
    }

    /**
     * mContainer caches the root across view recreation; the reuse branch only detaches it from
     * its old parent, because a view with a parent cannot be added again, and no new layout
     * listener is registered there.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        beforeCreateView()
        if (mContainer == null) {
            //create new view
            val rootView = inflater.inflate(R.layout.meeting_fragment_float, container, false) as ViewGroup
            subView = inflater.inflate(getLayoutId(), rootView, false)
            rootView.addView(subView)
            subView.invisible()
            // A clickable content view consumes its own taps, so they do not fall through to
            // floatOutSide behind it.
            subView.isClickable = true
            // Positioning needs measured widths and heights, so it waits for the first layout
            // pass.
            subView.viewTreeObserver.addOnGlobalLayoutListener(this)
            mContainer = rootView
        } else {
            //reuse cache
            if (mContainer?.parent != null) {
                val parent = mContainer?.parent as ViewGroup
                parent.removeView(mContainer!!)
            }
        }
        // The returned view is the swipe layout, so requireView() is that layout; the findViewById
        // lookups below still reach the float container's children inside it.
        return attachSwipe(mContainer)
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    override fun initView() {
        super.initView()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // When outside clicks are blocked, floatOutSide consumes every tap and dismisses only if
        // outSideDismiss is set; otherwise it is made non-clickable so touches reach what lies
        // below.
        if (!outSideClick){
            requireView().findViewById<FrameLayout>(R.id.floatOutSide).setOnClickListener {
                if (outSideDismiss){
                    dismiss()
                }
            }
        }else{
            requireView().findViewById<FrameLayout>(R.id.floatOutSide).isClickable = false
        }
    }

    /**
     * Pairs with the registration in initView so the bus drops this fragment once its view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any exception, for example requireActivity() on a detached fragment or commit() after state
     * is saved, is swallowed; in that case dismissListener is not invoked.
     */
    private fun removeSelf() {
        try {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            dismissListener?.invoke()
        } catch (e: Exception) {
        }
    }

    /**
     * Exit timing is 250 ms with acceleration, and the end listener removes the fragment, so every
     * animated exit ends in removeSelf.
     */
    private fun ViewPropertyAnimator.defOut(): ViewPropertyAnimator {
        return this.setDuration(250).setInterpolator(outInterpolator)
            .setListener(endListener)
    }

    private fun ViewPropertyAnimator.defIn(): ViewPropertyAnimator {
        return this.setDuration(250).setInterpolator(enterInterpolator)
    }

    /**
     * Set by show and read by both moveToLocation and dismiss, so the exit runs in the same
     * direction as the entry.
     */
    private var anim = AnimDirection.BOTTOM
    private val enterInterpolator = DecelerateInterpolator()
    private val outInterpolator = AccelerateInterpolator()

    private val model = SwipeBackLayout.MODEL_BOTTOM

    private val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeSelf()
        }
    }

    /**
     * Centered on screen; the ByScreenParams overload supplies its default SCALE animation.
     */
    open fun show() {
       show(ByScreenParams.center())
    }

    /**
     * Adds the fragment over android.R.id.content of the current activity; commitAllowingStateLoss
     * does not throw after state is saved, and because the commit is deferred, onShow runs before
     * the view exists.
     */
    fun show(anim: AnimDirection) {
        this.anim = anim
        CZURAtyManager.currentActivity().run {
            val transaction = supportFragmentManager.beginTransaction()
            if (showSingle && floatTag != null) {
                // Close Others
                supportFragmentManager.findFragmentByTag(floatTag)?.let { transaction.remove(it) }
            }
            transaction.add(android.R.id.content, this@FloatFragment, floatTag)
                .commitAllowingStateLoss()
        }
        onShow()
    }

    fun show(byScreenParams: ByScreenParams, anim: AnimDirection = AnimDirection.SCALE) {
        this.byScreenParams = byScreenParams
        show(anim)
    }

    fun show(byViewParams: ByViewParams, anim: AnimDirection = AnimDirection.BOTTOM) {
        params = byViewParams
        show(anim)
    }

    protected open fun onDismiss(){}
    protected open fun onShow(){}
    /**
     * Skips the exit animation; if the view is already gone, requireView() throws and nothing is
     * removed or reported.
     */
    fun dismissImmediate() {
        try {
            hideKeyboard(requireView().windowToken)
            removeSelf()
            onDismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Disabling the content and the outside area stops taps during the exit animation from
     * reaching their click handlers; onDismiss runs as soon as the animation starts, not when the
     * fragment is removed.
     */
    fun dismiss() {
        hideKeyboard(requireView().windowToken)
        subView.isEnabled = false
        requireView().findViewById<FrameLayout>(R.id.floatOutSide).isEnabled = false
        if (bgDark) {
            dismissDarkBg()
        }
        when (anim) {
            AnimDirection.LEFT -> {
                // Moves x to minus the width, so the panel ends fully past the left edge; the TOP,
                // RIGHT and BOTTOM cases do the same past their own edges.
                subView.animate().x(-subView.width.toFloat()).defOut()
            }
            AnimDirection.TOP -> {
                subView.animate().y(-subView.height.toFloat()).defOut()
            }
            AnimDirection.RIGHT -> {
                subView.animate().x(requireView().findViewById<FrameLayout>(R.id.floatOutSide).width.toFloat()).defOut()
            }
            AnimDirection.BOTTOM -> {
                subView.animate().y(requireView().findViewById<FrameLayout>(R.id.floatOutSide).height.toFloat()).defOut()
            }
            AnimDirection.SCALE -> {
                subView.animate().scaleX(0.4f).scaleY(0.4f).z(0f).alpha(0.5f).defOut()
            }
            AnimDirection.NONE -> {
                removeSelf()
            }
        }
        onDismiss()
    }

    /**
     * Runs once, because the listener removes itself; positions are computed from measured sizes,
     * and showing and moving are posted to run later on the UI thread.
     */
    override fun onGlobalLayout() {
        if (bgDark) {
            showDarkBg()
        }
        subView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        params?.run {
            calculateLocationByView(this)
        }
        byScreenParams?.run {
            calculateLocationByScreen(this)
        }
        subView.post {
            subView.show()
            moveToLocation()
        }
    }

    /**
     * Fades the dark background from 0 to 1 over 250 ms, matching the panel's entry duration.
     */
    private fun showDarkBg() {
        requireView().findViewById<View>(R.id.floatDarkBg).show()
        requireView().findViewById<View>(R.id.floatDarkBg).alpha = 0f
        requireView().findViewById<View>(R.id.floatDarkBg).animate().alpha(1f).setDuration(250)
    }

    private fun dismissDarkBg() {
        requireView().findViewById<View>(R.id.floatDarkBg).animate().alpha(0f).setDuration(250)
    }

    /**
     * Starts the panel just outside the edge named by anim and animates one axis to its target;
     * the other axis is set directly unless it is left to gravity.
     */
    private fun moveToLocation() {
        when (anim) {
            AnimDirection.LEFT -> {
                subView.x = -subView.width.toFloat()
                if (locationY != LOCATION_BY_GRAVITY) {
                    subView.y = locationY
                }
                subView.animate().x(locationX).defIn()
            }
            AnimDirection.TOP -> {
                if (locationX != LOCATION_BY_GRAVITY) {
                    subView.x = locationX
                }
                subView.y = -subView.height.toFloat()
                subView.animate().y(locationY).defIn()
            }
            AnimDirection.RIGHT -> {
                subView.x = requireView().findViewById<FrameLayout>(R.id.floatOutSide).width.toFloat()
                if (locationY != LOCATION_BY_GRAVITY) {
                    subView.y = locationY
                }
                subView.animate().x(locationX).defIn()
            }
            AnimDirection.BOTTOM -> {
                if (locationX != LOCATION_BY_GRAVITY) {
                    subView.x = locationX
                }
                subView.y = requireView().findViewById<FrameLayout>(R.id.floatOutSide).height.toFloat()
                subView.animate().y(locationY).defIn()
            }
            AnimDirection.SCALE -> {
                if (locationX != LOCATION_BY_GRAVITY) {
                    subView.x = locationX
                }
                if (locationY != LOCATION_BY_GRAVITY) {
                    subView.y = locationY
                }
                // SCALE enters from 0.4 scale, half alpha and translationZ equal to minus the
                // elevation, and animates all of them back to their resting values.
                subView.scaleX = 0.4f
                subView.scaleY = 0.4f
                subView.translationZ = -subView.elevation
                subView.alpha = 0.5f
                subView.animate().scaleX(1f).scaleY(1f).alpha(1f).translationZ(0f).defIn()
            }
            AnimDirection.NONE -> {
                if (locationX != LOCATION_BY_GRAVITY) {
                    subView.x = locationX
                }
                if (locationY != LOCATION_BY_GRAVITY) {
                    subView.y = locationY
                }
            }
        }
    }

    /**
     * LEFT and TOP count margins from the near edge; RIGHT and BOTTOM count from the far edge, so
     * a root 1080 wide, a panel 400 wide and marginX 20 give x = 1080 - 400 - 20 = 660; CENTER
     * sets layout gravity plus a margin instead.
     */
    private fun calculateLocationByScreen(byScreenParams: ByScreenParams) {
        locationX = when (byScreenParams.gravityHorizontal) {
            ByScreenParams.GravityHorizontal.LEFT -> byScreenParams.marginX.toFloat()
            ByScreenParams.GravityHorizontal.RIGHT -> requireView().width - subView.width - byScreenParams.marginX.toFloat()
            ByScreenParams.GravityHorizontal.CENTER -> {
                val lp = subView.layoutParams as FrameLayout.LayoutParams
                addGravity(lp, Gravity.CENTER_HORIZONTAL)
                lp.leftMargin = byScreenParams.marginX
                subView.layoutParams = lp
                LOCATION_BY_GRAVITY
            }
        }
        locationY = when (byScreenParams.gravityVertical) {
            ByScreenParams.GravityVertical.TOP -> byScreenParams.marginY.toFloat()
            ByScreenParams.GravityVertical.BOTTOM -> requireView().height - subView.height - byScreenParams.marginY.toFloat()
            ByScreenParams.GravityVertical.CENTER -> {
                val lp = subView.layoutParams as FrameLayout.LayoutParams
                addGravity(lp, Gravity.CENTER_VERTICAL)
                lp.topMargin = byScreenParams.marginY
                subView.layoutParams = lp
                LOCATION_BY_GRAVITY
            }
        }
    }

    /**
     * Location picks the side of the anchor; align positions the panel along the other axis, and
     * any combination not handled yields 0.
     */
    private fun calculateLocationByView(byViewParams: ByViewParams) {
        val intArray = IntArray(2)
        // Window coordinates of the anchor view are used directly as the panel's x and y.
        byViewParams.view.getLocationInWindow(intArray)
        val leftPosition = intArray[0]
        val topPosition = intArray[1]
        val getXFromAlignHorizontal = when (byViewParams.location) {
            ByViewParams.Location.LEFT -> leftPosition - subView.width - byViewParams.marginX
            ByViewParams.Location.RIGHT -> leftPosition + byViewParams.view.width + byViewParams.marginX
            else -> 0
        }.toFloat()

        val getXFromAlignVertical = when (byViewParams.align) {
            ByViewParams.Align.LEFT -> (leftPosition + byViewParams.marginX).toFloat()
            ByViewParams.Align.RIGHT -> (leftPosition + byViewParams.view.width - subView.width - byViewParams.marginX).toFloat()
            // Centers the panel under or over the anchor: an anchor at x 100 and 200 wide with a
            // 300-wide panel gives (100 + 100 + 200) / 2 - 150 = 50, clamped to at least 0.
            ByViewParams.Align.CENTER_HORIZONTAL -> (((leftPosition + leftPosition + byViewParams.view.width) / 2f) - (subView.width / 2f)).coerceAtLeast(
                0f
            )
            else -> 0f
        }

        val getYFromAlignHorizontal = when (byViewParams.align) {
            ByViewParams.Align.TOP -> topPosition + byViewParams.marginY
            ByViewParams.Align.BOTTOM -> topPosition + byViewParams.view.height - subView.height - byViewParams.marginY
            else -> 0
        }.toFloat()

        val getYFromAlignVertical = when (byViewParams.location) {
            ByViewParams.Location.TOP -> topPosition - subView.height - byViewParams.marginY
            ByViewParams.Location.BOTTOM -> topPosition + byViewParams.view.height + byViewParams.marginY
            else -> 0
        }.toFloat()
        // For TOP and BOTTOM, x comes from align and y from location; for all other locations, x
        // comes from location and y from align, so LEFT with align BOTTOM puts the panel's bottom
        // on the anchor's bottom.
        if (listOf(ByViewParams.Location.TOP, ByViewParams.Location.BOTTOM).contains(
                byViewParams.location
            )
        ) {
            locationX = getXFromAlignVertical
            locationY = getYFromAlignVertical
        } else {
            locationX = getXFromAlignHorizontal
            locationY = getYFromAlignHorizontal
        }
    }

    /**
     * The defaults are RIGHT and CENTER; the factories below only preset the two gravities, and
     * topRight also maps offSetRight to marginX and offSetTop to marginY.
     */
    class ByScreenParams : ShowParams() {

        enum class GravityHorizontal {
            LEFT,
            RIGHT,
            CENTER
        }

        enum class GravityVertical {
            TOP,
            BOTTOM,
            CENTER
        }

        var gravityHorizontal: GravityHorizontal = GravityHorizontal.RIGHT
        var gravityVertical: GravityVertical = GravityVertical.CENTER

        companion object {

            fun center(): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.CENTER
                screenParams.gravityVertical = GravityVertical.CENTER
                return screenParams
            }
            fun bottom(): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.CENTER
                screenParams.gravityVertical = GravityVertical.BOTTOM
                return screenParams
            }

            fun right(): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.RIGHT
                screenParams.gravityVertical = GravityVertical.CENTER
                return screenParams
            }

            fun left(): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.LEFT
                screenParams.gravityVertical = GravityVertical.CENTER
                return screenParams
            }

            fun centerHorizontal(): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.CENTER
                screenParams.gravityVertical = GravityVertical.TOP
                return screenParams
            }

            fun topRight(offSetRight: Int = 0, offSetTop: Int = 0): ByScreenParams {
                val screenParams = ByScreenParams()
                screenParams.gravityHorizontal = GravityHorizontal.RIGHT
                screenParams.gravityVertical = GravityVertical.TOP
                screenParams.marginY = offSetTop
                screenParams.marginX = offSetRight
                return screenParams
            }

        }
    }

    /**
     * Both enums default to NONE, which places the panel at x 0 and y 0.
     */
    class ByViewParams(val view: View) : ShowParams() {
        enum class Location {
            LEFT,
            TOP,
            RIGHT,
            BOTTOM,
            NONE
        }

        enum class Align {
            LEFT,
            TOP,
            RIGHT,
            BOTTOM,
            NONE,
            CENTER_HORIZONTAL
        }

        var location: Location = Location.NONE
        var align: Align = Align.NONE
    }

    /**
     * Margins are added straight to view coordinates, so they are in pixels.
     */
    open class ShowParams {
        var marginX = 0
        var marginY = 0
    }

    /**
     * Chooses the entry motion and, through dismiss, the mirrored exit; NONE places the panel
     * without animation and removes it at once.
     */
    enum class AnimDirection {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        SCALE,
        NONE
    }

    companion object {

        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative one; it is used only as a
         * marker compared by equality.
         */
        private const val LOCATION_BY_GRAVITY = Float.MIN_VALUE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent) {
    }

    /**
     * -1 is FrameLayout's unset gravity, so it is replaced; otherwise the flags are ORed, so
     * CENTER_HORIZONTAL (1) followed by CENTER_VERTICAL (16) gives 17, which is CENTER.
     */
    private fun addGravity(lp: FrameLayout.LayoutParams, gravity: Int) {
        if (lp.gravity == -1) {
            lp.gravity = gravity
        } else {
            lp.gravity = lp.gravity or gravity
        }
    }
}
