/*
 * Looks up the member-action text view under any View, searching anew on each read.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_member_action.view

import android.view.View

import com.meldenix.cloud.R

val View.chatMemberActionTv: com.noober.background.view.BLTextView
    get() = findViewById(R.id.chatMemberActionTv)
