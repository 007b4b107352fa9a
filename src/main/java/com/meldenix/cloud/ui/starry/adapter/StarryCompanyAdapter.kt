/*
 * Shows a list of StarryEnterpriseModel entries as RecyclerView rows and reports a tapped row to
 * an optional OnItemPickListener. setmDatas swaps in the whole list and redraws every row.
 * onBindViewHolder then fills each row's title and first-letter badge, attaches a click handler,
 * and sets the arrow and expired label from the model's expired flag and joinStatus.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class StarryCompanyAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mDatas: List<StarryEnterpriseModel>
    private var mContext: Context
    /**
     * Read when a click happens, so it can be set after binding; a click with no listener still
     * records its time but reports nothing.
     */
    var onItemPickListener: OnItemPickListener? = null

    init {
        mDatas = emptyList()
        mContext = Utils.getApp().applicationContext
        mContext = activity.applicationContext
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws every row; getItemCount and
     * binding read this list directly.
     */
    fun setmDatas(datas: List<StarryEnterpriseModel>) {
        this.mDatas = datas
        notifyDataSetChanged()
    }

    interface OnItemPickListener {
        fun onItemPick(position: Int, enterprise: StarryEnterpriseModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.starry_item_select_company_list, parent, false)
        return NormalHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalHolder = holder as NormalHolder
        val model = mDatas[position]

        val enterpriseName = model.enterpriseName
        normalHolder.itemView.findViewById<TextView>(R.id.starry_item_company_title)
                ?.text = enterpriseName
        normalHolder.itemView.findViewById<TextView>(R.id.starry_item_company_icon)?.apply {
            text = enterpriseName.substring(0, 1)
        }

        // Ignore repeated clicks within 800 ms
        normalHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // The gap must be strictly greater than 800 ms, and a Checkable view skips the
                // check. For example, with the last click at 1000, a click at 1500 gives 500 and
                // is dropped, while a click at 1900 gives 900 and passes.
                if (currentTime - v.getLastClickTime() > 800 || v is Checkable) {
                    v.setLastClickTime(currentTime)
                    if (onItemPickListener != null) {
                        // position and model are captured when the row is bound, so the callback
                        // gets the values from that bind.
                        onItemPickListener?.onItemPick(position, model)
                    }
                }
            }
        })

        val joinStatus = model.joinStatus
        // Only an entry that is not expired and has joinStatus "2" shows the arrow and passes true
        // to setViewButtonEnable. Expired is checked first, whatever the joinStatus. Every branch
        // sets both views because recycled rows would otherwise keep an earlier row's state.
        if (model.expired) {
            normalHolder.itemView.findViewById<ImageView>(R.id.starry_item_company_arrow)?.apply { visibility = View.GONE }
            normalHolder.itemView.findViewById<TextView>(R.id.starry_item_company_expried_tv)?.apply {
                visibility = View.VISIBLE
            }
            Tools.setViewButtonEnable(normalHolder.itemView, false)
        } else if (joinStatus != "2") {
            normalHolder.itemView.findViewById<ImageView>(R.id.starry_item_company_arrow)?.apply { visibility = View.GONE }
            normalHolder.itemView.findViewById<TextView>(R.id.starry_item_company_expried_tv)?.apply {
                visibility = View.GONE
            }
            Tools.setViewButtonEnable(normalHolder.itemView, false)
        } else {
            normalHolder.itemView.findViewById<ImageView>(R.id.starry_item_company_arrow)?.apply { visibility = View.VISIBLE }
            normalHolder.itemView.findViewById<TextView>(R.id.starry_item_company_expried_tv)?.apply {
                visibility = View.GONE
            }
            Tools.setViewButtonEnable(normalHolder.itemView, true)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }


    /**
     * Holds no view references; onBindViewHolder looks up each view by id on every bind.
     */
    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
