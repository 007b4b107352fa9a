/*
 * Provides Activity and Fragment accessors for the four views of the chat-record item layout. Each
 * public getter casts its receiver to AndroidExtensionsBase and delegates to a private inline
 * getter that calls findViewByIdCached with the matching id. A receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_meeting_chat_item_chat_rec

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups shared by the Activity and Fragment accessors below.
private inline val AndroidExtensionsBase.chatRecHeadIv111: ImageFilterView
    get() = findViewByIdCached(this, R.id.chatRecHeadIv111)

/**
 * The Fragment twin below goes through the same private cached getter, so both resolve the same id
 * the same way.
 */
val Activity.chatRecHeadIv111: ImageFilterView
    get() = (this as AndroidExtensionsBase).chatRecHeadIv111
val Fragment.chatRecHeadIv111: ImageFilterView
    get() = (this as AndroidExtensionsBase).chatRecHeadIv111

/**
 * The layout view with this id must be a HeadImageView, the type this getter returns.
 */
private inline val AndroidExtensionsBase.chatRecHeadIv: HeadImageView
    get() = findViewByIdCached(this, R.id.chatRecHeadIv)

val Activity.chatRecHeadIv: HeadImageView
    get() = (this as AndroidExtensionsBase).chatRecHeadIv
val Fragment.chatRecHeadIv: HeadImageView
    get() = (this as AndroidExtensionsBase).chatRecHeadIv

private inline val AndroidExtensionsBase.chatRecNameTv: TextView
    get() = findViewByIdCached(this, R.id.chatRecNameTv)

val Activity.chatRecNameTv: TextView
    get() = (this as AndroidExtensionsBase).chatRecNameTv
val Fragment.chatRecNameTv: TextView
    get() = (this as AndroidExtensionsBase).chatRecNameTv

private inline val AndroidExtensionsBase.chatRecContentTv: TextView
    get() = findViewByIdCached(this, R.id.chatRecContentTv)

val Activity.chatRecContentTv: TextView
    get() = (this as AndroidExtensionsBase).chatRecContentTv
val Fragment.chatRecContentTv: TextView
    get() = (this as AndroidExtensionsBase).chatRecContentTv
