/*
 * Lets a mouse wheel scroll a bound WebView sideways shortly after left Shift. The first WebView
 * in a newly added child subtree is bound and is unbound when it or an ancestor is removed. Key
 * dispatch records Shift times, which motion dispatch reads.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

class ScrollWebFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {

    companion object{
        private const val TAG = "ScrollWebFrameLayout"
        private const val SHIFT_THRESHOLD = 70
        private const val SCROLL_THRESHOLD = 200
        private const val SCROLL_STEP_PX = 50
    }

    private var innerWebView: WebView? = null

    private var lastShiftPress = 0L
    /**
     * True only within 70 ms of the last left-Shift key event of any action.
     */
    private val respondToShift:Boolean
        get() = System.currentTimeMillis().minus(lastShiftPress) <= SHIFT_THRESHOLD

    fun bindWebView(webView: WebView){
        innerWebView = webView
    }

    fun unBindView(){
        innerWebView = null
    }

    private var lastScrollTime = 0L

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
            lastShiftPress = System.currentTimeMillis()
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return innerWebView?.let { wv ->
            if (event?.action == MotionEvent.ACTION_SCROLL) {
                // A scroll 200 ms or more after the previous one is consumed without scrolling;
                // only closely spaced follow-ups can move the page.
                if (System.currentTimeMillis().minus(lastScrollTime) >= SCROLL_THRESHOLD) {
                    lastScrollTime = System.currentTimeMillis()
                    return@let true
                } else {
                    lastScrollTime = System.currentTimeMillis()
                    if (respondToShift) {
                        // Step is 50 px times the sign times 2 - (0.5/s² + 0.5): s = 1 gives 50
                        // px, s = 2 gives 68 px, larger values approach 100 px; s = 0 gives NaN,
                        // which toInt makes 0.
                        val scroll = event.getAxisValue(9)
                        // 缓动函数
                        wv.scrollBy(
                            (
                                     (2 - (Math.pow(Math.abs(scroll).toDouble(), -2.0) * 0.5 + 0.5))
                                     *   (scroll / Math.abs(scroll))
                                    * SCROLL_STEP_PX).toInt(), 0)

                        return@let true
                    }
                }
            }
            // Reached without a recent Shift; with no bound WebView the event also goes to normal
            // dispatch.
            super.dispatchGenericMotionEvent(event)
        }?:super.dispatchGenericMotionEvent(event)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        bindWebViewWhenAdd(child)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        unbindWebViewWhenRemove(child)
    }

    /**
     * Depth-first search that binds the first WebView found and stops; onViewAdded fires only for
     * direct children, so a WebView nested later is not picked up.
     */
    private fun bindWebViewWhenAdd(view: View?):Boolean {
        if (view is WebView) {
            bindWebView(view)
            return true
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (bindWebViewWhenAdd(view.getChildAt(i))) return true
            }
            return false
        }
        return  false
    }

    /**
     * True stops the search once nothing is bound or the bound WebView is found by identity in the
     * removed subtree.
     */
    private fun unbindWebViewWhenRemove(view: View?):Boolean{
        if (innerWebView == null) {
            return true
        }
        if ( view == innerWebView){
            unBindView()
            return true
        }
        if (view is ViewGroup) {
            for(i in 0 until view.childCount) {
                if (unbindWebViewWhenRemove(view.getChildAt(i))) return true
            }
            return false
        }
        return false
    }
}
