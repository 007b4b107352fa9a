/*
 * Shows a list of file transfers, one row per TransmitFileEntity, and picks which controls a row
 * shows from the entity's upload or download status. setData diffs the new list against the
 * current one by file path, so only changed rows are rebound. onBindViewHolder sets the file name,
 * wires delete and resume clicks to the registered OnItemClickListener, and sets the visibility of
 * the six row views for the status. The two error states also get an error icon that opens a tip
 * popup with the status message.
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
import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileProgressBar
import com.meldenix.czurwma.widget.popup.BasePopup
import com.meldenix.czurwma.widget.popup.WPopParams
import com.meldenix.cloud.ui.starry.utils.lastClickTime

// Ignores repeated clicks within [time] ms; checkable views always pass through
private inline fun <T : View> T.onClick(time: Long = 800L, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

class TransmitFileAdapter() : RecyclerView.Adapter<TransmitFileAdapter.MyViewHolder>() {
    /**
     * This is the backing list that the adapter renders. getData hands out this same list, not a
     * copy.
     */
    private val items: MutableList<TransmitFileEntity> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    fun setData(newItems: List<TransmitFileEntity>) {
        // The diff must be calculated before items is cleared, because the callback holds a
        // reference to items as the old list. calculateDiff runs synchronously, so the old
        // contents are fully read by the time clear runs.
        val diffCallback = MyDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap lets the notified rows bind against the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun getData(): List<TransmitFileEntity> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.transmit_file_item_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Holders are recycled, so every branch below sets all six views. Leaving one out would
        // let a row keep the look of the entity it showed before.
        val entity = items[position]
        holder.file_name_tv.text = entity.fileName
        holder.delete_iv.onClick {
            // The position is read at click time rather than captured at bind, because diff
            // inserts and removes can shift a row without rebinding it. NO_POSITION means the row
            // is being removed, and the click is dropped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // The filePath comes from the entity captured at bind. That entity is still the
                // row's item as long as its path, which is its diff identity, is unchanged.
                onItemClickListener?.onDeleteClick(pos, entity.filePath)
            }
        }
        holder.resume_tv.text = StringUtils.getString(R.string.belnenex_transmit_file_resume)
        holder.resume_tv.onClick {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onItemClickListener?.onResumeClick(pos, entity.filePath)
            }
        }
        when (entity.status) {
            //file status
            UploadFileEnum.NONE -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.VISIBLE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.progress_bar.setProgress(entity.progress)
            }
            UploadFileEnum.UPLOADING -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.VISIBLE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.progress_bar.setProgress(entity.progress)
            }
            // A paused row swaps the progress bar for the resume text. A failed row also shows the
            // fail text.
            UploadFileEnum.PAUSE -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.VISIBLE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
            }
            UploadFileEnum.FAIL -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.VISIBLE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.VISIBLE
                holder.error_iv.visibility = View.GONE
            }
            // LARGE_SIZE_ERROR and FILE_NOT_FOUND offer no resume. Only in these two states is the
            // error icon visible and given a popup listener, and they are the only statuses for
            // which showErrorPopup sets non-empty text.
            UploadFileEnum.LARGE_SIZE_ERROR -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.VISIBLE
                holder.error_iv.visibility = View.VISIBLE
                holder.error_iv.onClick {
                    showErrorPopup(holder.error_iv, entity.status)
                }
            }
            // Finished rows hide the delete icon, so the only thing shown next to the name is the
            // done icon.
            UploadFileEnum.DONE_UPLOAD -> {
                holder.delete_iv.visibility = View.GONE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.VISIBLE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
            }

            // download file status
            UploadFileEnum.DOWNLOADING -> {
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.VISIBLE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
                holder.progress_bar.setProgress(entity.progress)
            }
            UploadFileEnum.FILE_NOT_FOUND ->{
                holder.delete_iv.visibility = View.VISIBLE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.GONE
                holder.fail_tv.visibility = View.VISIBLE
                holder.error_iv.visibility = View.VISIBLE
                holder.error_iv.onClick {
                    showErrorPopup(holder.error_iv, entity.status)
                }
            }
            UploadFileEnum.DONE_DOWNLOAD -> {
                holder.delete_iv.visibility = View.GONE
                holder.progress_bar.visibility = View.GONE
                holder.resume_tv.visibility = View.GONE
                holder.done_iv.visibility = View.VISIBLE
                holder.fail_tv.visibility = View.GONE
                holder.error_iv.visibility = View.GONE
            }
            else -> {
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
     * Each row view is looked up once when the holder is created and reused on every rebind.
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
     * Both callbacks receive the adapter position at click time and the file path of the row's
     * entity.
     */
    interface OnItemClickListener {
        fun onDeleteClick(position: Int, filePath: String)
        fun onResumeClick(position: Int, filePath: String)
    }

    /**
     * Builds a non-modal, wrap-content tip popup on the current top activity and shows it anchored
     * to view. The popup's content view is cast to TextView, so the root of baselib_pop_tip must
     * be a TextView.
     */
    private fun showErrorPopup(view: View, status: UploadFileEnum): BasePopup {
        val activity = ActivityUtils.getTopActivity()
        val params = WPopParams(
            layoutResId = R.layout.baselib_pop_tip,
            context = activity,
            modal = false,
            needShowAnim = true,
            width = ViewGroup.LayoutParams.WRAP_CONTENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val basePopup = BasePopup(params)
        val contentView = basePopup.contentView as TextView
        // This when has no else and must cover every UploadFileEnum constant. Adding a constant
        // means adding a branch here.
        contentView.text = when (status) {
            UploadFileEnum.LARGE_SIZE_ERROR -> {
                StringUtils.getString(R.string.transmit_large_file_size)
            }

            UploadFileEnum.NONE -> ""
            UploadFileEnum.UPLOADING -> ""
            UploadFileEnum.DONE_UPLOAD -> ""
            UploadFileEnum.DOWNLOADING -> ""
            UploadFileEnum.FAIL -> ""
            UploadFileEnum.PAUSE -> ""
            UploadFileEnum.DONE_DOWNLOAD -> ""
            UploadFileEnum.FILE_NOT_FOUND -> {
                StringUtils.getString(R.string.transmit_not_find_file_tips)
            }
            UploadFileEnum.CAN_NOT_DOWNLOAD_EMPTY -> {""}

        }
        basePopup.defaultMargin = 10
        basePopup.setDismissListener { }
        basePopup.showAtDirectionByViewAlignRight(
            view, -3, 20
        )
        // If the anchor view has a lifecycle owner, the popup is bound to that lifecycle. Without
        // one it is shown unbound.
        ViewTreeLifecycleOwner.get(view)?.lifecycle?.let { basePopup.bindLifecycle(it) }
        return basePopup
    }

    /**
     * Receives the adapter's live list as oldItems, so it is only valid until setData clears that
     * list.
     */
    private class MyDiffCallback(
        private val oldItems: List<TransmitFileEntity>,
        private val newItems: List<TransmitFileEntity>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * A row's identity is its filePath. Two entries with the same path are treated as the same
         * item, possibly moved.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.filePath == newItem.filePath
        }

        /**
         * Any difference in these five fields marks the row as changed, so DiffUtil has it rebound
         * and the new progress or status shows.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.progress == newItem.progress
                    && oldItem.status == newItem.status
                    && oldItem.fileName == newItem.fileName
                    && oldItem.fileSize == newItem.fileSize
                    && oldItem.filePath == newItem.filePath
        }
    }
}
