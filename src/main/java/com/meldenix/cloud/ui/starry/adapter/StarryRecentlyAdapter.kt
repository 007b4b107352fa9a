/*
 * Shows call records in a RecyclerView, optionally followed by one footer row. Records enter
 * through setmDatas, which replaces the list and refreshes everything, while setFooterFivew adds
 * one extra last position that getItemViewType reports as the footer. onBindViewHolder first
 * resets each record row to default visibility and colors, then adjusts them from meetingStatus,
 * status and enter. Taps on the row and on its status button go to the OnItemPickListener
 * separately. Footer text and visibility set through setFootertext and setFooterVis only show the
 * next time the footer is bound.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.widget.BreathView
import com.meldenix.cloud.ui.starry.model.StarryCallRecordModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.lastClickTime

class StarryRecentlyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When null there is no footer row; otherwise this same View instance backs the footer holder.
     */
    private var mfooterView: View? = null
    val TYPE_NORMAL = 0
    val TYPE_FOOTER = 1
    private var recentlyTotal = 0
    /**
     * Public and mutable; setmDatas replaces its contents in place rather than swapping the list.
     */
    val mDatas: ArrayList<StarryCallRecordModel> = java.util.ArrayList<StarryCallRecordModel>()
    /**
     * The number formatted into the footer message on each footer bind.
     */
    private var mCount = 0
    /**
     * Starts as GONE, so the footer stays hidden until setFooterVis is called and the footer is
     * rebound.
     */
    private var footerCountVis = View.GONE

    inner class InnerHodler(itemView: View) :
        RecyclerView.ViewHolder(itemView)
    inner class Contactfooter(view: View) : RecyclerView.ViewHolder(view) {
        var mTextView: TextView
        init {
            mTextView = view.findViewById<View>(R.id.footer) as TextView
        }
    }

    /**
     * The footer holder wraps the stored footer view instead of inflating one; every other case
     * inflates a record row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mfooterView != null && viewType == TYPE_FOOTER) {
            Contactfooter(mfooterView!!)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.starry_item_recently, parent, false)
            InnerHodler(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer gets a white background, the message with mCount, and the stored visibility.
        if (holder is Contactfooter) {
            holder.itemView.setBackgroundResource(R.color.white)
            holder.mTextView.setText(getString(R.string.starry_recently_bottom_msg_count, mCount))
            holder.itemView.visibility = footerCountVis
        } else {
            val itemView = holder.itemView
            val model = mDatas[position]
            val meetingName = model.meetingName
            val timeStr = model.getTimeStr()
            val time = Tools.getFormatDateTimeForRecently(timeStr)
            val type: Int = model.meetingStatus
            val status = model.status
            val join = model.enter
            // Holders are recycled, so every view below is first returned to its default state;
            // otherwise a row would keep the button, dot or red title of the record it showed
            // before.
            val title: TextView = itemView.findViewById(R.id.starry_item_recently_title)
            title.text = meetingName
            val te_time: TextView = itemView.findViewById(R.id.starry_item_recently_time)
            te_time.text = time
            val points: BreathView = itemView.findViewById(R.id.starry_item_recently_red_point)
            points.visibility = View.INVISIBLE
            val ll: LinearLayout = itemView.findViewById(R.id.starry_item_recently_time_ll)
            ll.visibility = View.VISIBLE
            val te_status: TextView = itemView.findViewById(R.id.starry_item_recently_status_btn)
            te_status.visibility = View.GONE
            val nojoin: TextView = itemView.findViewById(R.id.starry_item_recently_nojoin)
            nojoin.visibility = View.GONE
            val title2: TextView = itemView.findViewById(R.id.starry_item_recently_title)
            title2.setTextColor(itemView.context.getColor(R.color.starry_text_title_color_black))
            // For meetingStatus 2 and one of six status codes, the time row is hidden and the
            // status button and breathing dot are shown. For example, isPCEnter true with status
            // "2" labels the button join_by_app, while status "1" uses the plain join label. The
            // title stays black for "6" and "7" and turns red otherwise.
            when (type) {
                2 -> when (status) {
                    "6", "7", "0", "1", "2", "8" -> {
                        val ll2: LinearLayout? =
                            itemView.findViewById(R.id.starry_item_recently_time_ll)
                        ll2?.visibility = View.GONE
                        val te_status2: TextView? =
                            itemView.findViewById(R.id.starry_item_recently_status_btn)
                        te_status2?.visibility = View.VISIBLE
                        val btn: TextView? = itemView.findViewById(R.id.starry_item_recently_status_btn)
                        if (btn != null) {
                            btn.visibility = View.VISIBLE
                            btn.setText(
                                if (model.isPCEnter && status == "2") R.string.starry_recently_join_by_app else R.string.starry_recently_join
                            )
                        }
                        val points2: BreathView? =
                            itemView.findViewById(R.id.starry_item_recently_red_point)
                        points2?.visibility = View.VISIBLE
                        if (status == "7" || status == "6") {
                            val title3: TextView? = itemView.findViewById(R.id.starry_item_recently_title)
                            title3?.setTextColor(itemView.context.getColor(R.color.starry_text_title_color_black))
                        } else {
                            val title3: TextView? = itemView.findViewById(R.id.starry_item_recently_title)
                            title3?.setTextColor(itemView.context.getColor(R.color.starry_text_color_red))
                        }
                    }
                }

                // For meetingStatus 3 with status "1", "0" or "3", the nojoin label appears and
                // the title turns red.
                3 -> when (status) {
                    "1", "0", "3" -> {
                        val nojoin2: TextView? = itemView.findViewById(R.id.starry_item_recently_nojoin)
                        nojoin2?.visibility = View.VISIBLE
                        val title3: TextView? = itemView.findViewById(R.id.starry_item_recently_title)
                        title3?.setTextColor(itemView.context.getColor(R.color.starry_text_color_red))
                    }
                }
            }
            // This runs after the when, so for any type other than 2 a record with enter false
            // also gets the nojoin label. For example, type 3 with status "5" shows the label but
            // keeps a black title.
            if (!join && type != 2) {
                val nojoin2: TextView? = itemView.findViewById(R.id.starry_item_recently_nojoin)
                nojoin2?.visibility = View.VISIBLE
            }
            // Ignore repeated clicks within 800 ms
            itemView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is kept per view, so the row and its button are throttled
                // separately. Example: with clicks at 1000, 1500 and 1900 ms, the 1500 click is
                // dropped (500 ≤ 800), and the 1900 click passes (900 > 800) because only accepted
                // clicks update the stamp. Checkable views skip the check.
                if (currentTimeMillis - itemView.lastClickTime > 800L || itemView is Checkable) {
                    itemView.lastClickTime = currentTimeMillis
                    if (onItemPickListener != null) {
                        // Uses the position captured when this row was bound.
                        onItemPickListener?.onItemPick(position, mDatas[position])
                    }
                }
            }
            val mTextView: TextView? = itemView.findViewById(R.id.starry_item_recently_status_btn)
            // The status button reports onItemButtonClick, not onItemPick, and uses its own 800 ms
            // window.
            mTextView?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - mTextView.lastClickTime > 800L || mTextView is Checkable) {
                    mTextView.lastClickTime = currentTimeMillis
                    if (onItemPickListener != null) {
                        onItemPickListener?.onItemButtonClick(position, mDatas[position])
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Without a footer view every row, including the last data row, reports TYPE_NORMAL.
        return if (mfooterView != null && position == itemCount - 1) {
            TYPE_FOOTER
        } else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return if (mfooterView != null) 1 + mDatas.size else mDatas.size
    }

    fun setTotal(total: Int) {
        recentlyTotal = total
    }

    private var onItemPickListener: OnItemPickListener? = null
    interface OnItemPickListener {
        fun onItemPick(position: Int, model: StarryCallRecordModel)
        fun onItemButtonClick(position: Int, model: StarryCallRecordModel)
    }

    /**
     * Copies the caller's items, so later changes to their list don't reach the adapter until this
     * is called again.
     */
    fun setmDatas(datas: MutableList<StarryCallRecordModel>) {
        mDatas.clear()
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * No notify call here; the new visibility applies when the footer is next bound.
     */
    fun setFooterVis(footerCountVis: Int) {
        this.footerCountVis = footerCountVis
    }

    /**
     * itemCount already counts the footer once the field is set, so itemCount - 1 is the footer's
     * index. With 5 records, the insertion is reported at 5.
     */
    fun setFooterFivew(footerView: View) {
        mfooterView = footerView
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Like setFooterVis, this stores the value without refreshing the footer.
     */
    fun setFootertext(count: Int) {
        mCount = count
    }

    /**
     * Passing null clears the listener; clicks then only update the throttle stamps.
     */
    fun setOnItemPickListener(onItemPickListener: OnItemPickListener?) {
        this.onItemPickListener = onItemPickListener
    }
}
