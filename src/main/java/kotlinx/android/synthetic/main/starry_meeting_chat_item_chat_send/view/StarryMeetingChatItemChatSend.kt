/*
 * Gives any View access to the same three chat send ids; each read calls findViewById on that View
 * and its children, with no caching between reads.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_send.view

val android.view.View.chatSendHeadIv: com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
    get() = findViewById(com.meldenix.cloud.R.id.chatSendHeadIv)

val android.view.View.chatSendContentTv: android.widget.TextView
    get() = findViewById(com.meldenix.cloud.R.id.chatSendContentTv)

val android.view.View.sendMsgErrorTv: android.widget.TextView
    get() = findViewById(com.meldenix.cloud.R.id.sendMsgErrorTv)
