/*
 * Bundles what is needed to show one participant: an optional video view, live volume and
 * network-quality values, whether audio is on, identity fields and a status code. Two factories
 * build it from a Member; createByMember drops the view when video is off and picks the audio flag
 * by whether the member is the local user, while createShareByMember keeps the view as given.
 */
package com.meldenix.cloud.ui.starry.meeting.bean.vo

import android.view.View
import androidx.lifecycle.LiveData
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

data class DisplayData(
    val uid: String,
    val accountID: String,
    val view: View?,
    val volumeLiveData: LiveData<Int>,
    val networkQualityLiveData: LiveData<Int>,
    val volumeInUse: Boolean,
    val nickName: String,
    val isStranger: Boolean,
    val headImg: String?,
    val status: Int = 0
) {
    /**
     * False whenever a factory dropped the view.
     */
    val hasView: Boolean
        get() {
            return this.view != null
        }

    companion object {
        fun createByMember(
            uid: String, view: View?,
            volumeLiveData: LiveData<Int>,
            networkQualityLiveData: LiveData<Int>, member: Member
        ): DisplayData {
            return DisplayData(
                uid, member.accountId,
                when {
                    // For the local user, found by matching czurID to UserHandler.czurId,
                    // membersModel's own video flag wins over member.isVideoInUse.
                    member.czurID == UserHandler.czurId.toString() -> {
                        if (ModelManager.membersModel.selfVideoInUse) {
                            view
                        } else {
                            null
                        }
                    }
                    member.isVideoInUse -> view
                    else -> null
                },
                volumeLiveData, networkQualityLiveData,
                when {
                    member.czurID == UserHandler.czurId.toString() -> ModelManager.membersModel.selfAudioInUse
                    else -> member.isAudioInUse
                },
                member.nickName, member.isStranger, member.headImg, member.status
            )
        }

        /**
         * 忽略member的视频状态，固定audio = member.isAudioInUse
         */
        fun createShareByMember(
            uid: String, view: View?,
            volumeLiveData: LiveData<Int>,
            networkQualityLiveData: LiveData<Int>, member: Member
        ): DisplayData {
            //共享人不考虑挂断状态。。
            val status: Int = if (member.status == 8) {
                // Status 8 is rewritten as 2; any other status passes through unchanged.
                2
            } else {
                member.status
            }
            // The view is kept regardless of video state.
            return DisplayData(
                uid, member.accountId, view, volumeLiveData,
                networkQualityLiveData, member.isAudioInUse, member.nickName, member.isStranger,
                member.headImg, status
            )
        }
    }
}
