/*
 * Collects cast-status integers for the activity and drives the heartbeat service and the screen
 * state. Every value except 5 sets callBack, cancels any pending job and starts the heartbeat
 * service, while 5 stops the service. The when then maps 1 and 0 to starting or stopping playback,
 * 2 to the full-screen UI, 3 and 4 to hiding or showing the all-screen view, and 5 to a
 * disconnect. Any other value only affects the service.
 */
package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CastStatusCollector constructor(
    private val activity: BelneNexActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Int> {
    override suspend fun emit(castStatus: Int) {
        logI("BelneNexActivity.initBeatListener.castStatusChanged=$castStatus")

        // This runs before the when, so the service is started even for values the when ignores,
        // such as 7.
        if (castStatus != 5) {
            activity.callBack = true
            if (activity.job != null) {
                activity.job!!.cancel()
            }
            BelneNexHeartBeatService.startService(activity)
        } else {
            BelneNexHeartBeatService.stopService(activity)
        }

        when (castStatus) {
            1 -> {
                scope.launch {
                    activity.applicationViewModel.belnenexPlayStatus = true
                    BelneNexActivity.belnenexIsRunning = true
                    activity.showPlayBtnStatus(true)
                    // The paint controller starts only if status 2 has not set full-screen state.
                    // The flag is then cleared, so the next 1 will start the controller.
                    if (!activity.isFullScreenState) {
                        activity.startPaintController()
                    }
                    activity.isFullScreenState = false
                }

            }

            // Unlike 0, 1 and 5, the 2, 3 and 4 branches run directly inside emit rather than in a
            // launched coroutine.
            3->{
                activity.ScreenFullVisible=false
                activity.isVisibleAllScreen(activity.ScreenFullVisible)
            }

            4->{
                activity.ScreenFullVisible=true
                activity.isVisibleAllScreen(activity.ScreenFullVisible)
            }
            0 -> {
                scope.launch {
                    activity.applicationViewModel.belnenexPlayStatus = false
                    BelneNexActivity.belnenexIsRunning = false
                    activity.showPlayBtnStatus(false)
                    activity.stopPaintController()
                    activity.countDowndTimer()
                    //断开镜像链接
                    activity.stopMirror()
                }
            }

            5->{
                scope.launch {
                    // Disconnects and navigates away only when this activity is on top and the app
                    // is in the foreground. Otherwise it sets a static flag for later.
                    if (ActivityUtils.getTopActivity().localClassName == activity.localClassName && AppUtils.isAppForeground()) {
                        activity.disConnectDevice()
                        ToastUtils.showLong(R.string.belnenex_connect_fail)
                        activity.intentToFindDeviceActivity()
                    } else {
                        BelneNexActivity.needIntentToFindDeviceAty = true
                    }
                }
            }
            2->{
                activity.isFullScreenState = true
                activity.updateFullUI(true)
            }
        }
    }
}
