package com.meldenix.cloud.ui.starry.meeting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberInfoMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

/**
 * Chat state of the meeting screen over ModelManager.charModel: the messages, the count of unread
 * text messages from others and whether the chat float is open (then everything counts as read and the bullet layer
 * hides).
 */
class ChatViewModel : ViewModel() {

    private val chatModel = ModelManager.charModel

    private val chatFloatShow = MutableLiveData(false)

    val bulletScreenShow: LiveData<Boolean> = chatFloatShow

    val lastReceiveMsg: LiveData<ChatMemberInfoMsg?> = chatModel.lastReceiveMsg

    val unreadMsgCount: LiveData<Int> = MediatorLiveData<Int>().apply {
        val update = {
            val msgs = chatModel.messages.value ?: mutableListOf()
            if (chatFloatShow.value == true) msgs.forEach { it.read = true }
            value = msgs.count { it is ChatTextMsg && !it.read && !it.isSelf }
        }
        addSource(chatModel.messages) { update() }
        addSource(chatFloatShow) { update() }
    }

    fun getChatMsg(): LiveData<MutableList<ChatMsg>> = chatModel.messages

    fun setChatFloatShow(show: Boolean) {
        chatFloatShow.value = show
    }
}
