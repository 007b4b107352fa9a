/*
 * Holds shared constants: content-type codes (0–6), cast-state codes (7–10), root screen keys and
 * heartbeat settings. HostHearBeat reads the reply keys, the period and the offline count.
 */
package com.meldenix.cloud.ui.belnenex.engine

object Constants {

    //投影类型
    const val WMA_CN = "妙传"
    /**
     * Type codes run from 0 to 6 and the state codes continue from 7, so the two sets never share
     * a value.
     */
    const val DOCUMENT = 0 //文档
    const val PHOTO = 1 //图片
    const val AUDIO = 2 // 音频
    const val VIDEO = 3 // 视频
    const val CONTROL = 4 // 控制
    const val PACKAGE = 5 // 应用

    const val CAMERA = 6 // 摄像头

    //投影状态
    const val CAST = 7 // 投射
    const val FULLCAST = 8 // 全屏投射
    const val MIRROR = 9 // 镜像
    const val FULLCASTCANCEL = 10 // 取消全屏投射

    const val FILE_NOT_FOUND_EXCEPTION = "fileNOTFoundEXCEPTION"// 文件未找到异常

    const val FULLCASTCANCEL_OTHER = ""//其他终端取消全屏投射

    const val ROOT_SHARE = "Root-Share" //分享界面
    const val ROOT_DOWNLOAD = "Root-Download" //下载界面
    const val ROOT_MEETING = "Root-Meeting" //会议历史界面
    const val ROOT_LOCAL = "Root-Local" //本地界面
    const val ROOT_PICTURE = "Root-Picture" //设备图片界面

    const val HEART_BEAT_PERIOD = 1000L //心跳间隙

    //终端心跳
    const val KEY_CAST_STATE: String = "castState"
    const val REPLYCASTREQUEST: String = "replyCastRequest"
    const val MULTISCREEN: String = "multiScreen"
    const val REPLY_HEART_BEAT = "replyHeartbeat"
    const val OFFLINE_WAIT_COUNT = 10
    const val OFFLINE_WAIT_TIME = 12000
    /**
     * HostHearBeat ends its loop after this many consecutive empty replies, which takes at least
     * ten seconds at the 1000 ms period.
     */
    const val OFFLINE_COUNT = 10

    const val CZUR_SHARE_FOLDER =
        "CZURCzurShareDownload"
}
