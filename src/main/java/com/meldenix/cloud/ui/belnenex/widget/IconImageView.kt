/*
 * An ImageView whose icon is chosen from a FileBrowserEntity.FileEntity. fileType picks the icon,
 * and for ROOT entries belongTo picks among the root icons. The view starts with the generic icon
 * through a placeholder LOAD_INIT entity, and callers change it later with changeIconByEntity.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity

/**
 * Des：根据文件类型显示对应图标的ImageView
 */
class IconImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Draws with a software layer and a transparent background. The placeholder entity yields
        // file_icon_other.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setImageResource(
            getIconRes(
                FileBrowserEntity.FileEntity(
                    fileType = "LOAD_INIT"
                )
            )
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun getIconRes(fileEntity: FileBrowserEntity.FileEntity): Int {
        val resId: Int
        // A null fileType returns the generic icon before belongTo is read. Matching is exact and
        // case-sensitive: "IMAGE" gives file_icon_pic, while "image" falls through to else.
        val fileType: String = fileEntity.fileType ?: return R.mipmap.file_icon_other
        val belongTo: String? = fileEntity.belongTo
        resId = when (fileType) {
            "LOAD_INIT" -> R.mipmap.file_icon_other
            "IMAGE" -> R.mipmap.file_icon_pic
            "VIDEO" -> R.mipmap.file_icon_video
            "AUDIO" -> R.mipmap.file_icon_audio
            "MEET_RECORD" -> R.mipmap.file_icon_audio
            "DOCUMENT" -> R.mipmap.file_icon_txt
            "APK" -> R.mipmap.file_icon_apk
            "ZIP" -> R.mipmap.file_icon_zip
            "FOLDER" -> R.mipmap.file_icon_folder
            "ROOT" ->
                getRootIcon(belongTo)
            "DOC" -> R.mipmap.file_icon_word
            "EXCEL" -> R.mipmap.file_icon_excel
            "PPT" -> R.mipmap.file_icon_ppt
            "PDF" -> R.mipmap.file_icon_pdf
            else -> R.mipmap.file_icon_other
        }
        return resId
    }


    private fun getRootIcon(belongTo: String?): Int {
        // Used only for ROOT entries. belongTo "Root-Share" gives icon_root_share, and null or any
        // unlisted value gives ic_other_files.
        return when (belongTo) {
            "Root-Local" -> R.mipmap.icon_root_local
            "Root-Download" -> R.mipmap.icon_root_download
            "Root-Share" -> R.mipmap.icon_root_share
            "Root-Meeting" -> R.mipmap.ic_metting_record_files
            "Root-Picture" -> R.mipmap.ic_photo_files
            else -> R.mipmap.ic_other_files
        }
    }

    fun changeIconByEntity(fileEntity: FileBrowserEntity.FileEntity) {
        setImageResource(getIconRes(fileEntity))
    }

}
