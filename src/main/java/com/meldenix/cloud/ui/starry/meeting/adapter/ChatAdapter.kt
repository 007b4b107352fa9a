/*
 * Shows meeting chat messages in a RecyclerView, choosing one of four row layouts from each
 * message's class and, for text messages, from whether the current user sent it. Assigning
 * dataList marks every message as read and then redraws the whole list. getItemViewType picks a
 * view type, onCreateViewHolder turns that type into a layout, and onBindViewHolder fills the
 * layout's views. The send and receive layouts use different view ids, so the binding branches
 * must stay in step with the type choice.
 */
package com.meldenix.cloud.ui.starry.meeting.adapter

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.adapter.BaseVH
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.bean.ChatActionMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberMsgAction
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatSendMsgStatus
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTimeMsg
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.setUrlOrText

private const val TAG = "ChatAdapter"
/**
 * Each view type maps to exactly one layout in onCreateViewHolder; TYPE_SEND and TYPE_REC both
 * hold ChatTextMsg and differ only by isSelf.
 */
private const val TYPE_TIME = 0
private const val TYPE_REC = 1
private const val TYPE_SEND = 2
private const val TYPE_ACTION = 3

class ChatAdapter : RecyclerView.Adapter<BaseVH>() {
    /**
     * Messages are flagged read before they are stored, so anything handed to the adapter counts
     * as seen; there is no diffing, and every assignment rebinds all rows.
     */
    var dataList: List<ChatMsg> = emptyList()
        set(value) {
            value.forEach {
                it.read = true
            }
            field = value
            notifyDataSetChanged()
        }

    /**
     * getItemViewType only ever yields 0 to 3, so this throw is reached only if a type is
     * requested some other way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH = when (viewType) {
        TYPE_TIME -> BaseVH(R.layout.starry_meeting_chat_item_chat_time, parent)
        TYPE_REC -> BaseVH(R.layout.starry_meeting_chat_item_chat_rec, parent)
        TYPE_SEND -> BaseVH(R.layout.starry_meeting_chat_item_chat_send, parent)
        TYPE_ACTION -> BaseVH(R.layout.starry_meeting_chat_item_chat_member_action, parent)
        else -> throw IllegalArgumentException("不支持消息类型:viewType:$viewType")
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val msg = dataList[position]
        when {
            msg is ChatTimeMsg -> {
                holder.setText(msg.timeStr, R.id.chatTimeTv)
                // setPadding takes pixels, so every time row after the first gets 30px above it;
                // the else branch resets the top to 0 because a recycled holder may still carry
                // the 30px from another position.
                if (position != 0) {
                    val itemView = holder.itemView
                    itemView.setPadding(
                        itemView.paddingLeft,
                        30,
                        itemView.paddingRight,
                        itemView.paddingBottom
                    )
                } else {
                    val itemView = holder.itemView
                    itemView.setPadding(
                        itemView.paddingLeft,
                        0,
                        itemView.paddingRight,
                        itemView.paddingBottom
                    )
                }
            }
            msg is ChatTextMsg -> {
                val nick = msg.nickName
                // This branch must match getItemViewType, which gives self messages the send
                // layout; binding a receive id on a send layout would fail to find the view.
                if (msg.isSelf) {
                    holder.setText(msg.content, R.id.chatSendContentTv)
                    holder.getView<HeadImageView>(R.id.chatSendHeadIv)
                        .setUrlOrText(msg.headImg, msg.nickName)
                    // Visibility is set on every bind, so a recycled send row does not keep the
                    // error marker from an earlier failed message.
                    holder.visible(msg.status == ChatSendMsgStatus.FAIL, R.id.sendMsgErrorTv)
                } else {
                    holder.setText(msg.content, R.id.chatRecContentTv)
                    holder.setText(msg.nickName, R.id.chatRecNameTv)
                    holder.getView<HeadImageView>(R.id.chatRecHeadIv)
                        .setUrlOrText(msg.headImg, msg.nickName)
                }
            }
            msg is ChatActionMsg -> {
                // The when covers all three actions and is used as a value; the string resource
                // gets the nickname as its format argument and is rendered as HTML.
                val htmlStr = when (msg.action) {
                    ChatMemberMsgAction.ONLINE -> getString(
                        R.string.chat_join_meeting,
                        msg.nickName
                    )
                    ChatMemberMsgAction.OFFLINE -> getString(
                        R.string.chat_leave_meeting,
                        msg.nickName
                    )
                    ChatMemberMsgAction.ADMIN -> getString(
                        R.string.chat_admin_meeting,
                        msg.nickName
                    )
                }
                holder.setHtmlText(htmlStr, R.id.chatMemberActionTv)
            }
            else -> {
            }
        }
    }

    override fun getItemCount(): Int = this.dataList.size

    override fun getItemViewType(position: Int): Int {
        return when {
            dataList[position] is ChatTimeMsg -> {
                TYPE_TIME
            }
            dataList[position] is ChatActionMsg -> {
                TYPE_ACTION
            }
            dataList[position] is ChatTextMsg -> {
                if ((dataList[position] as ChatTextMsg).isSelf) {
                    TYPE_SEND
                } else {
                    TYPE_REC
                }
            }
            else -> {
                Log.w(TAG, "不支持的数据类型:${dataList[position]::class.java.simpleName}")
                // The base adapter returns 0 here, which equals TYPE_TIME, so an unsupported
                // message gets the time layout and the empty else in onBindViewHolder leaves it
                // unfilled.
                super.getItemViewType(position)
            }
        }
    }
}
