/*
 * Wraps one call that passes the stored context, filePath and dataList to the view model's
 * deleteFileFromStarry, so the deletion can be built now and run later.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context
import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity

internal class DeleteFileTask(private val model: TransmitFileUploadViewModel,
                              private val context: Context,
                              private val filePath: String,
                              private val dataList: List<TransmitFileEntity>) {

    fun run(){
        model.deleteFileFromStarry(context, filePath, dataList)
    }

}
