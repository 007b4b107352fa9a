/*
 * Calls openAllAudio on the meeting view model, then shows the starry_all_open_audio_msg toast; a
 * failing openAllAudio call skips the toast.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal class OpenAllAudioAction(private val fragment: MemberListFragment) {
    suspend fun run() {
        with(fragment) {
            meetingViewModel.openAllAudio()
            ToastUtils.showLong(R.string.starry_all_open_audio_msg)
        }
    }
}
