/*
 * Looks up the chat time TextView under any View on each read.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_time.view

val android.view.View.chatTimeTv: android.widget.TextView
    get() = findViewById(com.meldenix.cloud.R.id.chatTimeTv)
