/*
 * Builds a meeting member from a User, replacing the display name with a matching address-book
 * remark when one exists, and derives the self, audio, video and in-meeting flags from the stored
 * fields. isSelf, isVideoInUse and isAudioInUse are computed once at construction, so later writes
 * to audioStatus or videoStatus do not change them, while isInMeeting is re-evaluated on each
 * read.
 */
package com.meldenix.cloud.ui.starry.meeting.bean.vo

import com.meldenix.cloud.ui.starry.meeting.bean.User
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

/**
 * 多人会议成员
 */
data class Member(
    val czurID: String,
    var nickName: String, // 成员昵称
    val accountId: String,
    val isStranger: Boolean,
    val headImg: String?, // 成员头像
    val isAdmin: Boolean,
    val status: Int,
    var sharing: Boolean,
    var shareStream: String?,
    var audioStatus: Int,
    var videoStatus: Int
) {

    companion object {
        fun create(user: User): Member {
            var mNickName = user.name
            val mAddressBook = ModelManager.membersModel.addressBookList.value
            if (null != mAddressBook) {
                for (book in mAddressBook) {
                    // The first entry whose meetingNo matches wins, and a match with a null remark
                    // falls back to user.name instead of searching further.
                    if (book.meetingNo == user.accountID) {
                        mNickName = book.remark ?: user.name
                        break
                    }
                }
            }
            // isStranger is always false for members built by create.
            return Member(
                czurID = user.czurId.toString(),
                accountId = user.accountID.toString(),
                isStranger = false,
                nickName = mNickName,
                headImg = user.headImage,
                isAdmin = user.isAdmin,
                status = user.status,
                sharing = user.sharing,
                shareStream = user.shareStream,
                audioStatus = user.audioStatus,
                videoStatus = user.videoStatus
            )
        }
    }


    val isSelf: Boolean = czurID == UserHandler.czurId

    val isVideoInUse: Boolean = videoStatus == 1

    val isAudioInUse: Boolean = audioStatus == 1

    val isInMeeting: Boolean get() {
        // Only status codes 2, 6 and 8 count as in the meeting; any other value, including an
        // unknown one, yields false.
        return status == 2 || status == 6 || status == 8
    }
}
