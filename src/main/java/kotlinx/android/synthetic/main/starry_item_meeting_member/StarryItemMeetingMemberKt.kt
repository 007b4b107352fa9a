/*
 * Lets an Activity or Fragment reach a meeting member row's container, title and arrow by id. Each
 * public getter casts its receiver to AndroidExtensionsBase and calls the matching private getter.
 * That getter resolves the view via findViewByIdCached with that receiver, and a receiver not of
 * that type fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_item_meeting_member

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.starry_item_member_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_item_member_rl)

public val Activity.starry_item_member_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_member_rl

public val Fragment.starry_item_member_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_item_member_rl

/**
 * The member row's title uses the id starry_item_msg_title, so layout edits must keep that id for
 * this getter to resolve.
 */
private val AndroidExtensionsBase.starry_item_msg_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_msg_title)

public val Activity.starry_item_msg_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_title

public val Fragment.starry_item_msg_title: TextView
    get() = (this as AndroidExtensionsBase).starry_item_msg_title

private val AndroidExtensionsBase.starry_item_arrow: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.starry_item_arrow)

/**
 * The view found under this id must be an ImageView, since the typed lookup returns it as one.
 */
public val Activity.starry_item_arrow: ImageView
    get() = (this as AndroidExtensionsBase).starry_item_arrow

public val Fragment.starry_item_arrow: ImageView
    get() = (this as AndroidExtensionsBase).starry_item_arrow
