/*
 * Plain enum of event kinds with no fields, constructors or methods; each event class in this
 * package takes one in its constructor and hands it to BaseEvent. A constant carries only
 * identity, name and ordinal, so two constants with similar names never compare equal, values()
 * lists them in declaration order, and valueOf needs the exact name, throwing
 * IllegalArgumentException for an unknown one. Prefix groups such as SITTING_ and STARRY_ are
 * naming conventions only; the language sees one flat list.
 */
package com.meldenix.cloud.event;

/**
 * Ordinals follow declaration order, so inserting a constant anywhere but the end shifts every
 * later ordinal; code that stores or compares ordinal() values would then resolve to different
 * constants.
 */
public enum EventType {
    /**
     * netty调试窗
     */
    NETTY_CONSOLE,
    /**
     * 绑定成功
     */
    AURA_BIND_SUCCESS,
    /**
     * Ordinal 2, after NETTY_CONSOLE at 0 and AURA_BIND_SUCCESS at 1; it is a separate constant
     * from STARRY_DEVICE_ONLINE and SITTING_IS_ONLINE, so a check for one never matches the
     * others.
     */
    AURA_MATE_ONLINE,
    /**
     * 移动文件成功
     */
    AURA_MOVE_SUCCESS,
    /**
     * 裁切图片成功
     */
    AURA_CROP_SUCCESS,
    /**
     * 重命名设备
     */
    AURA_RENAME_DEVICE,
    /**
     * 删除文件
     */
    AURA_DELETE_FILE,
    /**
     * 切换校平设置
     */
    AURA_SWITCH_FLATTEN_SUCCESS,
    /**
     * Ordinal 8, right after its success constant at 7; it differs from the SWITCH_FLATTEN_FAILED
     * declared further down, so a listener must test the exact constant the event was built with.
     */
    AURA_SWITCH_FLATTEN_FAILED,
    /**
     * 切换色彩设置
     */
    AURA_SWITCH_COLOR_SUCCESS,
    /**
     * Ordinal 10; distinct from SWITCH_COLOR_FAILED later in the list, and the doc block above
     * covers only AURA_SWITCH_COLOR_SUCCESS.
     */
    AURA_SWITCH_COLOR_FAILED,
    /**
     * 添加分享用户
     */
    ADD_AURA_SHARE_USER,
    /**
     * 删除分享用户
     */
    DELETE_AURA_SHARE_USER,
    /**
     * 退出分享用户
     */
    EXIT_SHARE_USER,
    /**
     * 转移设备
     */
    TRANSFER_AURA_MATE,
    /**
     * 解绑AuraMate
     */
    UNBIND_AURA_MATE,
    /**
     * 标记阅读后，进入错题详情页,或者创建错题章节后通知MainActivity错题目录刷新并删除WrongCollectPreviewFragment
     */
    ADD_WRONG_QUESTION_TAG,
    /**
     * 在WrongQuestionList页面删除错题章节后通知MainActivity错题目录刷新
     */
    DELETE_WRONG_QUESTION_TAG,
    /**
     * 在WrongQuestionWiew页面删除错题后通知MainActivity错题刷新(分为已读和未读)
     */
    DELETE_WRONG_QUESTION,
    /**
     * The doc block above attaches to DELETE_WRONG_QUESTION only; this constant and the two after
     * it carry no description of their own.
     */
    MODE_CHANGE,
    CHECK_DEVICE_IS_ONLINE,
    /**
     * CHECK_APP_IS_ONLINE and CHECK_DEVICE_IS_ONLINE are two constants, so a handler for both must
     * name each in its check.
     */
    CHECK_APP_IS_ONLINE,
    /**
     * 通知灯管界面更新开关状态
     */
    LIGHT_SWITCH,
    /**
     * 通知灯管界面更新档位
     */
    LIGHT_LEVEL,
    /**
     * 在灯光修改成功后，发送event通知灯光具体模式
     */
    LIGHT_MODE,
    //设置音量的SWITCH
    SP_SWITCH,
    //音量变化的档调
    SP_LEVEL,
    /**
     * SP_VOLUME is separate from SP_LEVEL above and from SITTING_CHANGE_VOLUME later; none of them
     * compares equal to another.
     */
    SP_VOLUME,
    //设置页面的语言显示修改
    SYSTEM_LANGUAGE,
    /**
     * 通知音响界面更改智能功放状态
     */
    SMART_POWER,
    /**
     * 通知久坐提醒界面更新开关状态
     */
    SEDENTARY_REMINDER_SWITCH,
    /**
     * 通知久坐提醒界面更新提醒间隔
     */
    SEDENTARY_REMINDER_DURATION,
    /**
     * The four video request and readiness constants here are independent values; the timeout for
     * device readiness is its own constant, DEVICE_IS_READY_FOR_VIDEO_TIME_OUT, declared much
     * later.
     */
    DEVICE_VIDEO_REQUEST,
    APP_VIDEO_REQUEST,
    APP_IS_READY_FOR_VIDEO,
    DEVICE_IS_READY_FOR_VIDEO,
    /**
     * 设备端挂断，通知RoomActivity取消请求
     */
    DEVICE_CANCEL_VIDEO,
    /**
     * Distinct from DEVICE_CANCEL_VIDEO just above; a check for one does not catch events tagged
     * with the other.
     */
    VIDEO_CANCEL,
    /**
     * 通知RoomActivity摄像头切换
     */
    VIDEO_CAMERA_SWITCH,
    CHECK_VIDEO_REQUEST_ACTIVE,
    /**
     * 智能坐姿反向视频
     */
    SITTING_POSITION_VIDEO,
    /**
     * 智能坐姿开始校准
     */
    SITTING_POSITION_CALIBRATE,
    SITTING_POSITION_NOTICE_SENSITIVITY,
    SITTING_POSITION_NOTICE_SWITCH,
    SITTING_WARNING,
    /**
     * 检测AuraMate离线通知事件
     */
    AURA_MATE_OFFLINE,
    /**
     * 检测到AuraMate文件夹数量变化
     */
    AURA_MATE_CHANGED,
    /**
     * AuraMate更新通知事件
     */
    AURA_MATE_UPDATE,
    /**
     * AuraMate准备更新通知事件
     */
    AURA_MATE_READY_UPDATE,
    /**
     * AuraMate有新文件通知事件
     */
    AURA_MATE_NEW_FILES,
    /**
     * 收到AuraMate发来的高清视频数据
     */
    HD_VIEW,
    /**
     * 保存高清视频
     */
    HD_SAVE_VIEW,
    /**
     * HD_SAVE_VIEW_V2 and HD_SAVE_VIEW are distinct constants; valueOf("HD_SAVE_VIEW") never
     * returns this one, since names must match exactly.
     */
    HD_SAVE_VIEW_V2,
    /**
     * 切换高清视频成功或失败
     */
    SWITCH_HD_RESULT,
    /**
     * 反向视频超时
     */
    DEVICE_IS_READY_FOR_VIDEO_TIME_OUT,
    /**
     * 智能坐姿反向视频 超时
     */
    SITTING_POSITION_VIDEO_TIME_OUT,
    /**
     * 智能坐姿开始校准 超时
     */
    SITTING_POSITION_CALIBRATE_TIME_OUT,
    /**
     * 获取到RoomChannel
     */
    GET_VIDEO_ROOM_CHANNEL,
    /**
     * 改变系统语言
     */
    CHANGE_LANGUAGE,
    /**
     * OCR识别结果不对
     */
    AURA_MATE_OCR_AGAIN,
    /**
     * 第一次校准是否成功
     */
    SITTING_POSITION_FIRST_CALIBRATE,
    /**
     * 刷新MainActivity.missedCallView
     */
    REFRESH_MISSED_CALL,
    /**
     * 登录成功，通知mainActivity设置web的Cookies
     */
    LOG_IN,
    /**
     * Separate from LOG_IN above; a listener that reacts to both must test each constant.
     */
    THIRD_PARTY_LOGIN_IN,
    /**
     * 用户注册成功
     */
    REGISTER_SUCCESS,
    /**
     * 第三方注册成功，通知UserActivity改变UI
     */
    THIRD_PARTY_REGISTER_SUCCESS,
    /**
     * 第三方登陆关联账户
     */
    THIRD_PARTY_BIND_ACCOUNT_SUCCESS,
    /**
     * 密码被重置，重新登入帐号
     */
    RESET_PASSWORD,
    /**
     * token过期，返回到登录界面，重新登录
     */
    TOKEN_TIME_OUT_TO_LOGIN,
    /**
     * 第三方token过期，返回到登录界面，重新登录
     */
    THIRD_TOKEN_TIME_OUT_TO_LOGIN,
    /**
     * 用户登出
     */
    LOG_OUT,
    /**
     * 注销帐号
     */
    DE_REGISTER,
    /**
     * 绑定手机号成功
     */
    BIND_PHONE,
    /**
     * 修改手机号成功
     */
    CHANGE_PHONE,
    /**
     * 绑定邮箱成功
     */
    BIND_EMAIL,
    /**
     * 修改邮箱成功
     */
    CHANGE_EMAIL,
    /**
     * 编辑头像
     */
    EDIT_USER_IMAGE,
    /**
     * 更改密码成功
     */
    CHANGE_PASSWORD,
    /**
     * 更改用户名成功
     */
    USER_EDIT_NAME,
    /**
     * 更新缓存路径
     */
    UPDATE_CACHE,
    /**
     * 重新登录，用户id改变
     */
    CHANGE_USER_ID,
    /**
     * 检查有新版本
     */
    HAS_NEW_VERSION,
    /**
     * 检查是否有新版本的结果为“有”
     */
    HAS_NEW_VERSION_OK,
    /**
     * 检查是否有新版本的结果为“否”
     */
    IS_LATEST_VERSION,
    /**
     * 第一次点击“新建”， 弹出dialog
     */
    FIRST_CLICK_NEW,
    /**
     * 通知上层，调用新文件夹扫描
     */
    SCAN_ALBUM_FOLDER,
    /**
     * EquipmentFragmentDialog通知EquipmentListFragmentDialog当前设备加入同步列表，可以打勾
     */
    ADD_EQUIPMENT,
    /**
     * EquipmentListFragmentDialog通知EquipmentFragmentDialog当前设备移出同步列表，可以取消勾
     */
    REMOVE_EQUIPMENT,
    /**
     * 增加手写正确题数
     */
    HANDWRITING_COUNT_ADD,
    /**
     * 减少手写正确题数
     */
    HANDWRITING_COUNT_REDUCE,
    /**
     * 添加标签
     */
    ADD_TAG,
    /**
     * 添加多个标签
     */
    ADD_TAGS,
    /**
     * 编辑标签
     */
    CHANGE_TAG,
    /**
     * 删除标签
     */
    DELETE_TAG,
    /**
     * 删除多个标签
     */
    DELETE_TAGS,
    /**
     * 要删除预览中的标签
     */
    DELETE_TAG_IN_PREVIEW,
    /**
     * 书库界面切换语言
     */
    SELECT_LANGUAGE,
    /**
     * 关闭上传服务器
     */
    STOP_SYNC,
    /**
     * 停止上传
     */
    SYNC_IS_STOP,
    /**
     * 同步空间不足
     */
    SYNC_SPACE_IS_NOT_ENOUGH,
    /**
     * 同步文件完成，通知EquipmentFragmentDialog变换样式
     */
    SYNC_IS_FINISH,
    /**
     * EquipmentFragmentDialog，同步完成动画播放结束
     */
    SYNC_ANIM_FINISH,
    /**
     * 删除文件夹，增加文件夹
     */
    BOOKS_OR_PAGES_CHANGED,
    /**
     * PDF变化，书库更新
     */
    PDFS_CHANGED,
    /**
     * 当前正在同步图片
     */
    IS_SYNCHRONIZING,
    /**
     * 同步结束，调用结束方法
     */
    STOP_SYNC_TIME_COUNT,
    /**
     * 重置计数
     */
    RESET_TIME_COUNT,
    /**
     * 通知上层，文件夹被删除
     */
    REMOVE_BOOK,
    REMOVE_ET,
    /**
     * 转移分享管理员
     */
    TRANSFER_SHARE_USER,
    /**
     * 解除设备绑定
     */
    UNBIND_DEVICE,
    /**
     * 增加分享用户
     */
    ADD_SHARE_USER,
    /**
     * 重命名该设备
     */
    RENAME_DEVICE,
    /**
     * 修改公开权限状态
     */
    CHANGE_PUBLIC_STATUS,
    /**
     * 删除分享用户
     */
    DELETE_SHARE_USER,
    /**
     * mp3保存失败
     */
    DOWNLOAD_MP3_FAILED,
    /**
     * mp3裁切保存成功
     */
    DOWNLOAD_MP3_SUCCESS,
    /**
     * wifi连接显示等待
     */
    WIFI_CONNECT_SUCCESS,
    /**
     * Wifi连接不需要密码
     */
    WIFI_NO_NEED_KEY,
    /**
     * AuraMate绑定的事件
     */
    BIND_SUCCESS,
    /**
     * 移动文件成功
     */
    MOVE_SUCCESS,
    /**
     * 显示裁切图片
     */
    CROP_SUCCESS,
    /**
     * 校平功能切换
     */
    SWITCH_FLATTEN_SUCCESS,
    /**
     * Not the same constant as AURA_SWITCH_FLATTEN_FAILED near the top; the two have different
     * ordinals and never compare equal, and the block above covers only SWITCH_FLATTEN_SUCCESS.
     */
    SWITCH_FLATTEN_FAILED,
    /**
     * 色彩增强切换
     */
    SWITCH_COLOR_SUCCESS,
    /**
     * Likewise separate from AURA_SWITCH_COLOR_FAILED; code handling color-switch failures from
     * both sets must test both constants.
     */
    SWITCH_COLOR_FAILED,
    /**
     * 原始图片下载进度回传
     */
    ORIGINAL_PROGRESS,
    /**
     * 缓存设备设置页面的方向按钮及其图片
     */
    CACHE_SET_IMAGE_AND_BTN,
    /**
     * 保存自己的设备
     */
    CACHE_SAVE,
    /**
     * 删除文件
     */
    DELETE_FILE,

    /**
     * BasePostureService中实现：点击首页和解绑菜单，判断是否进来坐姿提醒反馈，进来就退出
     */
    AURA_MATE_SIT_MENU_FEEDBACK,
    /**
     * BasePostureService中实现：点击首页和解绑菜单，判断是否进来标准照设置，进来就退出
     */
    AURA_MATE_SIT_MENU_STANDARPIC,


    /**
     * 智能坐姿状态初始化
     */
    SITTING_INIT_STATUS,
    /**
     * 该设备不支持蓝牙
     */
    SITTING_UNSCAN_BLE,
    /**
     * 蓝牙没有打开
     */
    SITTING_NO_OPEN_BLE,
    /**
     * 未绑定设备，则进入扫描列表界面，通知更新UI
     */
    SITTING_UNBIND,
    /**
     * 当前蓝牙配对成功
     */
    SITTING_BIND_SUCCESS,
    /**
     * 设备是否上线
     */
    SITTING_IS_ONLINE,
    /**
     * 控制设备是否上线的UI显示
     */
    SITTING_IS_ONLINE_UI,
    /**
     * 断开连接，重新扫描
     */
    SITTING_OFFLINE,
    /**
     * 认证通道写丢失
     */
    SITTING_AUTH_WRITE_FAIL,
    /**
     * 设备端是否升级
     */
    SITTING_IS_UPDATE,
    /**
     * 正在升级，通知，升级按钮无法点击
     */
    SITTING_DEVICE_UPDATING,
    /**
     * 设备升级重连，升级阶段不更新UI
     */
    SITTING_DEVICE_AUTOCONNECT,
    /**
     * 反馈滚动顶部
     */
    SITTING_SCROLL_TOP,
    /**
     * 通过此事件重连设备
     */
    SITTING_DEVICE_RECONNECT,
    /**
     * 取消升级
     */
    SITTING_CANCEL_UPDATE,
    /**
     * 认证成功
     */
    SITTING_AUTH_SUCCESS,
    /**
     * 认证失败
     */
    SITTING_AUTH_FAIL,
    /**
     * 认证清除成功，发送校准时间
     */
    SITTING_AUTH_CLEAR_SUCCESS,
    /**
     * 认证清除失败，退到列表界面，显示主动
     */
    SITTING_AUTH_CLEAR_FAIL,
    /**
     * MTU成功
     */
    SITTING_MTU_SUCCESS,
    /**
     * MTU失败，未绑定，显示按钮点点连接
     * 已经绑定，断开连接
     */
    SITTING_MTU_FAIL,
    /**
     * MTU失败，原先已绑定，第一次反馈尝试请求MTU
     */
    SITTING_MTU_FAIL_RETRY,
    /**
     * 校准时间成功
     */
    SITTING_TIMEZONE_SUCCESS,
    /**
     * 校准时间失败
     */
    SITTING_TIMEZONE_FAIL,
    /**
     * 扫描界面中，也有一个状态是加载，重绘界面
     */
    SITTING_LOADING,
    /**
     * 音量变化
     */
    SITTING_CHANGE_VOLUME,
    /**
     * 灵敏度变化
     */
    SITTING_CHANGE_SENSITIVITY,
    /**
     * 久坐提醒变化
     */
    SITTING_CHANGE_LONGSIT,
    /**
     * 设备名称变化
     */
    SITTING_CHANGE_DEVICENAME,
    /**
     * 灯光亮度变化
     */
    SITTING_CHANGE_LIGHTLEVEL,
    /**
     * 开心时刻变化
     */
    SITTING_CHANGE_HAPPYTIME,
    /**
     * 桌面模式变化
     */
    SITTING_CHANGE_MODEL,
    /**
     * 开心时刻全部变化
     */
    SITTING_CHANGE_HAPPYTIME_SWITCH,
    /**
     * Separate from SITTING_CHANGE_HAPPYTIME_SWITCH just above; the doc block there does not
     * extend to this constant.
     */
    SITTING_CHANGE_ERRORTIME_SWITCH,

    /**
     * 设置反馈详情
     */
    SITTING_FEEDBACK_SETTING,
    /**
     * 反馈输入有变化
     */
    SITTING_FEEDBACK_INPUT,
    /**
     * 根据MTU返回的值，通知重绘
     */
    SITTING_FEEDBACK_MTU,
    /**
     * 体验线程中的操作，关闭体验
     */
    SITTING_EXPER_EXIT,
    /**
     * 体验线程中的操作，坐姿模式
     */
    SITTING_EXPER_STATUS,
    /**
     * 从单独的界面，进入首页，请求遥控器更新状态
     */
    SITTING_APPGET_STATUS,
    /**
     * 从单独的界面，进入首页，请求遥控器的静音
     */
    SITTING_APPGET_SILENT,
    /**
     * 从单独的界面，进入首页，请求遥控器的校准
     */
    SITTING_APPGET_ALGO,

    /**
     * 首页获取到标准照
     */
    SITTING_PICTURE_STANDAR,
    /**
     * 首页获取到坏照片
     */
    SITTING_PICTURE_ERROR,
    /**
     * 首页获取到开心时刻
     */
    SITTING_PICTURE_HAPPY,
    /**
     * 首页标准照中，坏坐姿界面显示
     */
    SITTING_PICTURE_STANDAR_ERROR,
    /**
     * 首页的标准照变化
     */
    SITTING_PICTURE_STANDAR_CHANGE,
    /**
     * 获取当前状态报表
     */
    SITTING_REPORT_NOW,
    /**
     * 请求历史报表
     */
    SITTING_REPORT_HISTORY,
    /**
     * 收到历史报表状态，重新请求
     */
    SITTING_APPGET_REPORT_HISTORY,
    /**
     * 接收到报表状态
     */
    SITTING_REPORT_SUCCESS,
    /**
     * 当前是算法数据
     */
    SITTING_ALGO_SUCCESS,
    /**
     * 首页通知
     */
    SITTING_OPEN_NOTIFY_SUCCESS,
    /**
     * Each SITTING_OPEN_NOTIFY_ failure constant sits right after its success constant, and the
     * doc block above each pair belongs to the success one only.
     */
    SITTING_OPEN_NOTIFY_FAIL,
    /**
     * 通知，开心时刻
     */
    SITTING_OPEN_NOTIFY_PIC_SUCCESS,
    SITTING_OPEN_NOTIFY_PIC_FAIL,
    /**
     * 通知，坏坐姿时刻
     */
    SITTING_OPEN_NOTIFY_PICERR_SUCCESS,
    /**
     * Inserting a new pair among these three shifts the ordinal of every constant from that point
     * to the end of the enum.
     */
    SITTING_OPEN_NOTIFY_PICERR_FAIL,

    /**
     * 设备确认是否可以升级:
     */
    SITTING_UPDATE_RESULT670,
    /**
     * 下位机升级中
     */
    SITTING_UPDATE_UPDATEING660,
    /**
     * 通知APP开始接收升级文件
     */
    SITTING_UPDATE_RECV_OK650,
    /**
     * 升级重传
     */
    SITTING_UPDATE_RESEND,
    /**
     * 升级查询
     */
    SITTING_UPDATE_QUERY,
    /**
     * 升级查询返回
     */
    SITTING_UPDATE_RECV_SIZE,
    /**
     * 取消升级
     */
    SITTING_UPDATE_CANCEL,
    /**
     * 断线重连按钮点击
     */
    SITTING_RECONNECT,
    /**
     * 注销登录，智能坐姿停止运行
     */
    SITTING_SYS_LOGOUT,
    /**
     * 开心时刻删除成功，更新界面
     */
    SITTING_HAPPYPIC_DELETE_SUCCESS,
    /**
     * 网络状态变化，检测是否有网络
     */
    SITTING_NETWORK_ONLINE,
    /**
     * Follows SITTING_NETWORK_ONLINE but is a separate constant; the doc block above covers only
     * the online one.
     */
    SITTING_NETWORK_OFFLINE,
    /**
     * 从后台回到前台，自动重连请求
     */
    SITTING_APP_RESUME,
    /**
     * Distinct from SITTING_TIMEZONE_SUCCESS and SITTING_TIMEZONE_FAIL declared earlier; none
     * compares equal to another.
     */
    SITTING_TIMEZONE_CHANGE,

    /*************设备相关***************/
    /**
     * 当前设备在线
     */
    STARRY_DEVICE_ONLINE,
    /**
     * 设备离线
     */
    STARRY_DEVICE_OFFLINE,
    /**
     * AudioService网络中断弹窗
     */
    STARRY_PLAYOUT_WARN,
    /**
     * AudioService rejoin成功
     */
    STARRY_REJOIN_SUCCESS,

    /**************消息相关****************/
    /**
     * 消息选择
     */
    STARRY_MESSAGE_SELECT,
    /**
     * 标记消息已读
     */
    STARRY_MESSAGE_READ,
    /**
     * 删除一条消息
     */
    STARRY_MESSAGE_DELETE,

    /**************联系人相关****************/
    /**
     * 单独添加联系人
     */
    STARRY_CONTACT_ADD,
    /**
     * 加入到联系人
     */
    STARRY_CONTACT_ADDTO,
    /**
     * 删除一个联系人
     */
    STARRY_CONTACT_DEL,
    /**
     * 编辑一个联系人
     */
    STARRY_CONTACT_EDIT,
    /**
     * 编辑会议室
     */
    STARRY_CONTACT_EDIT_MEETING,

    /**************成员相关*****************/
    STARRY_RECENTLY_DEL,

    /**************公司相关*****************/
    STARRY_COMPANY_NOTICE,
    /**
     * STARRY_COMPANY_NOTICE and its DELAY, REMOVE and CLEAR variants are four independent
     * constants spread across this group; each must be tested by name.
     */
    STARRY_COMPANY_NOTICE_DELAY,
    /**
     * 增加一条职员
     */
    STARRY_COMPANY_ADD_CONTACTS,
    STARRY_COMPANY_NOTICE_REMOVE,
    /**
     * 加入一个公司
     */
    STARRY_COMPANY_JOIN,
    /**
     * 拒绝加入
     */
    STARRY_COMPANY_REJECT,
    /**
     * 退出公司
     */
    STARRY_COMPANY_EXIT,
    /**
     * 审批或邀请已不存在
     */
    STARRY_COMPANY_INVENT_GONE,
    STARRY_COMPANY_NOTICE_CLEAR,
    /**
     * 其它设备登录
     */
    STARRY_NOTICE_OTHER_DEVICE_LOGIN,
    /**
     * 账号过期
     */
    STARRY_RESULT_CODE_INVALID_TOKEN,
    /**
     * STARRY_ROOM_USER_LIST and STARRY_ROOM_USER_UPDATE further down are separate constants
     * despite the shared prefix.
     */
    STARRY_ROOM_USER_LIST,

    /**
     * The STARRY_MEETING_CMD_ constants are split over several blank-line groups below; the blank
     * lines mean nothing to the compiler, only declaration order matters.
     */
    STARRY_MEETING_CMD_STOP,
    STARRY_MEETING_CMD_STOP_ALERT,
    STARRY_MEETING_CMD_REMOVE,
    STARRY_MEETING_CMD_EXIT,
    STARRY_MEETING_CMD_STOP_CALL,

    STARRY_ROOM_USER_UPDATE,
    STARRY_MEETING_ERROR_EXIT,
    STARRY_JOIN_MEETING_FAIL,
    /**
     * Mute and open constants for audio and for video are four separate values, not a flag pair,
     * so a handler switching on them needs a case for each.
     */
    STARRY_MEETING_CMD_MUTE_AUDIO,
    STARRY_MEETING_CMD_OPEN_AUDIO,
    STARRY_MEETING_CMD_MUTE_VIDEO,
    STARRY_MEETING_CMD_OPEN_VIDEO,

    STARRY_MEETING_CMD_HOST,

    /**
     * SHARE, STOPSHARE and QUITSHARE are three distinct constants; handling one does not cover the
     * other two.
     */
    STARRY_MEETING_CMD_SHARE,
    STARRY_MEETING_CMD_STOPSHARE,
    STARRY_MEETING_CMD_QUITSHARE,

    STARRY_MEETING_CMD_OTHER_JOINED,
    STARRY_MEETING_CMD_OTHER_MEETING_JOINED,
    STARRY_MEETING_CMD_STOP_FORCE,
    STARRY_MEETING_CMD_CHECK_MEETING_LIST,

    /**
     * Showing and dismissing the no-network alert are separate constants; nothing in the enum ties
     * them together.
     */
    STARRY_SHOW_NONETWORK_ALERT,
    STARRY_DISMISS_NONETWORK_ALERT,
    STARRY_CLOSE_MEETING,

    STARRY_USER_TOUCH_SCREEN,

    STARRY_MESSAGE_CALL_VIDEO_CALLING_MEETING,
    STARRY_MESSAGE_CALL_VIDEO_IN_MEETING,
    STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND,
    /**
     * Spelled AURAMATE_ without the underscore used by the AURA_MATE_ constants; valueOf needs
     * this exact spelling.
     */
    AURAMATE_MESSAGE_CALL_VIDEO_IN_BACKGROUND,
    /**
     * MainActivity通知WriteBackUpFragment重绘
     */
    CLICK_IMAGE_FOLDER,

    /**
     * 用户头像变化
     */
    STARRY_USER_PHOTO_CHANE,

    STARRY_MEETING_CLIPBOARD,

    STARRY_EQUIPMENTLIST_REFRESH,
    STARRY_EQUIPMENTLIST_CHECK_ADD,
    /**
     * 通知会议室页面，应该从网页进入
     */
    STARRY_MEETING_REJOIN_FROM_WEB,
    /**
     * 提醒UI，电话改了
     */
    STARRY_CHANGE_PHONE,
    STARRY_CHANGE_CAMARA_MIC_STATUS,
    STARRY_NO_INCOMING_CALL,
    STARRY_MEETING_RECORDING,

    /**
     * 通知有新版本，且为强制更新
     */
    HAS_FORCE_NEW_VERSION,
    /**
     * 检查是否有强制更新，但实际非强制更新
     */
    HAS_NO_FORCE_NEW_VERSION,
    /**
     * 检查是否新版本更新
     */
    CHECK_FORCE_NEW_VERSION,

    /**
     * 快速进入会议室，已经登录
     */
    SHORTCUT_JOIN_MEET,
    /**
     * 快速进入会议室，未登录
     */
    SHORTCUT_JOIN_MEET_NOLOGIN,

    BELNENEX_READY_TO_CONNECT,
    BELNENEX_SCANED_JOIN_MEETING,//扫码加入会议室
    BELNENEX_JOINED_MEETING_SCAN,//在会议中扫码
    BELNENEX_AND_MEETING_BELNENEX,//eshare和会议室会议冲突，进入eshare
    /**
     * The trailing comma after this last constant is legal, and appending new constants after it
     * keeps every existing ordinal unchanged.
     */
    BELNENEX_AND_MEETING_MEETING,//eshare和会议室会议冲突，进入会议室
}
