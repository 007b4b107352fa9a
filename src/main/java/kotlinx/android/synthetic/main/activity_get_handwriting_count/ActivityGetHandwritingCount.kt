/*
 * Gives Activity and Fragment code typed property access to each view of the handwriting-count
 * layout by its id. Each view has three properties. A private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached with the view's id and expected class. A public
 * Activity getter and a public Fragment getter cast their receiver to AndroidExtensionsBase and
 * delegate to that getter. No state is held in this file, and any caching belongs to
 * findViewByIdCached and its receiver.
 */
package kotlinx.android.synthetic.main.activity_get_handwriting_count

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

// Views are resolved through the cached lookup of AndroidExtensionsBase; Activity and Fragment receivers are cast to it.

private inline val AndroidExtensionsBase.show_keyboard_handwriting_top_bar
    get() = findViewByIdCached<RelativeLayout>(this, R.id.show_keyboard_handwriting_top_bar)

/**
 * The unchecked as-cast throws ClassCastException on access if the Activity does not implement
 * AndroidExtensionsBase. After the cast, the private getter of the same name is inlined here.
 */
public val Activity.show_keyboard_handwriting_top_bar
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_top_bar

/**
 * The cast is what binds this call to the private extension. Without it, the same name on a
 * Fragment receiver would resolve to this property itself and recurse forever.
 */
public val Fragment.show_keyboard_handwriting_top_bar
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_top_bar

/**
 * The type argument ImageView fixes the static type returned to callers, so it has to agree with
 * the class this id has in the layout.
 */
private inline val AndroidExtensionsBase.show_keyboard_handwriting_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.show_keyboard_handwriting_back_btn)

public val Activity.show_keyboard_handwriting_back_btn
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_back_btn

public val Fragment.show_keyboard_handwriting_back_btn
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_back_btn

/**
 * Asking for MediumBoldTextView lets callers use that class's own members with no cast at the call
 * site.
 */
private inline val AndroidExtensionsBase.show_keyboard_handwriting_title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.show_keyboard_handwriting_title)

public val Activity.show_keyboard_handwriting_title
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_title

public val Fragment.show_keyboard_handwriting_title
    get() = (this as AndroidExtensionsBase).show_keyboard_handwriting_title

/**
 * The hide_ accessors mirror the show_ accessors with the same classes but separate ids. Each one
 * therefore resolves its own view, and a change to one group does not affect the other.
 */
private inline val AndroidExtensionsBase.hide_keyboard_handwriting_top_bar
    get() = findViewByIdCached<RelativeLayout>(this, R.id.hide_keyboard_handwriting_top_bar)

public val Activity.hide_keyboard_handwriting_top_bar
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_top_bar

public val Fragment.hide_keyboard_handwriting_top_bar
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_top_bar

private inline val AndroidExtensionsBase.hide_keyboard_handwriting_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.hide_keyboard_handwriting_back_btn)

public val Activity.hide_keyboard_handwriting_back_btn
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_back_btn

public val Fragment.hide_keyboard_handwriting_back_btn
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_back_btn

private inline val AndroidExtensionsBase.hide_keyboard_handwriting_title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.hide_keyboard_handwriting_title)

public val Activity.hide_keyboard_handwriting_title
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_title

public val Fragment.hide_keyboard_handwriting_title
    get() = (this as AndroidExtensionsBase).hide_keyboard_handwriting_title

/**
 * handwriting_count_circle_rl and handwriting_circle_img_rl are both read as RelativeLayout. They
 * differ only by id, so take care not to swap them when editing.
 */
private inline val AndroidExtensionsBase.handwriting_count_circle_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_count_circle_rl)

public val Activity.handwriting_count_circle_rl
    get() = (this as AndroidExtensionsBase).handwriting_count_circle_rl

public val Fragment.handwriting_count_circle_rl
    get() = (this as AndroidExtensionsBase).handwriting_count_circle_rl

private inline val AndroidExtensionsBase.handwriting_circle_img_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_circle_img_rl)

public val Activity.handwriting_circle_img_rl
    get() = (this as AndroidExtensionsBase).handwriting_circle_img_rl

public val Fragment.handwriting_circle_img_rl
    get() = (this as AndroidExtensionsBase).handwriting_circle_img_rl

/**
 * This accessor returns the plain TextView type, so callers get only TextView members.
 */
private inline val AndroidExtensionsBase.handwriting_count_tv
    get() = findViewByIdCached<TextView>(this, R.id.handwriting_count_tv)

public val Activity.handwriting_count_tv
    get() = (this as AndroidExtensionsBase).handwriting_count_tv

public val Fragment.handwriting_count_tv
    get() = (this as AndroidExtensionsBase).handwriting_count_tv

private inline val AndroidExtensionsBase.handwriting_unused_icon
    get() = findViewByIdCached<ImageView>(this, R.id.handwriting_unused_icon)

public val Activity.handwriting_unused_icon
    get() = (this as AndroidExtensionsBase).handwriting_unused_icon

public val Fragment.handwriting_unused_icon
    get() = (this as AndroidExtensionsBase).handwriting_unused_icon

/**
 * This accessor reads the view as a LinearLayout, which matters to callers that work with its
 * layout parameters or children.
 */
private inline val AndroidExtensionsBase.handwriting_keyboard_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.handwriting_keyboard_ll)

public val Activity.handwriting_keyboard_ll
    get() = (this as AndroidExtensionsBase).handwriting_keyboard_ll

public val Fragment.handwriting_keyboard_ll
    get() = (this as AndroidExtensionsBase).handwriting_keyboard_ll

/**
 * The typed accessor hands callers the NoHintEditText class itself, not the EditText base class.
 */
private inline val AndroidExtensionsBase.handwriting_code_edt
    get() = findViewByIdCached<NoHintEditText>(this, R.id.handwriting_code_edt)

public val Activity.handwriting_code_edt
    get() = (this as AndroidExtensionsBase).handwriting_code_edt

public val Fragment.handwriting_code_edt
    get() = (this as AndroidExtensionsBase).handwriting_code_edt

/**
 * Callers receive a ProgressButton, so they can use its own members directly.
 */
private inline val AndroidExtensionsBase.handwriting_confirm_btn
    get() = findViewByIdCached<ProgressButton>(this, R.id.handwriting_confirm_btn)

public val Activity.handwriting_confirm_btn
    get() = (this as AndroidExtensionsBase).handwriting_confirm_btn

public val Fragment.handwriting_confirm_btn
    get() = (this as AndroidExtensionsBase).handwriting_confirm_btn

private inline val AndroidExtensionsBase.handwriting_add_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.handwriting_add_btn)

public val Activity.handwriting_add_btn
    get() = (this as AndroidExtensionsBase).handwriting_add_btn

/**
 * To add another view, write all three properties in this pattern, with an id and a class that
 * match the layout.
 */
public val Fragment.handwriting_add_btn
    get() = (this as AndroidExtensionsBase).handwriting_add_btn
