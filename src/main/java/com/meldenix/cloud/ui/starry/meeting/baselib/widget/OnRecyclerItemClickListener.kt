/*
 * Turns taps and long presses on RecyclerView items into callbacks that get the view holder and a
 * view under the finger. Both touch hooks store the RecyclerView, feed events to one lazily built
 * gesture detector and set the touched item's pressed state. The detector's tap and long-press
 * callbacks collect the enabled views under the point and offer each to the listener until one
 * returns true, then fall back to the item view.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

private const val TAG = "OnRecyclerItemClickListener"
class OnRecyclerItemClickListener : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Set on every touch event before the detector is used, because the lazy detector and its
     * callbacks read it.
     */
    private  lateinit var  recyclerView: RecyclerView
    /**
     * Remembered on down so that item's pressed state is cleared on up or cancel even if the
     * finger moved off it.
     */
    private var lastPressVH: RecyclerView.ViewHolder? = null

    private val mGestureDetector:GestureDetectorCompat by lazy {
        GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener())
    }

    /**
     * Defaults return false, meaning not handled; the setters return this so calls can be chained.
     */
    private var onClickListener:(holder:RecyclerView.ViewHolder, view: View)->Boolean = { _, _ -> false}
    private var onLongClickListener:(holder:RecyclerView.ViewHolder, view: View)->Boolean = { _, _ -> false}



    fun setOnClickListener(listener: (holder: RecyclerView.ViewHolder, View)-> Boolean):OnRecyclerItemClickListener{
        onClickListener = listener
        return this
    }

    fun setOnLongClickListener(listener: (holder: RecyclerView.ViewHolder, View) -> Boolean):OnRecyclerItemClickListener{
        onLongClickListener = listener
        return this
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        when (e.action){
            MotionEvent.ACTION_DOWN -> {
                getVH(rv,e)?.let {
                    it.itemView.isPressed = true
                    lastPressVH = it
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                lastPressVH?.itemView?.isPressed = false
            }
        }
        // A true result makes RecyclerView send the rest of the gesture to onTouchEvent instead of
        // its children.
        return mGestureDetector.onTouchEvent(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        recyclerView = rv
        mGestureDetector.onTouchEvent(e)
        when (e.action){
            MotionEvent.ACTION_DOWN -> {
                getVH(rv,e)?.itemView?.isPressed = true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                getVH(rv,e)?.itemView?.isPressed = false
            }
        }
    }

    private fun getVH(recyclerView: RecyclerView, e: MotionEvent):RecyclerView.ViewHolder? =
        recyclerView.findChildViewUnder(e.x, e.y)?.let { recyclerView.getChildViewHolder(it)}

    private inner class ItemTouchHelperGestureListener: GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            return child?.let {
                val vh = recyclerView.getChildViewHolder(it)
                // A disabled item gets no callback at all.
                if (vh?.itemView?.isEnabled == false){
                    return false
                }
                val clickViews = mutableListOf<View>()
                clickViewId(child, e.x, e.y, clickViews)

                // The list is deepest-first and topmost-first, so the most specific view gets the
                // first chance to handle the tap.
                clickViews.forEach {view->
                    if(onClickListener(vh, view)){
                        return true
                    }
                }
                onClickListener(vh,vh.itemView)
            }?:false
        }

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            child?.let {
                val vh = recyclerView.getChildViewHolder(it)
                if (vh?.itemView?.isEnabled == false){
                    return
                }
                val clickViews = mutableListOf<View>()
                clickViewId(child, e.x, e.y, clickViews)
                clickViews.forEach {view->
                    if(onLongClickListener(vh, view)){
                        return
                    }
                }
                onLongClickListener(vh,vh.itemView)
            }
        }

        /**
         * Walks children from last to first, shifting the point into each child's parent space by
         * subtracting the group's left and top; e.g. a tap at (40, 320) on an item with top 300 is
         * tested as (40, 20) against a button spanning 20..100 by 10..40, which matches. A
         * disabled view prunes its whole subtree.
         */
        private fun clickViewId(view: View, x:Float, y:Float, clickViews:MutableList<View>){
            if (!view.isEnabled){
                return
            }

            if (view is ViewGroup){
                for (i in view.childCount-1 downTo 0){
                    view.getChildAt(i)?.let { clickViewId(it, x-view.left, y-view.top, clickViews) }
                }
            }

            if (x in view.left.toFloat()..view.right.toFloat() && y in view.top.toFloat()..view.bottom.toFloat()){
                clickViews.add(view)
            }
        }

    }
}
