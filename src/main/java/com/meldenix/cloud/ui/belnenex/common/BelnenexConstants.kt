/*
 * Gathers the shared keys, tags and numeric codes for the belnenex screens in one object. String
 * entries serve as keys and tags, and Int entries serve as statuses, limits and request codes.
 * Every entry is a const val, so the compiler copies each value into the code that uses it. A
 * changed value therefore only reaches modules that are rebuilt. A key or tag only works while
 * both the side that writes it and the side that reads it use the same constant.
 */
package com.meldenix.cloud.ui.belnenex.common

object BelnenexConstants {

    /**
     * This is an extra key. Its value is one of the four BELNENEX_EMPTY_TYPE_* strings below.
     */
    const val BELNENEX_EMPTY_TYPE = "belnenexEmptyType"
    const val BELNENEX_EMPTY_TYPE_NORMAL = "BELNENEX_EMPTY_TYPE_NORMAL"
    const val BELNENEX_EMPTY_TYPE_FIND = "BELNENEX_EMPTY_TYPE_FIND"
    const val BELNENEX_EMPTY_TYPE_INPUT = "BELNENEX_EMPTY_TYPE_INPUT"
    const val BELNENEX_EMPTY_TYPE_SCAN = "BELNENEX_EMPTY_TYPE_SCAN"

    /**
     * A Boolean constant fixed at true, so a named flag can replace a bare literal at call sites.
     */
    const val RET_DATA_TRUE = true

    /**
     * Limits of 14 and 15; the object only holds the numbers, so each caller must compare lengths
     * against them itself.
     */
    const val MAX_DEVICE_NAME_LENGTH = 14
    const val MAX_BELNENEX_CODE_LENGTH = 15
    const val SYNC_USER_INFO_ID = "SYNC_USER_INFO_ID"

    /**
     * Most update tags here hold their own name as their value, so a tag seen in a log matches its
     * constant's name.
     */
    const val APP_UPDATE_RETRY = "APP_UPDATE_RETRY"
    const val APP_UPDATE_DONE = "APP_UPDATE_DONE"
    const val APP_UPDATE_NO_UPDATE_INFO = "APP_UPDATE_NO_UPDATE_INFO"
    const val APP_UPDATE_HAS_UPDATE_INFO = "APP_UPDATE_HAS_UPDATE_INFO"
    const val UPDATE_FORCE = "UPDATE_FORCE"
    const val UPDATE_NORMAL = "UPDATE_NORMAL"
    const val DOWNLOAD_FORCE_DONE = "DOWNLOAD_FORCE_DONE"
    const val DOWNLOAD_FORCE_RUNNING = "DOWNLOAD_FORCE_RUNNING"

    /**
     * A fixed Int id; another use of 1230 would refer to the same id.
     */
    const val STARRY_MESSAGE_CALL_VIDEO_IN_BACKGROUND_ID = 1230

    /**
     * Durations in milliseconds built as Long products: ONE_MINUTE = 60 × 1000 = 60000 and
     * ONE_HOUR = 60 × 60 × 1000 = 3600000; the L suffixes keep this math and any later
     * multiplication in Long.
     */
    const val ONE_MINUTE = 60L * 1000L
    const val ONE_SECOND = 1000L
    const val ONE_HOUR = 60L * 60L * 1000L
    /**
     * Both are Int 1000, unlike the Long ONE_SECOND, so they mix with Int values without
     * conversion; the two names hold the same number.
     */
    const val RUN_DELAY_TIMES_BASE = 1000
    const val RUN_DELAY_TIMES1000 = 1000

    /**
     * Message states are the consecutive codes 0, 1 and 2, and they must stay distinct to be told
     * apart.
     */
    const val STARRY_MESSAGE_STATUS_UNREAD = 0
    const val STARRY_MESSAGE_STATUS_READ = 1
    const val STARRY_MESSAGE_STATUS_DEAL = 2

    /**
     * Meeting states start at 1, so a value of 0 matches none of them.
     */
    const val MEETING_STATUS_NOT_STARTED = 1
    const val MEETING_STATUS_PCOCESSING = 2
    const val MEETING_STATUS_END = 3

    /**
     * Call states run from 0 to 7 with no gaps, each a distinct code.
     */
    const val CALL_STATUS_CALLING = 0
    const val CALL_STATUS_TIMEOUT = 1//主叫方：对方无应答   被叫方:我方无应答
    const val CALL_STATUS_JOINED = 2
    const val CALL_STATUS_REJECTED = 3//被叫方取消 主叫方拒绝
    const val CALL_STATUS_REMOVED = 4
    const val CALL_STATUS_LEAVE = 5
    const val CALL_STATUS_OFFLINE = 6
    const val CALL_STATUS_HOLD_ON = 7

    /**
     * Three length values, 6, 8 and 11; a length such as 7 equals none of them.
     */
    const val MEETING_NO_LEN_6 = 6
    const val MEETING_NO_LEN_8 = 8
    const val MEETING_NO_LEN_11 = 11


    /**
     * Company states use the Int codes 2, 3 and 5.
     */
    const val STARRY_COMPANY_STATUS_JOIN = 2
    const val STARRY_COMPANY_STATUS_REJECT = 3
    const val STARRY_COMPANY_STATUS_EXIT = 5
    /**
     * The string "2" is the text form of STARRY_COMPANY_STATUS_JOIN, so a status held as text is
     * compared with this one and a status held as Int with the Int constant.
     */
    const val STARRY_COMPANY_STATUS_JOINED = "2"

    const val STARRY_MEMBER_LIST_MODEL = "memberListModel"


    const val STARRY_PRE_ACTIVITY = "userPreActivity"
    const val STARRY_PRE_PAGE_NAME = "StarryCompanyListActivity"
    const val STARRY_USER_TYPE = "userType"
    const val STARRY_USER_TITLE = "userTitle"
    const val STARRY_USER_MODEL = "userModel"

    /**
     * STARRY_USER_TYPE_COMPANY and STARRY_USERTYPE_COMP are both "COMPANY", so a stored value
     * cannot show which of the two set it.
     */
    const val STARRY_USER_TYPE_COMPANY = "COMPANY"
    const val STARRY_USER_TYPE_CONTACT = "CONTACT"
    const val STARRY_USER_TYPE_CC = "COMPANY_CONTACT"
    const val STARRY_USER_TYPE_ADDRESS_BOOK = "ADRESS_BOOK"
    const val STARRY_USER_TYPE_COMP_ADD = "COMPANY_ADD"
    const val STARRY_USER_TYPE_COMP_NO = "COMPANY_NO"
    const val STARRY_USER_TYPE_COMP_EXPRIED = "COMPANY_EXPRIED"
    const val STARRY_USERTYPE_COMP = "COMPANY"
    const val STARRY_USERTYPE_PERSION = "PERSION"

    /**
     * Paging starts at page 0 with 20 items per page, so page n covers items 20n through 20n + 19;
     * for example, page 2 holds items 40 to 59.
     */
    const val STARRY_CALL_PAGE_NUM = 0
    const val STARRY_CALL_PAGE_SIZE = 20

    const val STARRY_COMPANY_LIST_SEARCH = "companyListSearch"

    /**
     * A count cap of 7.
     */
    const val BAR_MAX_COUNT = 7

    const val STARRY_SELECT_TYPE_START = "MEETING_SELECT_START"
    const val STARRY_SELECT_TYPE_ADD = "MEETING_SELECT_ADD"

    /**
     * STARRY_BLANK_TYPE is a key name, and the "ACTIVITY_TYPE_" strings after it are values, so a
     * reader compares the value found under the key with those constants.
     */
    const val STARRY_BLANK_TYPE = "blankActivityType"
    const val STARRY_BLANK_TYPE_STOP = "ACTIVITY_TYPE_STOP"
    const val STARRY_BLANK_TYPE_RECALL = "ACTIVITY_TYPE_RECALL"
    const val STARRY_BLANK_TYPE_QUITSHARE = "ACTIVITY_TYPE_QUITSHARE"
    const val STARRY_BLANK_TYPE_OTHER_JOIN = "ACTIVITY_TYPE_OTHER_JOIN"
    const val STARRY_BLANK_TYPE_REMOVED = "ACTIVITY_TYPE_REMOVED"

    const val STARRY_BLANK_TYPE_STOP_FORCE = "ACTIVITY_TYPE_STOP_FORCE"
    const val STARRY_BLANK_TYPE_COPY = "STARRY_BLANK_TYPE_COPY"
    const val STARRY_BLANK_TYPE_WEB = "STARRY_BLANK_TYPE_WEB"
    const val STARRY_BLANK_TYPE_CLOSE = "STARRY_BLANK_CLOSE"
    const val STARRY_BLANK_PARAM = "ACTIVITY_STARRY_BLANK_PARAM"
    const val STARRY_BLANK_PARAM2 = "ACTIVITY_STARRY_BLANK_PARAM2"
    const val STARRY_BLANK_CLIPBOARD_CONTENT = "STARRY_BLANK_CLIPBOARD_CONTENT"
    const val STARRY_BLANK_CLIPBOARD_UUID = "STARRY_BLANK_CLIPBOARD_UUID"
    const val STARRY_BLANK_CLIPBOARD_TYPE = "STARRY_BLANK_CLIPBOARD_TYPE"

    const val STARRY_CONTACT_LIST = "contactList"
    const val STARRY_CONTACT_TITLE = "contactTitle"
    const val STARRY_CONTACT_VALUE = "contactValue"
    const val STARRY_CONTACT_EDIT_TYPE = "contactEditType"
    /**
     * The key above is a string, but its edit types are the Ints 0 and 1.
     */
    const val STARRY_CONTACT_EDIT_TYPE_NAME = 0
    const val STARRY_CONTACT_EDIT_TYPE_MOBILE = 1


    const val STARRY_CONTACT_ID = "contactId"
    const val STARRY_CONTACT_ADDTO = "STARRY_CONTACT_ADDTO"//企业群成员添加
    const val STARRY_CONTACT_ADDTO_MEETING = "STARRY_CONTACT_ADDTO_MEETING"//会议成员添加
    const val STARRY_CONTACT_EDIT = "STARRY_CONTACT_EDIT"//企业群成员编辑
    const val STARRY_CONTACT_EDIT_MEETING = "STARRY_CONTACT_EDIT_MEETING"//会议成员编辑
    const val STARRY_CONTACT_DELETE = "STARRY_CONTACT_DELETE"//成员删除

    const val STARRY_CONTACT_ADD = "STARRY_CONTACT_ADD"//当不确定类型 会使用 type:add/edit

    const val STARRY_MEETING_FROM = "MEETING_FROM"
    const val STARRY_MEETING_FROM_DETAIL = "MEEETING_DETAIL"

    const val STARRY_MEETING_ID = "meetingId"
    const val STARRY_MEETING_TITLE = "meetingTitle"
    const val STARRY_MEETING_MODEL = "meetingModel"
    const val STARRY_MEETING_AUTOPLAY = "meetingAutoPlay"
    const val STARRY_MEETING_ISPCENTER = "meetingIsPCEnter"

    const val STARRY_OTHER_DEVICE_LOGIN = "STARRY_OTHER_DEVICE_LOGIN"
    const val STARRY_REMOVE = "STARRY_REMOVE"
    const val STARRY_COMPANY_EXIT = "STARRY_COMPANY_EXIT"


    const val MEETING_CLIPBOARD = "MEETING_CLIPBOARD"
    const val MEETING_CLIPBOARD_INDEX = "MEETING_CLIPBOARD_INDEX"


    const val MEETING_REJOIN_FROM_COPY = "MEETING_REJOIN_FROM_COPY"
    const val MEETING_REJOIN_FROM_WEB = "MEETING_REJOIN_FROM_WEB"
    const val MEETING_REJOIN_STOP_FROM_WEB = "MEETING_REJOIN_STOP_FROM_WEB"

    const val MEETING_REJOIN_MEETING_FROM_WEB = "MEETING_REJOIN_MEETING_FROM_WEB"
    const val MEETING_REJOIN_MEETING_FROM_WEB_INDEX = "MEETING_REJOIN_MEETING_FROM_WEB_INDEX"

    const val MEETING_PERMISSIONS_CANCEL = "MEETING_PERMISSIONS_CANCEL"
    const val MEETING_RECALL = "MEETING_RECALL"
    const val MEETING_REMOVED = "MEETING_REMOVED"
    const val MEETING_BE_ADMIN = "MEETING_BE_ADMIN"
    const val MEETING_CLEAR = "MEETING_CLEAR"
    const val MEETING_USER_LIST_CHANGE_CODE = "MEETING_USER_LIST_CHANGE_CODE"
    const val MEETING_USER_LIST_CHANGE_PWD = "MEETING_USER_LIST_CHANGE_PWD"
    const val STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED = "STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED"
    const val STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED = "STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED"
    const val MEETING_AGORA_CONNECT_FAILED = "MEETING_AGORA_CONNECT_FAILED"
    const val MEETING_NETTY_CONNECT_FAILED = "MEETING_NETTY_CONNECT_FAILED"
    const val MEETING_LONG_CONNECTION_CHECK = "MEETING_LONG_CONNECTION_CHECK"
    const val MEETING_AGORA_CONNECT_INVALID_TOKEN = "MEETING_AGORA_CONNECT_INVALID_TOKEN"
    const val MEETING_NOJOIN_RED = "MEETING_NOJOIN_RED"
    const val MEETING_CLIPBOARD_STARRY = "MEETING_CLIPBOARD_STARRY"
    const val MEETING_DELETE_MESSAGE_REDPOINT = "MEETING_DELETE_MESSAGE_REDPOINT"
    const val MEETING_CLOCK = "MEETING_CLOCK"

    /**
     * INTENT_FROM_TYPE is paired with the Int codes 1, 2 and 3 below, and INTENT_FROM_ID names a
     * separate id key.
     */
    const val INTENT_FROM_TYPE = "INTENT_FROM_TYPE"
    const val INTENT_FROM_ID = "INTENT_FROM_ID"
    const val INTENT_FROM_TYPE_ADDRESS = 1
    const val INTENT_FROM_TYPE_COMPANY = 2
    const val INTENT_FROM_TYPE_MEETING = 3

    const val STARRY_USER_TYPE_ENTERPRISE_MEMBER = 1

    /**
     * Four distinct Int codes, 666, 777, 778 and 779, so one result handler can tell them apart.
     */
    const val RESULT_SUCCESS_CODE = 666
    const val RESULT_CHECK_OVERLAYS_CODE = 777
    const val RESULT_TRANSFER_FILE_CODE = 778
    const val RESULT_FIND_DEVICES_CODE = 779

    const val TRANSMIT_RECONNECT = "TRANSMIT_RECONNECT"


    const val LOGIN_SHOW_LOGIN_BTN = "LOGIN_SHOW_LOGIN_BTN"


    const val BELNENEX_MEETING_CALLIN = "BELNENEX_MEETING_CALLIN"
}
