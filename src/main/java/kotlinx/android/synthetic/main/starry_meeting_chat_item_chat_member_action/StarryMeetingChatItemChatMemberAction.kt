/*
 * Gives Activities and Fragments a typed accessor for the member-action text view by casting the
 * receiver to AndroidExtensionsBase. A receiver that does not implement that type fails with
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_member_action

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.noober.background.view.BLTextView

// Cached lookup shared by the Activity and Fragment accessors below.
private inline val AndroidExtensionsBase.chatMemberActionTv: BLTextView
    get() = findViewByIdCached(this, R.id.chatMemberActionTv)

val Activity.chatMemberActionTv: BLTextView
    get() = (this as AndroidExtensionsBase).chatMemberActionTv
val Fragment.chatMemberActionTv: BLTextView
    get() = (this as AndroidExtensionsBase).chatMemberActionTv
