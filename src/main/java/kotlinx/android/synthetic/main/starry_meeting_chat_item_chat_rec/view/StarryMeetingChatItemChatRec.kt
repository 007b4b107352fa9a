/*
 * Exposes the chat-record item's four views on any View through findViewById, which searches again
 * on every read, for code that holds an inflated item view rather than an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_rec.view

import android.view.View

import com.meldenix.cloud.R

val View.chatRecHeadIv111: androidx.constraintlayout.utils.widget.ImageFilterView
    get() = findViewById(R.id.chatRecHeadIv111)
val View.chatRecHeadIv: com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
    get() = findViewById(R.id.chatRecHeadIv)
val View.chatRecNameTv: android.widget.TextView
    get() = findViewById(R.id.chatRecNameTv)
val View.chatRecContentTv: android.widget.TextView
    get() = findViewById(R.id.chatRecContentTv)
