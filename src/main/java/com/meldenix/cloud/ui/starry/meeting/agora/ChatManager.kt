/*
 * Wraps an Agora RTM client for in-meeting text chat. init() must run first, because it creates
 * the client that every other method uses. joinChannel logs in and then creates and joins one
 * channel. Text messages arriving on that channel are added to ModelManager.charModel.
 * Peer-to-peer messages are passed to the registered listeners, or cached in a pool while no
 * listener is registered. sendMessage shows the outgoing message at once and later marks it
 * SUCCESS or FAIL by its id.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.content.Context
import android.util.Log
import com.meldenix.cloud.ui.starry.meeting.bean.ChatSendMsgStatus
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logE
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

class ChatManager(private val mContext: Context) {
    /**
     * Reading this, or the rtmClient getter, before init() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRtmClient: RtmClient

    /**
     * Receives the client-level callbacks. While this list is empty, peer messages are cached in
     * mMessagePool instead of being delivered.
     */
    private val mListenerList: MutableList<RtmClientListener> = ArrayList()
    private val mMessagePool = RtmMessagePool()

    /**
     * Null until createAndJoinChannel runs, and set back to null by leaveChanel.
     */
    private var channel: RtmChannel? = null
    private var mSendMsgOptions: SendMessageOptions? = null

    val rtmClient: RtmClient
        get() = mRtmClient

    /**
     * Any failure while creating the client is logged and rethrown as a RuntimeException that
     * carries the stack trace, so init never returns with the client unset.
     */
    fun init() {
        try {
            mRtmClient = RtmClient.createInstance(mContext, "YOUR_AGORA_APP_ID", object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    for (listener in mListenerList) {
                        listener.onConnectionStateChanged(state, reason)
                    }
                }

                // Peer messages are delivered to every listener, or cached by peerId when there
                // are none, so getAllOfflineMessages can hand them over later.
                override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
                    if (mListenerList.isEmpty()) {
                        // cache offline message
                        mMessagePool.insertOfflineMessage(rtmMessage, peerId)
                    } else {
                        for (listener in mListenerList) {
                            listener.onMessageReceived(rtmMessage, peerId)
                        }
                    }
                }

                override fun onTokenExpired() {
                }

                override fun onPeersOnlineStatusChanged(status: Map<String, Int>) {}
                override fun onTokenPrivilegeWillExpire() {}
            })
        } catch (e: Exception) {
            Log.e("ChatManager", Log.getStackTraceString(e))
            throw RuntimeException("""
                    NEED TO check rtm sdk init fatal error
                    ${Log.getStackTraceString(e)}
                    """.trimIndent())
        }

        mSendMsgOptions = SendMessageOptions()

    }
    
    /**
     * joinListener is called with 0 once the channel is joined, and with 1 if login fails for any
     * other reason or the channel join fails. The channel is only created after login succeeds.
     */
    fun joinChannel(rtmToken: String, room: String, czurID: String, joinListener: (Int) -> Unit) {
        mRtmClient.login(rtmToken, czurID, object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                createAndJoinChannel(room, joinListener)
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.d("ChatManager", "聊天登录失败:$errorInfo")
                // 8: already logged in, the channel can still be joined
                if (errorInfo.errorCode == 8) {
                    createAndJoinChannel(room, joinListener)
                } else {
                    joinListener.invoke(1)
                }
            }
        })
    }

    private fun createAndJoinChannel(room: String, joinListener: (Int) -> Unit) {
        Log.d("ChatManager", "createAndJoinChannel")
        // create channel
        channel = mRtmClient.createChannel(room, object : RtmChannelListener {
            override fun onMemberCountUpdated(memberCount: Int) {
                Log.d("ChatManager", "onMemberCountUpdated: $memberCount")
            }

            override fun onAttributesUpdated(list: List<RtmChannelAttribute>?) {}
            override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                val account: String = fromMember.userId
                Log.d("ChatManager", "onMessageReceived account = $account + msg = $message")
                // 1: text message
                if (message.messageType == 1) {
                    // The sender's userId is stored as the account of the ChatTextMsg. Other
                    // message types are only logged.
                    ModelManager.charModel.addMsg(ChatTextMsg(account, message.text))
                }
            }

            override fun onMemberJoined(member: RtmChannelMember?) {}
            override fun onMemberLeft(member: RtmChannelMember?) {}

        })
        // The join result, not the creation of the channel, decides the code that joinListener
        // receives.
        channel?.join(object : ResultCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                Log.d("ChatManager", "加入聊天频道成功")
                joinListener.invoke(0)
            }

            override fun onFailure(p0: ErrorInfo?) {
                Log.d("ChatManager", "加入聊天频道失败")
                joinListener.invoke(1)
            }

        })
    }

    /**
     * leave gets no callback, so its outcome is not reported. The client stays logged in; a later
     * joinChannel then takes the already-logged-in path.
     */
    fun leaveChanel() {
        Log.d("ChatManager", "离开聊天室")
        channel?.let {
            it.leave(null)
            it.release()
            channel = null
        }
    }

    fun registerListener(listener: RtmClientListener) {
        mListenerList.add(listener)
    }

    fun unregisterListener(listener: RtmClientListener) {
        mListenerList.remove(listener)
    }

    /**
     * peerId must be non-null, and the pool must return a list; otherwise the !! operators throw
     * NullPointerException.
     */
    fun getAllOfflineMessages(peerId: String?): List<RtmMessage> {
        return mMessagePool.getAllOfflineMessages(peerId!!)!!
    }

    fun removeAllOfflineMessages(peerId: String?) {
        mMessagePool.removeAllOfflineMessages(peerId!!)
    }

    fun getSendMessageOptions(): SendMessageOptions? {
        return mSendMsgOptions
    }

    /**
     * The message is added to charModel before it is sent, so it appears immediately. Its id is
     * captured so the callback can update that same entry.
     */
    fun sendMessage(text: String) {
        val message = mRtmClient.createMessage()
        message.text = text
        val msg = ChatTextMsg.mkSend(text)
        val id = msg.id
        ModelManager.charModel.addMsg(msg)
        logE("ChatManager.sendMessage.chatMsg=$msg")

        // When no channel is joined, the ?. call skips sending, and no callback updates the
        // entry's status.
        channel?.sendMessage(message, object : ResultCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                ModelManager.charModel.changeMsgStatus(id, ChatSendMsgStatus.SUCCESS)
            }

            override fun onFailure(p0: ErrorInfo?) {
                logE("ChatManager.sendMessage.消息发送失败:${p0?.errorCode}-${p0?.errorDescription}")
                ModelManager.charModel.changeMsgStatus(id, ChatSendMsgStatus.FAIL)
            }

        })
    }
}
