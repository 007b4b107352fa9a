/*
 * Shows the entries of one directory in a list where tapping a folder is reported to a listener
 * and tapping a file toggles its selection. setData diffs the new entries against the old by
 * absPath, swaps them into items, empties selectedItems and then dispatches the updates, so every
 * new listing starts with nothing selected. onBindViewHolder draws either a folder arrow or a
 * selection icon and installs a debounced click handler that forwards folders to
 * onItemClickListener and adds files to or removes them from selectedItems, which getSelectList
 * exposes. initPopup builds a tip popup next to a given view and ties it to that view's lifecycle
 * owner when one exists.
 */
package com.meldenix.cloud.ui.belnenex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.myentity.BrowserFileType
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.utils.ObservableList
import com.meldenix.cloud.ui.belnenex.widget.IconImageView
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurwma.widget.popup.BasePopup
import com.meldenix.czurwma.widget.popup.WPopParams

class FileBrowserAdapter : RecyclerView.Adapter<FileBrowserAdapter.MyViewHolder>() {

    /**
     * Backing list for the rows, replaced only as a whole in setData; getData hands out this same
     * mutable list, so a caller sees later replacements.
     */
    private val items = mutableListOf<FileBrowserEntity.FileEntity>()

    /**
     * Files the user has picked; emptied on every setData, and a public var, so a caller may also
     * swap in another list.
     */
    var selectedItems = ObservableList<FileBrowserEntity.FileEntity>()


    /**
     * 这个set即使数据为空 也是可以使用的
     */
    fun setData(newItems: List<FileBrowserEntity.FileEntity>) {
        // The diff must run before items is cleared, because MyDiffCallback reads the very same
        // list object as its old contents.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Clearing the selection before dispatching means the rows rebound below already show the
        // deselected icon.
        cleanSelectList()

        diffResult.dispatchUpdatesTo(this)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val file_name_tv = itemView.findViewById<TextView>(R.id.file_name_tv)
        val file_type_iv = itemView.findViewById<IconImageView>(R.id.file_type_iv)
        val selected_iv = itemView.findViewById<ImageView>(R.id.selected_iv)
        val arrow_iv = itemView.findViewById<ImageView>(R.id.arrow_iv)
    }

    internal var onItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, fileEntity: FileBrowserEntity.FileEntity)
    }

    /**
     * Rows are matched by absPath, and since contents never count as equal, every kept row is
     * rebound: old [a, b] to new [a, c] gives a change for a, a removal of b and an insertion of
     * c.
     */
    private class MyDiffCallback(
        private val oldItems: List<FileBrowserEntity.FileEntity>,
        private val newItems: List<FileBrowserEntity.FileEntity>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].absPath == newItems[newItemPosition].absPath
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }

    fun getData(): List<FileBrowserEntity.FileEntity> {
        return items
    }


    fun cleanSelectList() {
        selectedItems.clear()
    }

    fun getSelectList(): List<FileBrowserEntity.FileEntity> = selectedItems


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_browser_file_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val entity = items[position]
        holder.file_name_tv.text = entity.name
        holder.file_type_iv.changeIconByEntity(entity)
        if (entity.fileType == BrowserFileType.FOLDER.typeName) {
            holder.arrow_iv.visibility = View.VISIBLE
            holder.selected_iv.visibility = View.GONE
        } else {
            holder.arrow_iv.visibility = View.GONE
            holder.selected_iv.visibility = View.VISIBLE
        }
        // A row shows as selected only when some selected entry has both the same absPath and the
        // same fileSize; the same path with a different size shows deselected.
        val selected =
            selectedItems.firstNotNullOfOrNull { if (it.absPath == entity.absPath && it.fileSize == entity.fileSize) entity else null }
        selected?.let {
            holder.selected_iv.setImageResource(R.mipmap.ic_selected)
        } ?: kotlin.run {
            holder.selected_iv.setImageResource(R.mipmap.ic_deselected)
        }
        // Each bind replaces the previous listener, which keeps the position and entity from this
        // bind.
        holder.itemView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 800 ms of the last accepted one are dropped: accepted at 1000 ms,
            // ignored at 1500 ms, accepted at 1900 ms since 900 > 800; a row view that implements
            // Checkable skips the check.
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                if (entity.fileType == BrowserFileType.FOLDER.typeName) {
                    onItemClickListener?.onItemClick(position, entity)
                } else {
                    // 文件：切换选中状态
                    val find = selectedItems.firstNotNullOfOrNull {
                        if (it.absPath == entity.absPath && it.fileSize == entity.fileSize) entity else null
                    }
                    // The toggle sets the icon directly on this holder instead of asking the
                    // adapter to rebind the row.
                    if (find != null) {
                        holder.selected_iv.setImageResource(R.mipmap.ic_deselected)
                        selectedItems.remove(entity)
                    } else {
                        holder.selected_iv.setImageResource(R.mipmap.ic_selected)
                        selectedItems.add(entity)
                    }


                }
            }
        }
    }

    /**
     * Shows a popup with the large-file text beside itemView, aligned right with offsets -3 and
     * 20, then returns it already showing; it uses the top activity rather than the view's
     * context.
     */
    private fun initPopup(itemView: View): BasePopup {
        val act = ActivityUtils.getTopActivity()
        //使用WPopParams的方式新建popup
        val wPopParams = WPopParams(
            R.layout.baselib_pop_tip, act,
            false, 0f, true, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val popup = BasePopup(wPopParams)
        val contentView = popup.contentView as TextView
        contentView.text = StringUtils.getString(R.string.transmit_large_file_size)
        popup.setDefaultMargin(10)
        popup.setDismissListener {
        }
        popup.showAtDirectionByViewAlignRight(
            itemView,
            -3,
            20
        )
        //让生命周期跟这个act绑定起来
        ViewTreeLifecycleOwner.get(itemView)?.lifecycle?.let { popup.bindLifecycle(it) }
        return popup
    }
}
