/*
 * Maps each meeting command to its wire string and flags whether it targets a specific member;
 * cmdOf converts an incoming string back to the enum.
 */
package com.meldenix.cloud.ui.starry.meeting.common

/**
 * 会议命令
 */
enum class MeetingCMD(val cmd : String, val isTargetCMD : Boolean = false) {

    REJECT("reject"),
    JOIN("join"),
    EXIT("exit"),
    STOP("stop"),
    STEPOUT("stepOut"),
    /**
     * Entries that pass true are the target commands; all others take the false default.
     */
    MUTE_AUDIO("muteAudio", true),
    OPEN_AUDIO("openAudio", true),
    MUTE_VIDEO("muteVideo", true),
    OPEN_VIDEO("openVideo", true),
    HOST("host", true),
    UNHOST("unhost", true),
    SHARE("share"),
    STOP_SHARE("stopShare"),
    QUIT_SHARE("quitShare"),
    REMOVE("remove", true),
    SYNC_SELF("audioVideoStatus"),  // 同步自己的信息
    UPDATE_NICKNAME("update_nickname", true),
    START_RECORD("startRecord"),
    STOP_RECORD("stopRecord"),
    OTHER_JOINED("otherJoined"),
    CHECK_MEETING("check_meeting"),
    RECENT_MEETING("recent_meeting"),
    HOLD("hold"),
    TO_BACKGROUND("go_to_backend"),
    TO_FRONT("back_to_the_frontend"),
    AAA("AAA");

    companion object {
        fun cmdOf(
            cmd: String,
        ): MeetingCMD {
            // Matching ignores case, so "JOIN" and "join" both give JOIN. An unknown string throws
            // IllegalArgumentException rather than returning null.
            return values().firstOrNull { it.cmd.equals(cmd, true) }
                ?: throw IllegalArgumentException("cmd:$cmd 无法找到对应的枚举类型")
        }
    }

}
