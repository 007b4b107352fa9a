/*
 * Exposes the dialog's title, content, divider view and cancel and agree labels as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reads
 * the matching private property. That private property passes the receiver and the id to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.dialog_initmate

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this is private and inline, its body is copied into both public getters, so the Activity
 * and Fragment paths use the same lookup call.
 */
private inline val AndroidExtensionsBase.tv_title: TextView
	get() = findViewByIdCached(this, R.id.tv_title)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase, and
 * the Fragment getters have the same requirement.
 */
public val Activity.tv_title: TextView
	get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
	get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_content: TextView
	get() = findViewByIdCached(this, R.id.tv_content)

public val Activity.tv_content: TextView
	get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
	get() = (this as AndroidExtensionsBase).tv_content

private inline val AndroidExtensionsBase.view_1: View
	get() = findViewByIdCached(this, R.id.view_1)

public val Activity.view_1: View
	get() = (this as AndroidExtensionsBase).view_1

public val Fragment.view_1: View
	get() = (this as AndroidExtensionsBase).view_1

private inline val AndroidExtensionsBase.tv_cancel: TextView
	get() = findViewByIdCached(this, R.id.tv_cancel)

public val Activity.tv_cancel: TextView
	get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: TextView
	get() = (this as AndroidExtensionsBase).tv_cancel

private inline val AndroidExtensionsBase.tv_agree: TextView
	get() = findViewByIdCached(this, R.id.tv_agree)

public val Activity.tv_agree: TextView
	get() = (this as AndroidExtensionsBase).tv_agree

public val Fragment.tv_agree: TextView
	get() = (this as AndroidExtensionsBase).tv_agree
