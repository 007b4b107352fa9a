/*
 * Toggles the local microphone on a debounced tap. The handler stops when meetVM.clickNoNetwork()
 * returns true. With video and audio permission, it flips selfAudioInUse from
 * ModelManager.membersModel, sends the new state to meetVM, writes it to the live value and
 * refreshes the member list status for the user. Without permission it only sets audio to false in
 * meetVM.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class InitViewMicClickListener (private val singleClick: View, private val time: Long, private val fragment: ControlBarFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime =System.currentTimeMillis()
            if (currentTime-singleClick.lastClickTime>time || singleClick is Checkable){
                singleClick.lastClickTime = currentTime
                singleClick.apply {
                    val mainBtn = this as LinearLayout
                    logI("ControlBarFragment.micIv-切换音频状态:MembersModel.selfAudioInUse=${ModelManager.membersModel.selfAudioInUse}")
                    // Because apply's lambda is inline, this return leaves onClick itself. Nothing
                    // below runs, but the stamp set above stays, so the next tap is still
                    // throttled.
                    if (fragment.meetVM.clickNoNetwork()) {
                        return
                    }
                    if (ESPermissionUtils.checkVideoAndAudioPermission()) {
                        // The target is computed once so meetVM, the live value and the member
                        // list all receive the same state. If selfAudioInUse is true, the target
                        // is false, and the reverse.
                        val targetStatus = !ModelManager.membersModel.selfAudioInUse
                        fragment.meetVM.switchSelfAudio(targetStatus)
                        fragment.meetVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, targetStatus)
                        ModelManager.membersModel.selfAudioInUseLive.value = targetStatus
                        ModelManager.membersModel.updateSelfMemberListStatus()
                    } else {
                        // On this path selfAudioInUse and its live value are left unchanged, and
                        // only meetVM is given false.
                        fragment.meetVM.switchSelfAudio(false)
                        fragment.meetVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, false)
                    }
                }
            }
        }
}
