/*
 * Renders a row of path entries where every entry but the first gets a leading arrow, the last is
 * drawn bold, and tapping a name reports that entity to a listener after an 800 ms debounce.
 * setData diffs the new entries against the old ones by absPath and asks for a rebind of only the
 * last two, which are the ones whose bold styling can change when the path grows or shrinks by
 * one.
 */
package com.meldenix.cloud.ui.belnenex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class FileBrowserTabAdapter : RecyclerView.Adapter<FileBrowserTabAdapter.MyViewHolder>() {

    /**
     * Current entries in display order; getData returns this same mutable list.
     */
    private val items = mutableListOf<FileBrowserEntity.FileEntity>()

    /**
     * 这个set即使数据为空 也是可以使用的
     */
    fun setData(newItems: List<FileBrowserEntity.FileEntity>) {
        // Diffed before items is overwritten, since the callback holds this same list as its old
        // contents.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val file_name_tv = itemView.findViewById<TextView>(R.id.file_name_tv)
        val arrow_iv = itemView.findViewById<ImageView>(R.id.arrow_iv)
    }

    internal var onItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(entity: FileBrowserEntity.FileEntity)
    }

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

        /**
         * Only the last two new positions are rebound: with 4 entries, positions 2 and 3 refresh,
         * so the old last entry loses bold and the new last gains it; with one entry, 1 < -1 is
         * false, so it is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 末尾两项总是重新绑定
            return newItemPosition < newItems.size - 2
        }
    }

    fun getData(): List<FileBrowserEntity.FileEntity> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_browser_file_tab_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val entity = items[position]
        holder.file_name_tv.text = entity.name
        holder.file_name_tv.text = entity.name
        // The first entry is the root of the row, so no arrow precedes it.
        if (position == 0) {
            holder.arrow_iv.visibility = View.GONE
        } else {
            holder.arrow_iv.visibility = View.VISIBLE
        }

        // Both branches are needed because a recycled holder keeps the fake-bold flag on its paint
        // from its previous bind.
        if (position == items.size - 1) {
            holder.file_name_tv.paint.setFakeBoldText(true)
        } else {
            holder.file_name_tv.paint.setFakeBoldText(false)
        }
        // Only the name text takes taps, not the whole row, using the same 800 ms debounce as the
        // file list, skipped for Checkable views.
        holder.file_name_tv.setOnClickListener{
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                (it as TextView).apply {
                    onItemClickListener?.onItemClick(entity)
                }
            }
        }
    }
}
