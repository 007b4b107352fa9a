/*
 * Keeps the meeting chat list in a MediatorLiveData and derives the newest unread incoming message
 * from it. New messages are moved to the main thread by addMsg. Action messages are filtered by
 * online/offline state, and a ChatTimeMsg is inserted before a message when needed. Then the
 * message is appended to the same mutable list, which is re-set as the value. While any
 * ChatMemberInfoMsg still has hasUpdate false, the members' memberMap stays attached as a source
 * so later member data can fill those messages in. doClear cancels pending work and empties the
 * list.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.meldenix.cloud.ui.starry.meeting.bean.ChatActionMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberInfoMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberMsgAction
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatSendMsgStatus
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTimeMsg
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.bean.vo.MemberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *@Description 会议聊天组件
 */
class ChatModel : Model() {

    companion object {
        private const val TAG = "ChatModel"
        /**
         * Two minutes in milliseconds (120000); a gap at least this long since the last text
         * message inserts a time label.
         */
        private const val TIME_SHOW_INTERVAL = 2 * 60 * 1000L
    }

    //显示消息List
    val messages = MediatorLiveData<MutableList<ChatMsg>>()

    //最后接收到的消息
    val lastReceiveMsg = messages.map { msgs ->
        msgs.listIterator(msgs.size).run {
            while (hasPrevious()) {
                val msg = previous()
                // Skips read messages, anything that is not a ChatMemberInfoMsg, and own messages
                // unless they are ChatActionMsg, so the result is the newest unread incoming
                // member message.
                if ((msg !is ChatActionMsg && msg.isSelf) || msg !is ChatMemberInfoMsg || msg.read) continue
                return@map msg
            }
            // Empty list or no matching message yields null.
            return@map null
        }
    }

    //协程相关变量
    private var job = Job()
    /**
     * Recreated together with job in doClear so addMsg keeps working after a clear.
     */
    private var scope = CoroutineScope(job)

    //已上线的人员
    private val joinedUser = LinkedHashSet<String>()

    /**
     * 添加人员更新源
     */
    private fun addMemberSource() {
        // Runs each time memberMap changes; only messages not yet updated are retried.
        messages.addSource(ModelManager.membersModel.memberMap) { memberMap ->
            var msgUpdate = false
            val msgList = getMsgList()
            for (msg in msgList) {
                if (msg !is ChatMemberInfoMsg || msg.hasUpdate) continue
                val member: Member? = memberMap[msg.fromCzurID]
                // Builds MemberInfo from the member's czurID but the message's own headImg; a
                // missing member passes null.
                if (msg.updateInfoByMember(member?.let { MemberInfo(it.czurID, msg.headImg) })) {
                    Log.i(TAG, "addMemberSource,member被更新-czurID:${msg.fromCzurID}")
                    msgUpdate = true
                } else {
                    Log.i(TAG, "addMemberSource,没有找到对应的数据")
                }
            }
            // The list is mutated in place, so re-setting it is what notifies observers, and only
            // when something changed.
            if (msgUpdate) messages.value = msgList
            // Detaches the source once no message still waits for member data, or re-registers it
            // otherwise.
            addOrRemoveMemberSource()
        }
    }

    /**
     * 添加或删除成员更新源
     */
    private fun addOrRemoveMemberSource() {
        if (needAddMemberSource()) {
            Log.i(TAG, "addSource")
            // MediatorLiveData.addSource throws when the same source is already added with a
            // different observer, and each addMemberSource call passes a new lambda; the catch
            // removes the old registration and adds again.
            try {
                addMemberSource()
            } catch (e: Exception) {
                Log.i(TAG, "删除之前的Source")
                messages.removeSource(ModelManager.membersModel.memberMap)
                addMemberSource()
            }
        } else {
            Log.i(TAG, "removeSource")
            messages.removeSource(ModelManager.membersModel.memberMap)
        }
    }

    /**
     * 判断是否需要添加成员更新源
     */
    private fun needAddMemberSource(): Boolean {
        for (msg in getMsgList()) {
            if (msg is ChatMemberInfoMsg && !msg.hasUpdate) return true
        }
        return false
    }

    /**
     * 添加消息
     */
    fun addMsg(chatMsg: ChatMsg) {
        // setValue on messages needs the main thread, so callers on any thread are funneled there.
        scope.launch(Dispatchers.Main) {
            addMsgOnUIThread(chatMsg)
        }
    }

    /**
     * 改变消息状态
     */
    fun changeMsgStatus(msgID: String, newStatus: ChatSendMsgStatus) {
        Log.i(TAG, "修改消息发送状态:$msgID")
        val msgList = getMsgList()
        val msg = msgList.find {
            it.id == msgID
        } ?: run {
            Log.i(TAG, "没有找到对应的ID:$msgID")
            return
        }
        // Status is changed on the shared object; only FAIL emits, via postValue so this works off
        // the main thread, while other statuses reach observers at the next emission.
        msg.status = newStatus
        if (newStatus == ChatSendMsgStatus.FAIL) {
            Log.i(TAG, "消息发送失败")
            messages.postValue(msgList)
        }
    }

    /**
     * 判断人员消息是否合法
     */
    private fun isLegalActionMsg(chatMsg: ChatActionMsg): Boolean {
        val id = chatMsg.fromCzurID
        when (chatMsg.action) {
            ChatMemberMsgAction.ONLINE -> {
                // A second ONLINE for the same ID without an OFFLINE in between is dropped.
                if (joinedUser.contains(id)) {
                    Log.i(TAG, "${id}已经发过上线消息了, 不再发送")
                    return false
                }
                joinedUser.add(id)
            }
            ChatMemberMsgAction.OFFLINE -> {
                // OFFLINE is accepted only after an ONLINE, e.g. ONLINE a, OFFLINE a, OFFLINE a
                // keeps the first two.
                if (!joinedUser.contains(id)) {
                    Log.i(TAG, "${id}还没有发过上线消息, 不再发送")
                    return false
                }
                joinedUser.remove(id)
            }
            else -> {}
        }
        return true
    }

    /**
     * 在UI线程中添加消息
     */
    private fun addMsgOnUIThread(chatMsg: ChatMsg) {

        //判断消息是否合法
        val msgIsActionMsg = chatMsg is ChatActionMsg
        if (msgIsActionMsg && !isLegalActionMsg(chatMsg as ChatActionMsg)) {
            Log.i(TAG, "消息不合法,忽略")
            return
        }
        //添加时间标签
        val msgList = getMsgList()
        val lastMsg = msgList.findLast {
            it is ChatTextMsg
        }
        val lastMsgTime = lastMsg.msgTime()
        val newMsgTime = System.currentTimeMillis()
        // Uses the current clock, not the message's time; with no earlier text message lastMsgTime
        // is 0, so a label is added. Example: last text at 1000000, now 1120000, difference 120000
        // ≥ interval, label added.
        if (newMsgTime - lastMsgTime >= TIME_SHOW_INTERVAL || msgIsActionMsg) {
            Log.i(TAG, "时间超过2分钟, 添加时间标记")
            msgList.add(ChatTimeMsg())
        }

        //如果是他人发来的消息,获取成员信息
        if (chatMsg is ChatMemberInfoMsg && !chatMsg.isSelf) {
            // Member info is filled in at insert time; if it cannot be, addOrRemoveMemberSource
            // attaches memberMap to retry later.
            val memberInfo = ModelManager.membersModel.getMemberInfo(chatMsg.fromCzurID)
            Log.i(TAG, "尝试获取member:$memberInfo")
            chatMsg.updateInfoByMember(memberInfo)
        }

        //添加消息
        msgList.add(chatMsg)
        messages.value = msgList

        //更新成员信息更新源
        addOrRemoveMemberSource()
    }

    /**
     * 获取消息List
     */
    private fun getMsgList() = messages.value ?: mutableListOf()

    /**
     * Pending addMsg coroutines are cancelled before the list is replaced.
     */
    override fun doClear() {
        job.cancel()
        job = Job()
        scope = CoroutineScope(job)
        messages.value = arrayListOf()
    }

}

/**
 * A null message counts as time 0, which forces a time label for the first text message.
 */
private fun ChatMsg?.msgTime(): Long = this?.time ?: 0L
