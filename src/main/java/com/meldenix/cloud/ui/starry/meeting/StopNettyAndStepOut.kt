/*
 * Stops the long-connection NettyService, waits one second, posts STARRY_DEVICE_OFFLINE for
 * subscribers, then has the activity's view model step out.
 */
package com.meldenix.cloud.ui.starry.meeting

import com.blankj.utilcode.util.ServiceUtils
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.netty.observer.NettyService
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

suspend fun stopNettyAndStepOut(activity: MeetingMainActivity) {
	ServiceUtils.stopService(NettyService::class.java)
	delay(1000)
	EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_DEVICE_OFFLINE, ""))
	activity.meetingVM.stepOut()
}
