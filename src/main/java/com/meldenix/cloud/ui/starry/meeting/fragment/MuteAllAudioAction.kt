/*
 * Calls muteAllAudio on the meeting view model, then shows the starry_all_mute_audio_msg toast; if
 * muteAllAudio throws, no toast appears.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal class MuteAllAudioAction(private val fragment: MemberListFragment) {
    suspend fun run() {
        with(fragment) {
            meetingViewModel.muteAllAudio()
            ToastUtils.showLong(R.string.starry_all_mute_audio_msg)
        }
    }
}
