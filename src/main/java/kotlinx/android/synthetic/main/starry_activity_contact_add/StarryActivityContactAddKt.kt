/*
 * Gives Activity and Fragment receivers named access to the contact-add screen's views through the
 * kace AndroidExtensionsBase type. Each view has one private inline getter that passes its id to
 * findViewByIdCached, plus two public getters. Those getters cast the receiver to
 * AndroidExtensionsBase and delegate to the private one, so every Activity or Fragment that uses
 * them must implement that type.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_add

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the public getters below and
 * stays out of the public API.
 */
private inline val AndroidExtensionsBase.starry_layout_top_bar_rl
    get() = findViewByIdCached<View>(this, R.id.starry_layout_top_bar_rl)

/**
 * The cast throws ClassCastException at runtime when the Activity does not implement
 * AndroidExtensionsBase, and the compiler cannot detect that case.
 */
public val Activity.starry_layout_top_bar_rl
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

public val Fragment.starry_layout_top_bar_rl
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

private inline val AndroidExtensionsBase.contact_user_name
    get() = findViewByIdCached<EditText>(this, R.id.contact_user_name)

public val Activity.contact_user_name
    get() = (this as AndroidExtensionsBase).contact_user_name

public val Fragment.contact_user_name
    get() = (this as AndroidExtensionsBase).contact_user_name

private inline val AndroidExtensionsBase.contact_mobile_title
    get() = findViewByIdCached<EditText>(this, R.id.contact_mobile_title)

public val Activity.contact_mobile_title
    get() = (this as AndroidExtensionsBase).contact_mobile_title

public val Fragment.contact_mobile_title
    get() = (this as AndroidExtensionsBase).contact_mobile_title

private inline val AndroidExtensionsBase.contact_mobile
    get() = findViewByIdCached<TextView>(this, R.id.contact_mobile)

public val Activity.contact_mobile
    get() = (this as AndroidExtensionsBase).contact_mobile

public val Fragment.contact_mobile
    get() = (this as AndroidExtensionsBase).contact_mobile

private inline val AndroidExtensionsBase.contact_add_btn
    get() = findViewByIdCached<TextView>(this, R.id.contact_add_btn)

public val Activity.contact_add_btn
    get() = (this as AndroidExtensionsBase).contact_add_btn

public val Fragment.contact_add_btn
    get() = (this as AndroidExtensionsBase).contact_add_btn
