/*
 * Lists notices with a title, a formatted date and an unread dot, in either a normal mode or a
 * selection mode chosen by mSelected. In normal mode a tap marks the notice read and a long press
 * is passed on. In selection mode each row shows a checkbox, and tapping the row toggles it.
 * Checked notices are tracked as id keys in isCheckedMap, which the row handlers, setAllChecked
 * and setCheckMap all change, and which is handed to the listener with each check change or
 * selection tap. The setters that change data, mode or selection redraw every row.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.Notice
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import kotlinx.android.synthetic.main.starry_item_message.view.*

class NoticesAdapter : RecyclerView.Adapter<NoticesAdapter.InnerHodler>() {
    // Receives taps, check changes and long presses; every call site tolerates null.
    var clicklistener: OnClickListener? = null
    internal val mNoticesList = mutableListOf<Notice>()
    // Selection mode; set by reflashUI and read both at bind time and inside the click handlers.
    internal var mSelected = false
    // Set only by setAllChecked; checking single rows never changes it.
    private var isAllChecked = false // 默认不全选
    // Only key presence means checked, and each write here stores an empty string. The same
    // instance is passed to the listener and returned by getCheckMap.
    internal var isCheckedMap: LinkedHashMap<String, String> = LinkedHashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
        var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.starry_item_message, parent, false)
        return InnerHodler(view)
    }

    override fun getItemCount(): Int {
        return mNoticesList.size
    }

    override fun onBindViewHolder(holder: InnerHodler, position: Int) {
        holder?.let {
            val notice : Notice = mNoticesList[position]
            val id = notice.id.toString()
            val title = notice.title
            it.itemView.starry_item_msg_title?.text = title
            // Two-step formatting through Tools: the stamp becomes a date, then the date becomes
            // the shown time text.
            val date = Tools.getFormatDateFromStamp(notice.getTimeStr())
            var time = Tools.getFormatDateTimeForRecently(date)
            it.itemView.starry_item_msg_date?.text = time

            //隐藏未读消息
            it.itemView.msg_view?.visibility = View.INVISIBLE

            // The checkbox carries the notice id as its tag, and the map lookups compare against
            // that tag.
            if (mSelected) {
                it.itemView.msg_red_point?.visibility = View.GONE
                it.itemView.starry_msg_check?.visibility = View.VISIBLE
                it.itemView.starry_msg_check?.tag = id

                // Adds or removes this id and then reports the whole map.
                it.itemView.starry_msg_check?.setOnCheckedChangeListener { v, isChecked ->
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(it.itemView.starry_msg_check.tag)) {
                            isCheckedMap[id] = ""
                        }
                    } else {
                        if (isCheckedMap.containsKey(it.itemView.starry_msg_check.tag)) {
                            isCheckedMap.remove(id)
                        }
                    }

                    clicklistener?.onclickSel(position, isCheckedMap)
                }

                it.itemView.starry_item_message_rl?.setOnClickListener { _ ->
                    if (mSelected) {
                        // The new state is the inverse of the box, or false when the row has no
                        // box view.
                        var isChecked = it.itemView.starry_msg_check?.let {
                            !it.isChecked
                        }?:false
                        if (isChecked) {
                            if (!isCheckedMap.containsKey(it.itemView.starry_msg_check.tag)) {
                                isCheckedMap[id] = ""
                            }
                        } else {
                            if (isCheckedMap.containsKey(it.itemView.starry_msg_check.tag)) {
                                isCheckedMap.remove(id)
                            }
                        }
                        // The box is actually flipped here. This fires the change listener above,
                        // so onclickSel reaches the listener before the onclick call below.
                        it.itemView.starry_msg_check?.let {
                            it.isChecked = isChecked
                        }

                        clicklistener?.onclick(mSelected, id, title, position, isCheckedMap)
                    }
                }

                // The box state is taken from the map, so it follows setAllChecked and setCheckMap
                // across row reuse.
                it.itemView.starry_msg_check?.isChecked = isCheckedMap.containsKey(id)
            } else {
                it.itemView.msg_red_point?.visibility = View.INVISIBLE
                it.itemView.starry_msg_check?.visibility = View.GONE

                // Status 0 shows the dot; a normal-mode tap sets status to 1.
                if (notice.status == 0) {
                    it.itemView.msg_red_point?.visibility = View.VISIBLE
                } else {
                    it.itemView.msg_red_point?.visibility = View.INVISIBLE
                }

                // 双击bug优化 做是否800ms的判断
                it.itemView.starry_item_message_rl?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        val currentTime = System.currentTimeMillis()
                        // Same 800 ms gate as the member list: the last tap time is kept per view,
                        // and Checkable views always pass.
                        if (currentTime - v.lastClickTime > 800 || v is Checkable) {
                            v.lastClickTime = currentTime

                            // The mode is read again at tap time, because it may have changed
                            // since this row was bound.
                            if (!mSelected) {
                                it.itemView.msg_red_point?.visibility = View.INVISIBLE
                                it.itemView.starry_item_msg_title?.setTextColor(
                                    it.itemView.context.getColor(R.color.starry_home_text_gray_color)
                                )
                                // Updating the model keeps the read styling when the row is bound
                                // again.
                                mNoticesList[position].status = 1

                                clicklistener?.onclick(mSelected, id, title, position, isCheckedMap)
                            }
                        }
                    }
                })
                // 长按消息
                it.itemView.starry_item_message_rl?.setOnLongClickListener { v ->
                    if (!mSelected) {
                        clicklistener?.onclicklong(holder, position, id)
                    }
                    // Returns true in both modes, so the long press is consumed even when it is
                    // ignored.
                    true
                }
            }

            // Recomputed on every bind: black for status 0, gray otherwise.
            if (notice.status == 0) {
                it.itemView.starry_item_msg_title?.setTextColor(
                    it.itemView.context.getColor(R.color.title_black_color)
                )
            } else {
                it.itemView.starry_item_msg_title?.setTextColor(
                    it.itemView.context.getColor(R.color.starry_home_text_gray_color)
                )
            }
        }
    }

    private fun showDetail(title: String) {
        ToastUtils.showLong(title)
    }

    class InnerHodler(item: View) : RecyclerView.ViewHolder(item)

    // Null empties the list; isCheckedMap is left untouched.
    fun setDatas(list: List<Notice>?) {
        mNoticesList.clear()
        if (list != null) {
            mNoticesList.addAll(list)
        }
        notifyDataSetChanged()
    }

    // Switching mode leaves isCheckedMap as it is.
    fun reflashUI(selected: Boolean) {
        mSelected = selected
        notifyDataSetChanged()
    }

    // The given map becomes the live one, so later checks write into the caller's instance.
    fun setCheckMap(checkMap: LinkedHashMap<String, String>) {
        isCheckedMap = checkMap
        notifyDataSetChanged()
    }

    fun getCheckMap(): LinkedHashMap<String, String> {
        return isCheckedMap
    }

    // True adds the id of every current notice. False empties the whole map, including ids that
    // are not in the current list.
    fun setAllChecked(isAllChecked: Boolean) {
        this.isAllChecked = isAllChecked
        if (isAllChecked) {
            mNoticesList.forEach {
                isCheckedMap[it.id.toString()] = ""
            }
        } else {
            isCheckedMap.clear()
        }
        notifyDataSetChanged()
    }

    fun isSelecting(): Boolean {
        return mSelected
    }

    fun isAllChecked(): Boolean {
        return isAllChecked
    }

    fun setOnItemClickListener(clickListener: OnClickListener) {
        this@NoticesAdapter.clicklistener = clickListener
    }

    // onclick receives the notice id as accountId and the title as accountName.
    interface OnClickListener {
        fun onclick(
            select: Boolean, accountId: String,
            accountName: String, position: Int, checkedMap: LinkedHashMap<String, String>
        )

        fun onclickSel(position: Int, checkedMap: LinkedHashMap<String, String>)
        fun onclicklong(holder: InnerHodler, position: Int, accountId: String)
    }
}
