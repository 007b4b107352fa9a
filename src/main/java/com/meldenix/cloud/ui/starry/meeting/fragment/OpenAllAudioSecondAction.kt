/*
 * Same steps as OpenAllAudioAction: suspends on openAllAudio, then shows the
 * starry_all_open_audio_msg toast once that call returns normally.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal class OpenAllAudioSecondAction(private val fragment: MemberListFragment) {
    suspend fun run() {
        with(fragment) {
            meetingViewModel.openAllAudio()
            ToastUtils.showLong(R.string.starry_all_open_audio_msg)
        }
    }
}
