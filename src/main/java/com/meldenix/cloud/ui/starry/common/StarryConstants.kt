/*
 * Holds compile-time keys and codes shared by the starry screens. These are intent and parameter
 * names, screen-type and navigation tags, and integer status codes for calls, meetings, messages
 * and company membership. Code elsewhere matches these by value, so changing a string or a number
 * here changes what both sides compare. Several groups pair a key with its allowed values, such as
 * STARRY_BLANK_TYPE with the STARRY_BLANK_TYPE_ strings and STARRY_CONTACT_EDIT_TYPE with its 0
 * and 1 codes.
 */
package com.meldenix.cloud.ui.starry.common

object StarryConstants {
    const val STARRY_BLANK_PARAM = "ACTIVITY_STARRY_BLANK_PARAM"
    const val STARRY_BLANK_PARAM2 = "ACTIVITY_STARRY_BLANK_PARAM2"
    //参数,区分activity的展示type
    const val STARRY_BLANK_TYPE = "blankActivityType"
    /**
     * These are values for STARRY_BLANK_TYPE, but their stored prefixes differ: ACTIVITY_TYPE_,
     * STARRY_BLANK_TYPE_ and plain STARRY_BLANK_. The string therefore does not always match the
     * constant name.
     */
    const val STARRY_BLANK_TYPE_OTHER_JOIN = "ACTIVITY_TYPE_OTHER_JOIN"
    const val STARRY_BLANK_TYPE_REMOVED = "ACTIVITY_TYPE_REMOVED"
    const val STARRY_BLANK_TYPE_QUITSHARE = "ACTIVITY_TYPE_QUITSHARE"
    const val STARRY_BLANK_TYPE_STOP = "ACTIVITY_TYPE_STOP"
    const val STARRY_BLANK_TYPE_STOP_FORCE = "ACTIVITY_TYPE_STOP_FORCE"
    const val STARRY_BLANK_TYPE_RECALL = "ACTIVITY_TYPE_RECALL"
    const val STARRY_BLANK_TYPE_SHORTCUT = "STARRY_BLANK_TYPE_SHORTCUT"
    const val STARRY_BLANK_TYPE_SHORTCUT_INMEETING = "STARRY_BLANK_TYPE_SHORTCUT_INMEETING"
    const val STARRY_BLANK_TYPE_COPY = "STARRY_BLANK_TYPE_COPY"
    const val STARRY_BLANK_TYPE_WEB = "STARRY_BLANK_TYPE_WEB"
    const val STARRY_BLANK_TYPE_CLOSE = "STARRY_BLANK_CLOSE"


    const val STARRY_BLANK_CLIPBOARD_TYPE = "STARRY_BLANK_CLIPBOARD_TYPE"
    const val STARRY_BLANK_CLIPBOARD_CONTENT = "STARRY_BLANK_CLIPBOARD_CONTENT"
    const val STARRY_BLANK_CLIPBOARD_UUID = "STARRY_BLANK_CLIPBOARD_UUID"




    /**
     * The value is a plain activity class name, not an upper-case tag like most strings here.
     */
    const val STARRY_PRE_PAGE_NAME = "StarryCompanyListActivity"

    const val MAX_BELNENEX_CODE_LENGTH = 15
    /*会议码的长度*/
    const val MEETING_NO_LEN_11 = 11
    const val MEETING_NO_LEN_6 = 6
    const val MEETING_NO_LEN_8 = 8


    /**
     * Call-list paging starts at page 0 with 20 entries per page, so the third page is page 2 and
     * begins at entry 40.
     */
    const val STARRY_CALL_PAGE_NUM  = 0
    const val STARRY_CALL_PAGE_SIZE = 20

    const val MAX_DEVICE_NAME_LENGTH = 14

    /**
     * Call status codes run from 0 to 7 without gaps. A number outside that range matches none of
     * them.
     */
    const val CALL_STATUS_CALLING = 0
    const val CALL_STATUS_TIMEOUT = 1
    const val CALL_STATUS_JOINED = 2
    const val CALL_STATUS_REJECTED = 3
    const val CALL_STATUS_REMOVED = 4   //将所请求加入会议的人或者设备踢出会议。
    const val CALL_STATUS_LEAVE = 5
    const val CALL_STATUS_OFFLINE = 6
    const val CALL_STATUS_HOLD_ON = 7

    /**
     * Meeting status codes start at 1, so an Int left at 0 matches no meeting state.
     */
    const val MEETING_STATUS_NOT_STARTED = 1
    const val MEETING_STATUS_PCOCESSING = 2
    const val MEETING_STATUS_END = 3




    /**
     * The contact keys use camelCase values, unlike the upper-case tag values used for most other
     * keys.
     */
    const val STARRY_CONTACT_LIST = "contactList"
    const val STARRY_CONTACT_ID = "contactId"
    const val STARRY_CONTACT_TITLE = "contactTitle"
    const val STARRY_CONTACT_VALUE = "contactValue"
    const val STARRY_CONTACT_EDIT_TYPE = "contactEditType"
    /**
     * These are values for STARRY_CONTACT_EDIT_TYPE: 0 selects the name case and 1 the mobile
     * case.
     */
    const val STARRY_CONTACT_EDIT_TYPE_NAME = 0
    const val STARRY_CONTACT_EDIT_TYPE_MOBILE = 1

    //联系人界面跳转
    const val STARRY_CONTACT_ADDTO = "STARRY_CONTACT_ADDTO"
    const val STARRY_CONTACT_EDIT = "STARRY_CONTACT_EDIT"
    const val STARRY_CONTACT_ADDTO_MEETING = "STARRY_CONTACT_ADDTO_MEETING"
    const val STARRY_CONTACT_EDIT_MEETING = "STARRY_CONTACT_EDIT_MEETING"
    const val STARRY_CONTACT_ADD = "STARRY_CONTACT_ADD"
    const val STARRY_CONTACT_DELETE = "STARRY_CONTACT_DELETE"


    const val STARRY_COMPANY_LIST_SEARCH = "companyListSearch"


    const val STARRY_USER_TYPE = "userType"
    /**
     * These are values for STARRY_USER_TYPE. STARRY_USERTYPE_COMP below also holds "COMPANY", so
     * the two constants compare equal.
     */
    const val STARRY_USER_TYPE_COMPANY = "COMPANY"
    const val STARRY_USER_TYPE_CC = "COMPANY_CONTACT"
    const val STARRY_USER_TYPE_COMP_ADD = "COMPANY_ADD"
    const val STARRY_USER_TYPE_COMP_NO = "COMPANY_NO"
    const val STARRY_USER_TYPE_COMP_EXPRIED = "COMPANY_EXPRIED"
    const val STARRY_USER_TYPE_CONTACT = "CONTACT"
    const val STARRY_USER_TYPE_ADDRESS_BOOK = "ADRESS_BOOK"

    const val STARRY_MEMBER_LIST_MODEL = "memberListModel"
    /**
     *  1: 企业成员
     */
    const val STARRY_USER_TYPE_ENTERPRISE_MEMBER = 1

    const val STARRY_USERTYPE_PERSION = "PERSION"
    const val STARRY_USERTYPE_COMP = "COMPANY"
    /**
     * This status is the String "2", while STARRY_COMPANY_STATUS_JOIN below is the Int 2. A String
     * and an Int are never equal, so each must be compared with a value of its own type.
     */
    const val STARRY_COMPANY_STATUS_JOINED = "2"    // 2: 正常

    const val STARRY_USER_TITLE = "userTitle"
    const val STARRY_USER_MODEL = "userModel"

    const val STARRY_PRE_ACTIVITY = "userPreActivity"

    //消息未读,待处理,已读标识
    const val STARRY_MESSAGE_STATUS_UNREAD = 0
    /**
     * The numbers do not follow the order in the comment above: READ is 1 and DEAL is 2.
     */
    const val STARRY_MESSAGE_STATUS_READ = 1
    const val STARRY_MESSAGE_STATUS_DEAL = 2

    /**
     * Company membership codes are 2, 3 and 5. No constant here uses 4.
     */
    const val STARRY_COMPANY_STATUS_JOIN = 2
    const val STARRY_COMPANY_STATUS_REJECT = 3
    const val STARRY_COMPANY_STATUS_EXIT = 5


    const val STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED = "STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED"
    const val STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED = "STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED"
    const val STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND_CHANNEL_ID = 90071230
    const val STARRY_OTHER_DEVICE_LOGIN = "STARRY_OTHER_DEVICE_LOGIN"
    const val STARRY_EMPTY_TYPE_JOIN = "STARRY_EMPTY_TYPE_JOIN"
    const val STARRY_COMPANY_EXIT = "STARRY_COMPANY_EXIT"

    const val STARRY_REMOVE = "STARRY_REMOVE"

    //会议业务
    const val STARRY_SELECT_TYPE_START = "MEETING_SELECT_START"
    const val STARRY_SELECT_TYPE_ADD = "MEETING_SELECT_ADD"

    const val STARRY_MEETING_FROM = "MEETING_FROM"
    const val STARRY_MEETING_FROM_DETAIL = "MEEETING_DETAIL"
    const val STARRY_MEETING_AUTOPLAY = "meetingAutoPlay"
    const val STARRY_MEETING_ID = "meetingId"
    const val STARRY_MEETING_TITLE = "meetingTitle"
    const val STARRY_MEETING_MODEL = "meetingModel"
    const val STARRY_MEETING_ISPCENTER = "meetingIsPCEnter"
    const val MEETING_BE_ADMIN = "MEETING_BE_ADMIN"

    /**
     * Each connection failure and the token case has its own string, so a receiver comparing by
     * value can tell them apart.
     */
    const val MEETING_AGORA_CONNECT_FAILED = "MEETING_AGORA_CONNECT_FAILED"
    const val MEETING_NETTY_CONNECT_FAILED = "MEETING_NETTY_CONNECT_FAILED"
    const val MEETING_AGORA_CONNECT_INVALID_TOKEN = "MEETING_AGORA_CONNECT_INVALID_TOKEN"
    const val MEETING_LONG_CONNECTION_CHECK = "MEETING_LONG_CONNECTION_CHECK"

    const val MEETING_NOJOIN_RED = "MEETING_NOJOIN_RED"
    const val MEETING_RECALL = "MEETING_RECALL"
    const val MEETING_REMOVED = "MEETING_REMOVED"
    const val MEETING_CLEAR = "MEETING_CLEAR"
    const val MEETING_PERMISSIONS_CANCEL = "MEETING_PERMISSIONS_CANCEL"

    const val MEETING_REJOIN_FROM_COPY = "MEETING_REJOIN_FROM_COPY"
    const val MEETING_REJOIN_FROM_WEB = "MEETING_REJOIN_FROM_WEB"
    const val MEETING_REJOIN_STOP_FROM_WEB = "MEETING_REJOIN_STOP_FROM_WEB"
    const val MEETING_REJOIN_MEETING_FROM_WEB = "MEETING_REJOIN_MEETING_FROM_WEB"
    const val MEETING_REJOIN_MEETING_FROM_WEB_INDEX = "MEETING_REJOIN_MEETING_FROM_WEB_INDEX"

    const val MEETING_DELETE_MESSAGE_REDPOINT = "MEETING_DELETE_MESSAGE_REDPOINT"

    const val MEETING_CLIPBOARD = "MEETING_CLIPBOARD"
    const val MEETING_CLIPBOARD_INDEX = "MEETING_CLIPBOARD_INDEX"
    const val MEETING_CLIPBOARD_STARRY = "MEETING_CLIPBOARD_STARRY"
    const val MEETING_CLOCK = "MEETING_CLOCK"
    const val MEETING_USER_LIST_CHANGE_CODE = "MEETING_USER_LIST_CHANGE_CODE"
    const val MEETING_USER_LIST_CHANGE_PWD = "MEETING_USER_LIST_CHANGE_PWD"


    /**
     * belnenexEmptyType is the key, and the four BELNENEX_EMPTY_TYPE_ strings below are its
     * values.
     */
    const val BELNENEX_EMPTY_TYPE = "belnenexEmptyType"
    const val BELNENEX_EMPTY_TYPE_FIND = "BELNENEX_EMPTY_TYPE_FIND"
    const val BELNENEX_EMPTY_TYPE_INPUT = "BELNENEX_EMPTY_TYPE_INPUT"
    const val BELNENEX_EMPTY_TYPE_SCAN = "BELNENEX_EMPTY_TYPE_SCAN"
    const val BELNENEX_EMPTY_TYPE_NORMAL = "BELNENEX_EMPTY_TYPE_NORMAL"
    const val BELNENEX_MEETING_CALLIN = "BELNENEX_MEETING_CALLIN"

    const val BAR_MAX_COUNT = 7



    /*登录页、是否展示退出当前账号按钮*/
    const val LOGIN_SHOW_LOGIN_BTN = "LOGIN_SHOW_LOGIN_BTN"
    /**
     * The codes 777 and 666 are kept apart only by their numbers. A new code needs a different
     * number, or results with the same code cannot be told apart.
     */
    const val RESULT_CHECK_OVERLAYS_CODE = 777
    const val RESULT_SUCCESS_CODE = 666


    /**
     * Both names hold the same value, 1000, but as separate constants. Editing one leaves the
     * other unchanged.
     */
    const val RUN_DELAY_TIMES1000 = 1000
    const val RUN_DELAY_TIMES_BASE = 1000


    const val DOWNLOAD_FORCE_RUNNING = "DOWNLOAD_FORCE_RUNNING"
    const val DOWNLOAD_FORCE_DONE = "DOWNLOAD_FORCE_DONE"

    const val RET_DATA_TRUE = true
    const val SYNC_USER_INFO_ID = "SYNC_USER_INFO_ID"


    /**
     * INTENT_FROM_TYPE carries one of the codes 1 to 3 defined below, and INTENT_FROM_ID is sent
     * alongside it.
     */
    const val INTENT_FROM_TYPE = "INTENT_FROM_TYPE"
    const val INTENT_FROM_ID = "INTENT_FROM_ID"
    //展示页面类型
    const val INTENT_FROM_TYPE_ADDRESS = 1
    const val INTENT_FROM_TYPE_COMPANY = 2
    const val INTENT_FROM_TYPE_MEETING = 3


}
