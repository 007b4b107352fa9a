/*
 * Removes the first entry matching filePath from the given list in place, then emits that same
 * list as the display list; an unmatched path re-emits it unchanged.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity

import kotlinx.coroutines.CoroutineScope

internal class DeleteLargeSizeFileBlock(
    private val dataList: MutableList<TransmitFileEntity>,
    private val viewModel: TransmitFileUploadViewModel,
    private val filePath: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val find = dataList.firstOrNull { item -> item.filePath == filePath }
        find?.let {
            dataList.remove(it)
        }
        viewModel.fileDisplayListFlow.emit(dataList)
    }
}
