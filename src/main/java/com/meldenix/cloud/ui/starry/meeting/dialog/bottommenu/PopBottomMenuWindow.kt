/*
 * Builds a full-screen popup that slides up from the bottom with an optional title, a list of text
 * choices and a cancel label. The constructor inflates the layout and wires the list, the adapter
 * and the PopupWindow through initView. Callers then pass rows with setDatasList, may call
 * setLastItemIsRed, and finish with show and dismiss. A row tap goes from MyAdapter's
 * OnClickListener back into the window, which records the tapped index and text. The cancel label
 * and outer container are public, so callers attach their own handlers to them.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.czurutils.log.logI

class PopBottomMenuWindow(layoutInflater: LayoutInflater, weight: Int, height: Int) {

    private var mPopWindow: PopupWindow? = null
    private var bottom_menu_title: TextView? = null
    var bottom_menu_cancel: TextView? = null
    private var dialog_cl: ConstraintLayout? = null
    var popup_window_dialog_cl: ConstraintLayout? = null
    private var bottom_menu_title_ll: LinearLayout? = null
    private var mView: View? = null
    private var mListView: RecyclerView ?= null
    /**
     * Kept so that the flag given before or after initView reaches the adapter; setLastItemIsRed
     * updates both copies.
     */
    private var isLastItemIsRed = false

    val mAdapter = MyAdapter()
    private var datasList = mutableListOf<String>()
    /**
     * Filled by the adapter's click callback; selectIndex stays -1 and selectValue stays empty
     * until a row is tapped.
     */
    private var selectValue = ""
    private var selectIndex = -1

    init {
        initView(layoutInflater, weight, height)
    }

    fun setDatasList(list: MutableList<String>, title: String?, cancelName: String?) {
        // The header row is hidden for null, empty or the literal text "null", so a value built
        // from a null string still counts as no title. `or` evaluates both sides, and that is
        // harmless here.
        if (title.isNullOrEmpty() or (title == "null")) {
            bottom_menu_title_ll?.visibility = View.GONE
        } else {
            bottom_menu_title?.text = title?:""
            bottom_menu_title_ll?.visibility = View.VISIBLE
        }
        // A null cancelName leaves the label the layout already shows.
        cancelName?.let { bottom_menu_cancel?.text = it }
        // The same list object is shared with the adapter, so later changes by the caller show up
        // after the next notify call.
        datasList = list
        mAdapter.setDatas(list)
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun initView(layoutInflater: LayoutInflater, w: Int, h: Int) {
        val view = layoutInflater.inflate(R.layout.starry_pop_bottom_menu_window, null)
        mView = view

        dialog_cl = view.findViewById(R.id.dialog_cl) as ConstraintLayout
        bottom_menu_title = view.findViewById(R.id.bottom_menu_title) as TextView
        bottom_menu_title_ll = view.findViewById(R.id.bottom_menu_title_ll) as LinearLayout
        bottom_menu_cancel = view.findViewById(R.id.bottom_menu_cancel) as TextView

        mListView = view.findViewById(R.id.recycleList)
        popup_window_dialog_cl = view.findViewById(R.id.popup_window_dialog_cl) as ConstraintLayout

        // At this point the flag is still its default false, unless a subclass changes it; later
        // calls go through setLastItemIsRed.
        mAdapter.setLastItemIsRed(isLastItemIsRed)
        mAdapter.setOnItemClickListener(object : MyAdapter.OnClickListener {
            override fun onclick(position: Int, item: String) {
                logI("mAdapter.setOnItemClickListener.position=$position,item=$item")
                selectIndex = position
                selectValue = item
            }
        })


        if (mListView != null){

            with(mListView!!){
                isVerticalScrollBarEnabled = false
                val lm = LinearLayoutManager(context)
                lm.orientation = LinearLayoutManager.VERTICAL//设置成垂直
                layoutManager = lm
                adapter = mAdapter
            }
        }


        // The w and h given here are replaced by MATCH_PARENT below, so the popup always fills the
        // screen and the layout positions the visible sheet.
        mPopWindow = PopupWindow(view, w, h)
        // Focusable plus outside-touchable lets a tap outside the content or the back key close
        // the popup.
        mPopWindow?.isFocusable = true

        mPopWindow?.isOutsideTouchable = true
        mPopWindow?.animationStyle = R.style.BottomSheetAnimation
        mPopWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT

    }

    fun dismiss() {
        if (mPopWindow != null) {
            mPopWindow!!.dismiss()
        }
    }

    @SuppressLint("WrongConstant")
    fun show() {
        if (mPopWindow != null) {
            // 导航栏使用浅色样式（0x10）
            val window = (mView!!.context as Activity).window
            // OR-ing keeps the flags already set on the decor view. The cast needs the inflater's
            // context to be an Activity, or it throws.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            // Any view in the hierarchy supplies the window token; Gravity.BOTTOM with zero
            // offsets anchors the popup to the bottom edge.
            mPopWindow!!.showAtLocation(mView!!, Gravity.BOTTOM, 0, 0)
        }
    }

    fun setLastItemIsRed(b: Boolean) {
        isLastItemIsRed = b
        // No notify call is made, so rows already bound keep their colour until they are bound
        // again.
        mAdapter.setLastItemIsRed(isLastItemIsRed)
    }


    /**
     * Binds each string to a row's title_tv and reports taps on the row container with the
     * position and text captured at bind time.
     */
    class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>() {

        private var isLastItemIsRed: Boolean = false
        private var datasList: MutableList<String> = mutableListOf()
        var clicklistener: OnClickListener? = null

        fun setDatas(datas: MutableList<String>){
            datasList = datas
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.starry_pop_bottom_menu_item,parent,false)
            return InnerHodler(v)
        }

        override fun getItemCount(): Int {
            return datasList.size
        }

        override fun onBindViewHolder(holder: InnerHodler, position: Int) {
            val item = datasList[position]
            holder.itemView.findViewById<TextView?>(R.id.title_tv)?.text = item

            // Only the last row (index size - 1) is coloured red, and only when the flag is set.
            // For 3 items, that is position 2.
            if (position == datasList.size -1){
                if (isLastItemIsRed){
                    holder.itemView.findViewById<TextView?>(R.id.title_tv)?.setTextColor(
                        Utils.getApp().getColor(R.color.starry_text_color_red))
                }
            }

            // The listener is read when the tap happens, so setOnItemClickListener may be called
            // after binding.
            holder.itemView.findViewById<ConstraintLayout?>(R.id.starry_message_change_cl)?.setOnClickListener {
                clicklistener?.onclick(position, item)
            }

        }

        inner class InnerHodler(itemView: View): RecyclerView.ViewHolder(itemView){

        }

        interface OnClickListener{
            fun onclick(position: Int, item: String)
        }
        fun setOnItemClickListener(listener: OnClickListener) {
            this.clicklistener = listener
        }

        fun setLastItemIsRed(lastItemIsRed: Boolean) {
            isLastItemIsRed = lastItemIsRed
        }

        /**
         * Uses the position as the id, so the id follows the slot, not the item.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }


    /**
     * The Drawable replaces the background of dialog_cl, the inner container, not the full-screen
     * root.
     */
    fun setBackground(drawableResId: Drawable) {
        if (dialog_cl != null) {
            dialog_cl?.background = drawableResId
        }
    }

    fun setBackgroundColor(colorResId: Int) {
        if (dialog_cl != null) {
            // The Int goes straight to setBackgroundColor, so it must be a colour value, not a
            // resource id.
            dialog_cl?.setBackgroundColor(colorResId)
        }
    }

}
