/*
 * Shows call-record members by name, coloured black or red, and passes row taps to an optional
 * listener. The rows and two display flags are held here, and each setter redraws every row. Each
 * row's colour is worked out at bind time from the member's own fields and the two flags.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailMemberModel
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import kotlinx.android.synthetic.main.starry_item_meeting_member.view.*

class MeetingDetailMemberAdapter : RecyclerView.Adapter<MeetingDetailMemberAdapter.InnerHodler>() {
    // Owned copy of the rows: setmDatas clears and refills it rather than keeping the caller's
    // list.
    private val mDatas = mutableListOf<StarryCallRecordDetailMemberModel>()
    private var isInEnterpriseFlag =
        true // 默认为true 不在企业内的成员不显示为红色
    private var isDeleteFlag = false //为true时已删除的成员显示为红色

    var onItemPickListener: OnItemPickListener? = null

    class InnerHodler(item: View) : RecyclerView.ViewHolder(item)

    interface OnItemPickListener {
        fun onItemPick(position: Int, model: StarryCallRecordDetailMemberModel)
    }

    fun setIsInEnterpriseFlag(isIn: Boolean) {
        this.isInEnterpriseFlag = isIn
        notifyDataSetChanged()
    }

    fun setIsDeleteFlag(isDel: Boolean) {
        this.isDeleteFlag = isDel
        notifyDataSetChanged()
    }

    // A null list leaves the adapter empty.
    fun setmDatas(mDatas: List<StarryCallRecordDetailMemberModel>?) {
        this.mDatas.clear()
        mDatas?.let { this.mDatas.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.starry_item_meeting_member, parent, false)
        return InnerHodler(view)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: InnerHodler, position: Int) {
        holder?.let {
            val item = mDatas[position]
            val name: String = item?.name ?: ""
            // A missing enterprise value counts as outside the enterprise.
            val isInEnterprise = item?.isInEnterprise ?: false
            //accountNo以DELETE#或000开头的为已删除人员
            val isDeleteItem = (item?.accountNo?.startsWith("DELETE#") == true
                    || item?.accountNo?.startsWith("000") == true)
            it.itemView?.starry_item_msg_title?.text = name
            // Black needs one of three inside conditions and must not be a deleted member while
            // isDeleteFlag is on. For example, accountNo DELETE#7 with isDeleteFlag true is red
            // even when isMyself is true.
            if ((isInEnterprise || isInEnterpriseFlag || item.isMyself)
                && !(isDeleteItem && isDeleteFlag)
            ) {
                it.itemView?.starry_item_msg_title?.setTextColor(
                    it.itemView.context.getColor(R.color.title_black_color)
                )
            } else {
                it.itemView?.starry_item_msg_title?.setTextColor(
                    it.itemView.context.getColor(R.color.starry_text_color_red)
                )
            }

            // 双击bug优化 做是否800ms的判断
            it.itemView.setOnClickListener { view ->
                val currentTime = System.currentTimeMillis()
                // Any Checkable view passes regardless of timing. Otherwise taps at 1000 ms and
                // 1500 ms on the same view drop the second, because 500 is not over 800.
                if (currentTime - view.lastClickTime > 800 || view is Checkable) {
                    view.lastClickTime = currentTime

                    onItemPickListener?.let {
                        it.onItemPick(position, item)
                    }
                }
            }
        }
    }
}
