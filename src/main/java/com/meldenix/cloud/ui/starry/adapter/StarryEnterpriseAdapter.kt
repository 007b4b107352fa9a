/*
 * Shows a list of enterprises in a RecyclerView, each row with the name, a one-letter icon and a
 * state area chosen from joinStatus and expired. A tap on the icon, title or row body reports a
 * pick; the reject and join buttons report to their own listeners. Taps on each view are throttled
 * to one per 800 ms using a last-click time stored on that view. setmDatas swaps the whole list
 * and rebinds every row, and the listeners are read when a tap happens, so they can be set before
 * or after data arrives.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import kotlinx.android.synthetic.main.starry_item_company.view.*

class StarryEnterpriseAdapter(private val activity: Activity, datas: List<StarryEnterpriseModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemPickListener: OnItemPickListener? = null
    private var onItemPickRejectListener: OnItemPickRejectListener? = null
    private var onItemPickJoinListener: OnItemPickJoinListener? = null

    private var mDatas: List<StarryEnterpriseModel> = datas
    private var mContext: Context = Utils.getApp().applicationContext

    // Runs after the property initializers, so the activity's application context replaces the one
    // taken from Utils.
    init {
        mContext = activity.applicationContext
    }

    // Starts with no rows; setmDatas supplies them later.
    constructor(activity: Activity) : this(activity, emptyList())

    // Keeps the given list as is and redraws every row, since no finer change notification is
    // sent.
    fun setmDatas(datas: List<StarryEnterpriseModel>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    // Passing null turns off the pick callbacks without removing the click handlers.
    fun setOnItemPickListener(onItemPickListener: OnItemPickListener?) {
        this.onItemPickListener = onItemPickListener
    }

    fun setOnItemPickRejectListener(onItemPickRejectListener: OnItemPickRejectListener?) {
        this.onItemPickRejectListener = onItemPickRejectListener
    }

    fun setOnItemPickJoinListener(onItemPickJoinListener: OnItemPickJoinListener?) {
        this.onItemPickJoinListener = onItemPickJoinListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(activity)
            .inflate(R.layout.starry_item_company, parent, false)
        return NormalHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NormalHolder).itemView.apply {
            val data = mDatas[position]
            val name = data.enterpriseName
            val joinStatus = data.joinStatus
            val expired = data.expired

            starry_item_company_title.text = name
            // Requires a name of at least one character, or substring throws.
            starry_item_company_icon.text = name.substring(0, 1)

            // Rows are recycled, so every state view and the alpha are reset before one branch
            // turns its parts back on; without this, a dimmed or expired row would leave its look
            // on the next data bound there.
            starry_item_company_btn_ll.visibility = View.GONE
            starry_item_company_arrow?.visibility = View.GONE
            starry_item_company_expried_tv?.visibility = View.GONE
            alpha = 1.0f

            // joinStatus "2" and not expired shows only the arrow; expired shows the label and
            // arrow at 0.4 alpha whatever the status; anything else, for example status "1" and
            // not expired, shows the button row.
            if (joinStatus == "2" && !expired) {
                starry_item_company_arrow.visibility = View.VISIBLE
            } else if (expired) {
                starry_item_company_expried_tv?.visibility = View.VISIBLE
                starry_item_company_arrow?.visibility = View.VISIBLE
                alpha = 0.4f
            } else {
                starry_item_company_btn_ll.visibility = View.VISIBLE
            }

            starry_item_company_icon?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // With a last accepted tap at 1000 ms, a tap at 1500 differs by 500 and is
                // ignored, while one at 1900 differs by 900, runs and stores 1900. Checkable views
                // skip the wait, and the icon, title and row body each keep their own time.
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    if (null != onItemPickListener) {
                        // position and data are captured at bind time, so the callback gets the
                        // row as it was last bound.
                        onItemPickListener?.onItemPick(position, data)
                    }
                }
            }

            starry_item_company_title?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    if (null != onItemPickListener) {
                        onItemPickListener?.onItemPick(position, data)
                    }
                }
            }

            starry_item_company_rl?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    if (null != onItemPickListener) {
                        onItemPickListener?.onItemPick(position, data)
                    }
                }
            }

            // The handler is set on every row, but the button can only be seen in the join or
            // reject state.
            starry_item_company_reject_btn?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    if (null != onItemPickRejectListener) {
                        onItemPickRejectListener?.onItemPickReject(position, data)
                    }
                }
            }

            starry_item_company_join_btn?.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(currentTimeMillis)
                    if (null != onItemPickJoinListener) {
                        onItemPickJoinListener?.onItemPickJoin(position, data)
                    }
                }
            }

            // Hides the divider under the last row only; itemCount is the current list size.
            company_list_line?.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    // Holds only the row view; the row's child views are looked up through itemView.
    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // A fun interface, so callers can pass a lambda.
    fun interface OnItemPickListener {
        fun onItemPick(position: Int, enterprise: StarryEnterpriseModel)
    }

    fun interface OnItemPickRejectListener {
        fun onItemPickReject(position: Int, enterprise: StarryEnterpriseModel)
    }

    fun interface OnItemPickJoinListener {
        fun onItemPickJoin(position: Int, enterprise: StarryEnterpriseModel)
    }
}
