/*
 * Immutable contact record: names, pinyin, meeting number, kind, remark, marked and deleted flags,
 * and a list of CommonEnterprise entries.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class ContactDetail(
    val nickName: String,
    val name: String,
    val pinyin: String,
    val meetingNo: String,
    val kind: String,
    val isMarked: Boolean,
    val remark: String,
    val isDelete: Boolean,
    val commonEnterprise: List<CommonEnterprise>
)
