/*
 * Same steps as MuteAllAudioAction: suspends on muteAllAudio, then shows the
 * starry_all_mute_audio_msg toast once that call returns normally.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal class MuteAllAudioSecondAction(private val fragment: MemberListFragment) {
    suspend fun run() {
        with(fragment) {
            meetingViewModel.muteAllAudio()
            ToastUtils.showLong(R.string.starry_all_mute_audio_msg)
        }
    }
}
