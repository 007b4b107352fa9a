/*
 * Ends this user's screen share. It stops the foreground service and capture, sends STOP_SHARE for
 * MeetingModel.shareId and sets this user's share status to "0". It then asks the main view to
 * refresh, restores the main and small ids saved when permission was granted, and reapplies this
 * user's audio state.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import android.content.Context
import android.os.Build
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logI

internal fun MeetingViewModel.stopShareScreenBody(
    context: Context?
) {
    logI("ControlBarFragment.stopShareScreen.结束共享")
    if (Build.VERSION.SDK_INT >= 29) {//停止前台服务
        // A null context skips stopping the service.
        context?.stopService(fgServiceIntent)
    }

    val meetNo = UserHandler.accountNo.toString() ?: ""
    val shareUid = MeetingModel.shareId
    agoraManager.stopScreenCaption()
    MeetingModel.shareMode = false

    MsgProcessor.makeCMDDatashare(
        MeetingCMD.STOP_SHARE.cmd,
        meetNo,
        shareUid,              //共享用户的id
    )
    changeSelfShareStatus("0")
    MeetingModel.isForceRefeshMain.postValue(true)

    // oldMainUid and oldSmallUid are written in ShareScreenPermissionListener.onAllowPermission,
    // so restoring them brings back the pre-share layout.
    MeetingModel.curMainId = MeetingModel.oldMainUid
    MeetingModel.curSmallId = MeetingModel.oldSmallUid

    MeetingModel.shareMode = false

    // The stored audio flag is read once and passed to the stream switch, the local mute state and
    // its LiveData, so all three match.
    val selfAudioValue = ModelManager.membersModel.selfAudioInUse
    switchSelfAudio(selfAudioValue)//切流，语音还原
    notMuteLocalAudioOrVideo(StreamType.AUDIO, selfAudioValue)
    ModelManager.membersModel.selfAudioInUseLive.value = selfAudioValue

    com.meldenix.cloud.ui.starry.meeting.model.ModelManager.membersModel.updateSelfMemberListStatus()
}
