/*
 * Keeps the meeting's member list and the state derived from it as LiveData, and rebuilds that
 * state from server JSON. updateUserList parses a whole room under a mutex and keeps only
 * in-meeting users, moving admins to the front. It records each member's status and display info,
 * publishes the sharer and the self member, then compares the result with the previous list to
 * post join and leave chat messages. An observer registered in init keeps memberMap in step with
 * memberListLive, and getMember reads from that map. updateUserToList and
 * updateSelfMemberListStatus change single entries and assign a new list so that observers are
 * notified.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.data.LiveDataDelegate
import com.meldenix.cloud.ui.starry.meeting.bean.ChatActionMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberMsgAction
import com.meldenix.cloud.ui.starry.meeting.bean.User
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.bean.vo.MemberInfo
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedList
import com.google.gson.Gson

private const val TAG = "MembersModel"
/**
 * Shared by every parse in this file; a Gson instance can be reused across threads.
 */
private val gson = Gson()

/**
 * 用户列表数据管理
 */
class MembersModel : Model() {
    /**
     * 成员列表
     */
    val memberListLive: LiveData<List<Member>> = MutableLiveData()
    // Backed by memberListLive through LiveDataDelegate, so assigning this property publishes the
    // list to observers.
    var memberList: List<Member> by LiveDataDelegate(memberListLive, emptyList())

    /**
     * 通讯录列表
     */
    var addressBookList: MutableLiveData<List<StarryAddressBookModel>> = MutableLiveData()

    /**
     * 成员列表 - 方便使用 czurID 获取
     */
    val memberMap = MutableLiveData<Map<String, Member>>()

    /**
     * 共享者
     */
    private val shareMemberLive: MutableLiveData<Member> = MutableLiveData()

    fun readSecondMemberAccountId() {
        memberList.getOrNull(1)
        memberListLive.value?.getOrNull(1)?.accountId
    }

    private val selfMemberLive: MutableLiveData<Member> = MutableLiveData()

    var selfMember: Member by LiveDataDelegate(selfMemberLive)
        private set

    val selfVideoInUseLive: MediatorLiveData<Boolean> = MediatorLiveData()

    var selfVideoInUse: Boolean by LiveDataDelegate(selfVideoInUseLive, true)
        private set

    val selfAudioInUseLive: MediatorLiveData<Boolean> = MediatorLiveData()

    var selfAudioInUse: Boolean by LiveDataDelegate(selfAudioInUseLive, true)
        private set

    // Holds the last status per czurID written by updateUserList; entries for members who leave
    // stay until doClear.
    private val memberStatusMap = mutableMapOf<String, Int>()

    //历史成员信息
    private val historyMemberInfo = mutableMapOf<String, MemberInfo>()

    init {
        // Rebuilds memberMap on every list change; if two members share a czurID, associateBy
        // keeps the later one.
        memberListLive.observeForever { newList ->
            memberMap.value = newList.associateBy { it.czurID }
        }

        // A non-null sharer turns MeetingModel.shareMode on, and a posted null turns it off.
        shareMemberLive.observeForever {
            MeetingModel.shareMode = it != null
        }
    }


    // Reflects the latest full list only, because updateUserToList does not write statuses.
    fun getMemberStatus(czurID: String): Int {
        //无数据时返回默认状态5
        return memberStatusMap.getOrDefault(czurID, 5)
    }

    // Returns null when memberMap has not been filled yet or the ID is not in the current list.
    fun getMember(czurID: String): Member? {
        Log.d("MembersModel", "获取Member数据:czurID:$czurID")
        val map = memberMap.value
        Log.d("MembersModel", "" + map?.get(czurID))
        val member = map?.get(czurID)
        return member
    }

    /**
     * 获取历史 成员信息
     */
    fun getMemberInfo(czurID: String): MemberInfo? {
        // Filled for every in-meeting user that updateUserList has seen, so the info is still
        // there after that member leaves the list.
        return historyMemberInfo[czurID]
    }


    // Prefers the cached sharer; otherwise it scans memberList and caches the first sharing
    // member. Read this only while someone is sharing, because the !! throws when no member has
    // sharing set.
    val shareMember: Member get() {
        return shareMemberLive.value ?: memberList.firstOrNull {
            it.sharing
        }!!.apply {
            shareMemberLive.value = this
        }
    }

    // Same lookup as shareMember, but it goes through ModelManager.membersModel, caches nothing
    // and returns null when nobody is sharing.
    val shareMemberCanNull: Member? get() {
        return ModelManager.membersModel.shareMemberLive.value
            ?: ModelManager.membersModel.memberList.firstOrNull { it.sharing }
    }

    // First refreshes selfMember from the current list when the list has a self entry, then
    // compares the sharer's accountId with it.
    val isMyselfSharing: Boolean get() {
        memberList.firstOrNull {
            it.isSelf
        }?.also {
            selfMember = it
        }

        return shareMemberCanNull?.accountId == selfMember.accountId


    }

    // each user list is a whole room: they are applied one after another, in the order they arrived
    private val userListLock = Mutex()

    // Parses on Dispatchers.Default while holding userListLock, so a later list waits until the
    // earlier one, including its join and leave diff, has finished.
    suspend fun updateUserList(userJson: String) = userListLock.withLock { withContext(Dispatchers.Default) {
        //更新前成员信息
        val oldList = memberList
        //更新后成员信息
        val newList: MutableList<Member> = gson.fromJson<List<User>>(userJson, object : TypeToken<List<User>>() {}.type).run {
            // Admins go to the head and everyone else is appended; users [A, admin X, B] become
            // [X, A, B], and a second admin would be placed ahead of X.
            val list = LinkedList<Member>()
            filter {
                // Users not in the meeting are dropped before any state changes, so they get no
                // status or history entry.
                it.isInMeeting()
            }.forEach { user ->
                Member.create(user).also {
                    historyMemberInfo[it.czurID] = MemberInfo(it.nickName, it.headImg)
                    if (it.isAdmin) {
                        list.add(0, it)
                        //检测管理权限变更
                        updateAdmin(it)
                    } else {
                        list.add(it)
                    }
                    memberStatusMap[it.czurID] = it.status
                }
            }
            list
        }
        //更新共享者
        shareMemberLive.postValue(newList.firstOrNull { it.sharing })
        this@MembersModel.memberList = newList
        logI("MembersModel.updateUserList.memberList.size=${newList.size}")
        // selfMember stays as it was when the new list has no self entry.
        newList.firstOrNull { it.isSelf }?.also {
            selfMember = it
        }
        // oldList was captured before the assignment above, so the diff compares the previous room
        // with this one.
        updateJoinAndLeave(oldList, newList)
    } }
    // Replaces only the entry whose czurID matches the parsed user; if none matches, the list is
    // assigned again unchanged and the user is not added. Statuses and history stay as they were.
    suspend fun updateUserToList(userJson: String) = withContext(Dispatchers.Default) {
        val memberUserCallback: User = gson.fromJson(userJson, object : TypeToken<User>() {}.type)
        logI("MembersModel.updateUserToList.获取用户:$memberUserCallback")
        val newMember = Member.create(memberUserCallback)
        val newList = LinkedList<Member>()
        logI("MembersModel.updateUserToList.memberList.size=${memberList.size}")
        memberList.forEach { member ->
            if (member.czurID == newMember.czurID) {
                //更新成员信息
                newList.add(newMember)
            } else {
                newList.add(member)
            }
        }
        this@MembersModel.memberList = newList
    }

    // Writes the local audio and video flags (1 in use, 0 not) into the self entry in place, then
    // assigns a new list instance so observers are notified.
    fun updateSelfMemberListStatus() {
        val newList = LinkedList<Member>()
        memberList.forEach { member ->
            if (member.czurID == UserHandler.czurId.toString()) {
                //更新成员信息
                member.audioStatus =
                    if (ModelManager.membersModel.selfAudioInUse) 1 else 0
                member.videoStatus =
                    if (ModelManager.membersModel.selfVideoInUse) 1 else 0
            }
            newList.add(member)
        }
        this@MembersModel.memberList = newList
        logI("MembersModel.updateSelfMemberListStatu.memberList=${memberList.size},${memberList}")
    }

    // Null until the first admin is seen, so the first updateAdmin call only records the ID and
    // posts no chat message.
    private var adminCzurID: String? = null
    // Posts an ADMIN chat message only when a recorded admin ID differs from the new one; with X
    // seen first and then Y, Y triggers one message.
    private fun updateAdmin(admin: Member) {
        adminCzurID?.run {
            if (this != admin.czurID) {
                //管理员账号发生了变更
                logI("MembersModel.updateAdmin.管理员账号发生了变更,变更为:${admin.czurID}")
                ModelManager.charModel.addMsg(ChatActionMsg(admin.czurID, ChatMemberMsgAction.ADMIN))
            }
        }
        adminCzurID = admin.czurID
    }

    // Empties the member list and the status map only; share, self, history and admin state keep
    // their values.
    override fun doClear() {
        memberList = listOf<Member>()
        memberStatusMap.clear()
    }

    // The last announced joined and left sets, used so that an identical set is not announced
    // twice in a row.
    internal var joinSetOld: Set<String> = mutableSetOf()
    internal var exitSetOld: Set<String> = mutableSetOf()

    private suspend fun updateJoinAndLeave(old: List<Member>, new: List<Member>) {
        // With no previous list nobody is announced, so the first full list after start or doClear
        // produces no join messages.
        if (old.isEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            val oldSet = old.filter {
                it.isInMeeting
            }.map {
                it.czurID
            }.toMutableSet()
            val newSet = new.filter {
                it.isInMeeting
            }.map {
                it.czurID
            }.toMutableSet()
            // 两边都有的成员从两个集合中去掉,剩下的分别是退出和加入的成员
            oldSet.removeIf {
                if (newSet.contains(it)) {
                    newSet.remove(it)
                    true
                } else {
                    false
                }
            }
            // If the coroutine was cancelled in the meantime, the result is only logged and
            // dropped, and joinSetOld and exitSetOld stay unchanged.
            if (isActive) {
                //判断是否有新的结果了
                if (joinSetOld != newSet) {
                    newSet.forEach {
                        ModelManager.charModel.addMsg(ChatActionMsg(it, ChatMemberMsgAction.ONLINE))
                    }
                    joinSetOld = newSet
                }
                if (exitSetOld != oldSet) {
                    oldSet.forEach {
                        ModelManager.charModel.addMsg(ChatActionMsg(it, ChatMemberMsgAction.OFFLINE))
                    }
                    exitSetOld = oldSet
                }
            } else {
                logD("有新的用户列表,抛弃更新")
            }
        }
    }
}
