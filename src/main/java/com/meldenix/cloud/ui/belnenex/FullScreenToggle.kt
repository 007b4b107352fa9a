/*
 * Flips exclusive full-screen mode: exiting happens at once and resets the UI, while entering only
 * shows a toast and sends a request.
 */
package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal class FullScreenToggle(private val activity: BelneNexActivity) {

    fun execute() {
        if (activity.isFullScreenState) {
            // 已处于独占模式，手动退出操作
            activity.mDeviceManager.exitFullScreen()
            activity.updateFullUI(false)
            // Entering never sets this flag here.
            activity.isFullScreenState = false
        } else {
            // 请求进入独占
            ToastUtils.showShort(R.string.belnenex_fullscreen_requst)
            // 请求推屏发起进入独占
            activity.mDeviceManager.sendCastRequest(8)
        }
    }
}
