/*
 * Hides the progress dialog by emitting false on the view model's dialog flow when run as a
 * coroutine block.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class HideProgressDialogBlock(private val viewModel: TransmitFileUploadViewModel) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.displayProgressDialogFlow.emit(false)
    }
}
