/*
 * Declares the HTTP endpoints used by the meeting screens: contacts, joining and sharing meetings,
 * meeting tokens, invitations, call records, enterprise members and notices. No method has a body.
 * The annotation on each method gives GET or POST and a relative path. The annotation on each
 * parameter says whether the argument becomes a named request parameter, a {placeholder} in the
 * path, a header, or the raw body. Every method ends with a defaulted Class argument naming the
 * same type as the MiaoHttpEntity it returns, so callers normally leave it out. Several paths are
 * declared twice with different parameter names or carriers, so choosing a method decides how the
 * server receives the data.
 */
package com.meldenix.cloud.ui.starry.meeting.network

import com.meldenix.cloud.model.NettyModelStarry
import com.meldenix.cloud.ui.starry.meeting.bean.InviteBean
import com.meldenix.cloud.ui.starry.meeting.bean.ShareToken
import com.meldenix.cloud.ui.starry.meeting.bean.Token
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpBody
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpEntity
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpGet
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpHeader
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpParam
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpPath
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpPost
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.Notice
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDataModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseMemberModel
import com.meldenix.cloud.ui.starry.model.StarryNoticeData
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel

/**
 * The request is defined only by annotation values, never by the Kotlin parameter names. For
 * example, addAddressBook sends name as remark, getShareUidAndToken sends room as channel, and
 * getPortLimit sends roomNo as meetingId. Renaming a parameter therefore changes nothing on the
 * wire, but editing an annotation string changes what the server receives while callers still
 * compile. The json = true flag marks callMeeting's string and both invite beans apart from plain
 * parameters. callMeeting2 sends its string through MiaoHttpBody instead, and both callMeeting
 * variants take the Content-Type header from the caller.
 */
interface IMeetService {

    /**
     * Looks up a contact with GET on contact/detailByCzurId, sending the Long as the czurId
     * request parameter. It returns the same ContactDetail type that getContactDetail returns when
     * keyed by meetingNo and that getContactDetailV2 returns when keyed by id plus an Int source.
     * Callers can therefore handle all three results the same way.
     */
    @MiaoHttpGet("contact/detailByCzurId")
    fun getContactDetailByCzurId(@MiaoHttpParam("czurId") id: Long, clazz: Class<ContactDetail> = ContactDetail::class.java): MiaoHttpEntity<ContactDetail>

    /**
     * 通过 czurId List 筛选通讯录
     */
    @MiaoHttpGet("/filterDelete")
    fun filterDelete(@MiaoHttpParam("czurIds") czurIds:String,clazz: Class<ContactDetail> = ContactDetail::class.java): MiaoHttpEntity<ContactDetail>

    /**
     * 添加通讯录
     */
    @MiaoHttpPost("addAddressBook")
    fun addAddressBook(
        @MiaoHttpParam("accountId") accountId: String,
        @MiaoHttpParam("meetingNo") meetingNo: String,
        @MiaoHttpParam("remark") name: String,
        clazz: Class<String> = String::class.java
    ): MiaoHttpEntity<String>

    /**
     * 云视讯 读取视讯详情
     */
    @MiaoHttpGet("starry/share/shareMeetingInfo/{uuid}")
    fun shareMeetingInfo(
        @MiaoHttpPath("uuid") uuid: String,
        clazz: Class<JoinMeetData> = JoinMeetData::class.java
    ): MiaoHttpEntity<JoinMeetData>
    /**
     * 加入会议
     */
    @MiaoHttpPost("joinMeeting")
    fun joinMeeting(
        @MiaoHttpParam("meetingCode") meetingCode: String,
        @MiaoHttpParam("meetingPassword") meetingPassword: String,
        clazz: Class<JoinMeetData> = JoinMeetData::class.java
    ): MiaoHttpEntity<JoinMeetData>

    /**
     * 获取分享的 uid 和 token
     */
    @MiaoHttpPost("shareId")
    fun getShareUidAndToken(
        @MiaoHttpParam("channel") room:String,
        clazz: Class<ShareToken> = ShareToken::class.java
    ): MiaoHttpEntity<ShareToken>

    /**
     * 生成会议分享信息
     */
    @MiaoHttpGet("starry/share/shareMeeting")
    fun shareMeeting(
        @MiaoHttpParam("roomName") roomName:String,
        @MiaoHttpParam("meetingCode") meetingCode:String,
        @MiaoHttpParam("meetingPassword") meetingPassword:String,
        @MiaoHttpParam("account") account:String,
        clazz: Class<String> = String::class.java
    ): MiaoHttpEntity<String>

    /**
     * 编辑通讯录
     */
    @MiaoHttpPost("updateAddressBook")
    fun updateAddressBook(@MiaoHttpParam("id") id: String, @MiaoHttpParam("remark") remark: String, clazz: Class<String> = String::class.java): MiaoHttpEntity<String>

    /**
     * 删除通讯录
     */
    @MiaoHttpPost("deleteAddressBook")
    fun deleteAddressBook(@MiaoHttpParam("id") id: String, clazz: Class<String> = String::class.java): MiaoHttpEntity<String>

    /**
     * 获取会议 token
     */
    @MiaoHttpPost("getToken")
    fun getToken(@MiaoHttpParam("channel") room:String,@MiaoHttpParam("uid") uid:String, clazz: Class<Token> = Token::class.java): MiaoHttpEntity<Token>

    /**
     * 获取会议 token（以 channelName 传参）
     */
    @MiaoHttpPost("getToken")
    fun getToken2(@MiaoHttpParam("channelName") room:String,@MiaoHttpParam("uid") uid:String, clazz: Class<Token> = Token::class.java): MiaoHttpEntity<Token>

    /**
     * 主动呼叫会议
     */
    @MiaoHttpPost("callMeeting")
    fun callMeeting(@MiaoHttpHeader("Content-Type") typeContent: String, @MiaoHttpParam(json = true,value = "json") jsonObject: String, clazz: Class<Token> = Token::class.java): MiaoHttpEntity<Token>

    /**
     * 呼叫会议，参数作为请求体发送
     */
    @MiaoHttpPost("callMeeting")
    fun callMeeting2(@MiaoHttpHeader("Content-Type") typeContent: String, @MiaoHttpBody jsonObject: String, clazz: Class<Token> = Token::class.java): MiaoHttpEntity<Token>

    /**
     * 邀请成员
     */
    @MiaoHttpPost("meeting/inviteMember")
    fun inviteMember(
        @MiaoHttpParam(json = true,value = "jsonObj") inviteBean: InviteBean,
        clazz: Class<Boolean> = Boolean::class.java
    ): MiaoHttpEntity<Boolean>

    /**
     * Posts the same InviteBean, under the jsonObj parameter with the json flag, to inviteMember
     * without the meeting/ prefix that inviteMember uses. The two methods differ only in path, so
     * the caller's choice decides which server route handles the invitation. Both read the
     * response as a Boolean.
     */
    @MiaoHttpPost("inviteMember")
    fun inviteMemberPC(
        @MiaoHttpParam(json = true,value = "jsonObj") inviteBean: InviteBean,
        clazz: Class<Boolean> = Boolean::class.java
    ): MiaoHttpEntity<Boolean>

    /**
     * 获取通讯录详情
     */
    @MiaoHttpGet("contact/detail/V2")
    fun getContactDetailV2(
        @MiaoHttpParam("id") id: String,
        @MiaoHttpParam("source") source: Int,
        clazz: Class<ContactDetail> = ContactDetail::class.java
    ): MiaoHttpEntity<ContactDetail>

    /**
     * 获取成员详情
     */
    @MiaoHttpGet("/contact/detail")
    fun getContactDetail(@MiaoHttpParam("meetingNo") meetingNo: String, clazz: Class<ContactDetail> = ContactDetail::class.java): MiaoHttpEntity<ContactDetail>

    /**
     * 获取用户信息
     */
    @MiaoHttpPost("account/getPersonalInfo")
    fun getStarryUserInfo(@MiaoHttpParam("u_id") u_id: String, clazz: Class<StarryUserInfoModel> = StarryUserInfoModel::class.java): MiaoHttpEntity<StarryUserInfoModel>

    /**
     * 获取netty url
     */
    @MiaoHttpGet("/netty/node")
    fun getNettyUrl(@MiaoHttpParam("u_id") uId: String, clazz: Class<NettyModelStarry> = NettyModelStarry::class.java): MiaoHttpEntity<NettyModelStarry>

    /**
     * 更新通讯录（不带备注）
     */
    @MiaoHttpPost("updateAddressBook")
    fun updateAddressBookNull(@MiaoHttpParam("id") id: String, clazz: Class<String> = String::class.java): MiaoHttpEntity<String>

    /**
     * 获取会议端口上限
     */
    @MiaoHttpPost("meeting/getPortLimit")
    fun getPortLimit(@MiaoHttpParam("meetingId") roomNo: String, clazz: Class<Int> = Int::class.java): MiaoHttpEntity<Int>

    /**
     * 锁定或解锁会议
     */
    @MiaoHttpPost("lockOrUnlockMeeting")
    fun lockOrUnlockMeeting(@MiaoHttpParam("meetingId") roomNo: String, @MiaoHttpParam("locked") locked: Boolean, clazz: Class<Any> = Any::class.java): MiaoHttpEntity<Any>

    /**
     * 提醒未加入
     */
    @MiaoHttpPost("remindMember")
    fun remindMember(
        @MiaoHttpParam("channel") channel: String,
        @MiaoHttpParam("meetingAccount") meetingAccount: String,
        clazz: Class<Int> = Int::class.java
    ): MiaoHttpEntity<Int>

    /**
     * 更新加入企业状态
     */
    @MiaoHttpPost("updateJoinStatus")
    fun updateJoinStatus(@MiaoHttpParam("enterpriseId") enterpriseId: String, @MiaoHttpParam("status") status: String, clazz: Class<String> = String::class.java): MiaoHttpEntity<String>

    /**
     * 获取呼叫记录
     */
    @MiaoHttpPost("getCallRecords")
    fun getCallRecords(
        @MiaoHttpParam("pageNum") pageNum: String,
        @MiaoHttpParam("pageSize") pageSize: String,
        clazz: Class<StarryCallRecordDataModel> = StarryCallRecordDataModel::class.java
    ): MiaoHttpEntity<StarryCallRecordDataModel>

    /**
     * 删除呼叫记录
     */
    @MiaoHttpPost("deleteCallRecords")
    fun deleteCallRecords(@MiaoHttpParam("id") id: String, clazz: Class<String> = String::class.java): MiaoHttpEntity<String>

    /**
     * 标记呼叫记录为已查看
     */
    @MiaoHttpPost("records/read")
    fun read(@MiaoHttpParam("id") id: String, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

    /**
     * 获取呼叫详情
     */
    @MiaoHttpPost("getCallRecordDetail")
    fun getCallRecordDetail(@MiaoHttpParam("id") id: String, clazz: Class<StarryCallRecordDetailModel> = StarryCallRecordDetailModel::class.java): MiaoHttpEntity<StarryCallRecordDetailModel>

    /**
     * 全部已查看呼叫记录
     */
    @MiaoHttpPost("missedCallRecords")
    fun missedCallRecords(@MiaoHttpParam("id") id: String, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

    /**
     * 全部删除呼叫记录
     */
    @MiaoHttpPost("deleteAllRecords")
    fun deleteAllRecords(clazz: Class<Int> = Int::class.java): MiaoHttpEntity<Int>

    /**
     * 获取企业成员
     */
    @MiaoHttpPost("getEnterpriseMembers")
    fun getEnterpriseMembers(
        @MiaoHttpParam("accountId") accountId: String,
        @MiaoHttpParam("meetingNo") meetingNo: String,
        @MiaoHttpParam("name") name: String,
        clazz: Class<StarryEnterpriseMemberModel> = StarryEnterpriseMemberModel::class.java
    ): MiaoHttpEntity<StarryEnterpriseMemberModel>

    /**
     * 云视讯 获取是否提示加入会议
     */
    @MiaoHttpGet("shouldPush")
    fun showMeetingRemindDialog(clazz: Class<Boolean> = Boolean::class.java):MiaoHttpEntity<Boolean>

    /**
     * 是否有新公告
     */
    @MiaoHttpPost("notice/hasUnReadNotices")
    fun hasUnReadNotices(@MiaoHttpParam("accountNo") accountNo: String, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

    /**
     * 获取公告列表
     */
    @MiaoHttpPost("notice/getNotices")
    fun getNotices(
        @MiaoHttpParam("pageNum") pageNum: String,
        @MiaoHttpParam("pageSize") pageSize: String,
        @MiaoHttpParam("accountNo") accountNo: String,
        clazz: Class<StarryNoticeData> = StarryNoticeData::class.java
    ): MiaoHttpEntity<StarryNoticeData>

    /**
     * 获取公告详情
     */
    @MiaoHttpPost("notice/getNotice")
    fun getNotice(
        @MiaoHttpParam("id") id: String,
        @MiaoHttpParam("accountNo") accountNo: String,
        clazz: Class<Notice> = Notice::class.java
    ): MiaoHttpEntity<Notice>

    /**
     * 更新公告状态
     */
    @MiaoHttpPost("notice/updateNoticesStatus")
    fun updateNoticesStatus(
        @MiaoHttpParam("id") id: String,
        @MiaoHttpParam("status") status: String,
        @MiaoHttpParam("accountNo") accountNo: String,
        clazz: Class<Boolean> = Boolean::class.java
    ): MiaoHttpEntity<Boolean>

    /**
     * 删除公告
     */
    @MiaoHttpPost("notice/deleteNotices")
    fun deleteNotices(
        @MiaoHttpParam("id") id: String,
        @MiaoHttpParam("accountNo") accountNo: String,
        clazz: Class<Boolean> = Boolean::class.java
    ): MiaoHttpEntity<Boolean>

    /**
     * 更新公告已读
     */
    @MiaoHttpGet("notice/readByEnterpriseId")
    fun readByEnterpriseId(@MiaoHttpParam("enterpriseId") enterpriseId: String, @MiaoHttpParam("type") type: Int, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

    /**
     * 修改会议密码
     */
    @MiaoHttpPost("updateMeetingPassword")
    fun updateMeetingPassword(@MiaoHttpParam("roomId") roomId: String, @MiaoHttpParam("password") password: String, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

    /**
     * 校验会议分享密码
     */
    @MiaoHttpPost("starry/share/checkPassword")
    fun checkPassword(@MiaoHttpParam("code") code: String, @MiaoHttpParam("password") password: String, clazz: Class<Boolean> = Boolean::class.java): MiaoHttpEntity<Boolean>

}
