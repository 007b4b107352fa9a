/*
 * Collects app-status integers and turns each one into a reaction on the activity. A status of 1
 * starts mirroring. Any other status shows a refusal toast, and the play button is reset only when
 * playback is not already running.
 */
package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BeatPlayStatusCollector constructor(
    private val scope: CoroutineScope,
    private val activity: BelneNexActivity
) : FlowCollector<Int> {
    override suspend fun emit(appStatus: Int) {
        // Branch order matters: appStatus 1 always starts mirroring, whatever belnenexPlayStatus is.
        // Only the final branch resets the play button.
        when {
            // Each branch launches into the scope instead of running inline, so emit returns
            // without waiting for the activity work.
            appStatus == 1 -> {
                scope.launch {
                    activity.startMirror()
                }
            }

            // This branch is reached for any status other than 1 while belnenexPlayStatus is true,
            // and it leaves the play button state unchanged.
            activity.applicationViewModel.belnenexPlayStatus -> {
                scope.launch {
                    ToastUtils.showLong(R.string.belnenex_fullscreen_refuse)
                }
            }

            else -> {
                scope.launch {
                    ToastUtils.showLong(R.string.belnenex_mid_refuse)
                    activity.showPlayBtnStatus(false)
                }
            }
        }
    }

}
