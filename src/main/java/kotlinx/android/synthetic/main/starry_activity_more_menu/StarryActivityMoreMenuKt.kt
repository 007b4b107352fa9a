/*
 * Gives activities and fragments typed access to three menu TextViews by id. Each id has a private
 * lookup on AndroidExtensionsBase that passes the receiver and id to findViewByIdCached. It also
 * has public Activity and Fragment properties that cast their receiver to that base and reuse the
 * lookup.
 */
package kotlinx.android.synthetic.main.starry_activity_more_menu

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.msg_menu_select: TextView
	get() = findViewByIdCached(this, R.id.msg_menu_select)

/**
 * Throws ClassCastException if the activity does not implement AndroidExtensionsBase.
 */
public val Activity.msg_menu_select: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_select

public val Fragment.msg_menu_select: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_select

private inline val AndroidExtensionsBase.msg_menu_read: TextView
	get() = findViewByIdCached(this, R.id.msg_menu_read)

public val Activity.msg_menu_read: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_read

public val Fragment.msg_menu_read: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_read

private inline val AndroidExtensionsBase.msg_menu_delete: TextView
	get() = findViewByIdCached(this, R.id.msg_menu_delete)

public val Activity.msg_menu_delete: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_delete

public val Fragment.msg_menu_delete: TextView
	get() = (this as AndroidExtensionsBase).msg_menu_delete
