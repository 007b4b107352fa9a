package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context

import com.blankj.utilcode.util.ServiceUtils
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.ui.starry.model.StarryCallInModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

/**
 * 扩展函数：等待 Netty 服务启动后加入会议
 * @param isServiceRunning 服务运行状态
 * @param context 上下文
 * @param callInModel 等待入会的数据
 * @param roomNo 会议室号
 */
suspend fun BlankActivityForJoinMeeting.joinMeetingWhenNettyRunning(
    isServiceRunning: Ref.BooleanRef,
    context: Context,
    callInModel: StarryCallInModel,
    roomNo: String
) {
    // 每 150ms 检查一次 Netty 服务是否已启动
    while (!isServiceRunning.element) {
        // Polls every 150 ms with no timeout, so this loops for as long as the coroutine stays
        // active.
        delay(150)
        // The result is written back into the shared ref, so the caller sees the updated state.
        isServiceRunning.element = ServiceUtils.isServiceRunning(NettyService::class.java)
    }
    // 延时 300ms 后加入会议
    delay(300)
    joinMeeting(context, callInModel, roomNo)
}
