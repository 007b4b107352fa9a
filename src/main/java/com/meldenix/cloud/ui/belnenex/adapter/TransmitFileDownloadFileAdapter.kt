/*
 * Shows a list of file transfers in a RecyclerView, one row per FileBrowserEntity.FileEntity, with
 * the name, a progress bar and status controls. Callers push whole lists through setData, which
 * diffs them against the held list by absPath so only changed rows rebind. Each bind picks which
 * indicator views are visible from the entity's status. Delete and resume taps are passed to the
 * registered OnItemClickListener with the row's current position and path. For the two "can't
 * download" statuses, an error icon opens a tip popup.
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
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileProgressBar
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurwma.widget.popup.BasePopup
import com.meldenix.czurwma.widget.popup.WPopParams

class TransmitFileDownloadFileAdapter : RecyclerView.Adapter<TransmitFileDownloadFileAdapter.MyViewHolder>() {
    /**
     * Backing list for the rows. It is replaced in place by setData and never reassigned.
     */
    private val items: MutableList<FileBrowserEntity.FileEntity> = mutableListOf()

    internal var onItemClickListener: OnItemClickListener? = null

    /**
     * Replaces the rows and sends RecyclerView only the insert, remove, move and change events the
     * diff finds.
     */
    fun setData(newItems: List<FileBrowserEntity.FileEntity>) {
        // The diff must be computed before clear(), because the callback holds this same list
        // object as its "old" side. Clearing first would make every new row look like an insert.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns the backing list itself rather than a copy, so later setData calls change what a
     * caller holding it sees.
     */
    fun getData(): List<FileBrowserEntity.FileEntity> {
        return items;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transmit_file_item_layout, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Holders are recycled, so each status branch below sets the visibility of all six indicator
     * views. This keeps a row from keeping views left visible by a previous binding.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val entity: FileBrowserEntity.FileEntity = items[position]
        holder.file_name_tv.text = entity.name
        // Clicks repeated within 800 ms are ignored
        holder.delete_iv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view skips the time check entirely. Otherwise a tap counts only if more
            // than 800 ms have passed since the last accepted one on this view.
            if (currentTimeMillis - holder.delete_iv.lastClickTime > 800L || holder.delete_iv is Checkable) {
                holder.delete_iv.lastClickTime = currentTimeMillis
                // absPath is forced non-null here, so a null path throws only when the button is
                // tapped, not at bind time. The position passed is the holder's current one.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onDeleteClick(pos, entity.absPath!!)
            }
        }
        // This lambda captures the entity from this bind, but the position is read again at tap
        // time. A row that has moved since binding still reports where it is now.
        holder.resume_tv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - holder.resume_tv.lastClickTime > 800L || holder.resume_tv is Checkable) {
                holder.resume_tv.lastClickTime = currentTimeMillis
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onResumeClick(pos, entity.absPath!!)
            }
        }
        when (entity.status) {
            UploadFileEnum.FAIL -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.VISIBLE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.VISIBLE
                holder.error_iv.visibility = View.GONE
            }
            UploadFileEnum.DOWNLOADING -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.VISIBLE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.progress_bar.setProgress(entity.progress)
            }
            UploadFileEnum.PAUSE -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.VISIBLE
                holder.done_iv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
            }
            // A finished download hides the delete button as well as the progress bar, leaving
            // only the done icon.
            UploadFileEnum.DONE_DOWNLOAD -> {
                holder.delete_iv.visibility = View.GONE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.VISIBLE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
            }
            UploadFileEnum.CAN_NOT_DOWNLOAD_EMPTY,
            UploadFileEnum.FILE_NOT_FOUND -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.VISIBLE
                holder.error_iv.visibility = View.VISIBLE
                // This listener is set only in this branch. In every other branch error_iv is
                // GONE, so a listener left from an earlier binding cannot be tapped.
                holder.error_iv.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - holder.error_iv.lastClickTime > 800L || holder.error_iv is Checkable) {
                        holder.error_iv.lastClickTime = currentTimeMillis
                        showErrorPopup(holder.error_iv, entity.status)
                    }
                }
            }else->{
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.VISIBLE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.progress_bar.setProgress(entity.progress)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById calls.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val file_name_tv: TextView = itemView.findViewById(R.id.file_name_tv)
        val progress_bar: TransmitFileProgressBar = itemView.findViewById(R.id.progress_bar)
        val resume_tv: TextView = itemView.findViewById(R.id.resume_tv)
        val fail_tv: TextView = itemView.findViewById(R.id.fail_tv)
        val delete_iv: ImageView = itemView.findViewById(R.id.delete_iv)
        val done_iv: ImageView = itemView.findViewById(R.id.done_iv)
        val error_iv: ImageView = itemView.findViewById(R.id.error_iv)
    }

    /**
     * Row identity is absPath. Content equality compares progress, status, name, fileSize and
     * absPath. For example, the same path going from progress 40 to 55 counts as the same item
     * with changed contents, so that row is rebound in place rather than removed and reinserted.
     */
    private class MyDiffCallback(
        private val oldItems: List<FileBrowserEntity.FileEntity>,
        private val newItems: List<FileBrowserEntity.FileEntity>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.absPath == newItem.absPath
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.progress == newItem.progress
                    && oldItem.status == newItem.status
                    && oldItem.name == newItem.name
                    && oldItem.fileSize == newItem.fileSize
                    && oldItem.absPath == newItem.absPath
        }
    }

    /**
     * Both callbacks get the adapter position at tap time and the entity's absPath.
     */
    interface OnItemClickListener {
        fun onDeleteClick(position: Int, filePath: String)
        fun onResumeClick(position: Int, filePath: String)
    }

    /**
     * Builds a tip popup on the current top activity, not on the view's own context, and anchors
     * it to the tapped view.
     */
    internal fun showErrorPopup(view: View, status: UploadFileEnum): BasePopup {
        val params = WPopParams(
            R.layout.baselib_pop_tip,
            ActivityUtils.getTopActivity(),
            false,
            cancelable = true,
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val basePopup = BasePopup(params)
        // The popup's content view is cast to TextView, so the tip layout's root must be a
        // TextView or this cast throws.
        val contentView: TextView = basePopup.contentView as TextView
        // This when has no else branch and is used as a value, so it must list every
        // UploadFileEnum constant. Adding a constant will not compile until a case is added here.
        // Only the two error statuses map to string resources.
        val msg = when (status) {
            UploadFileEnum.DOWNLOADING -> ""
            UploadFileEnum.DONE_DOWNLOAD -> ""
            UploadFileEnum.FAIL -> ""
            UploadFileEnum.PAUSE -> ""
            UploadFileEnum.NONE -> ""
            UploadFileEnum.CAN_NOT_DOWNLOAD_EMPTY -> StringUtils.getString(R.string.transmit_can_not_download_empty_tips)
            UploadFileEnum.FILE_NOT_FOUND -> StringUtils.getString(R.string.transmit_not_find_file_tips)
            UploadFileEnum.UPLOADING -> ""
            UploadFileEnum.DONE_UPLOAD -> ""
            UploadFileEnum.LARGE_SIZE_ERROR -> ""
        }
        contentView.text = msg
        basePopup.setDefaultMargin(10)
        basePopup.setDismissListener { }
        basePopup.showAtDirectionByViewAlignRight(view, -3, 20)
        // The popup is tied to a lifecycle only when the view tree has a lifecycle owner.
        // Otherwise nothing binds it to a lifecycle, and the caller can use the returned popup to
        // manage it.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(view)
        if (lifecycleOwner != null) {
            basePopup.bindLifecycle(lifecycleOwner.lifecycle)
        }
        return basePopup
    }
}
