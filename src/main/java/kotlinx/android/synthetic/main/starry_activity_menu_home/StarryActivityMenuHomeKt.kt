/*
 * Gives Activity and Fragment code direct access to the four RelativeLayout rows of the home menu
 * layout by id. Each id has three getters: a private one on AndroidExtensionsBase, and public
 * inline ones for Activity and Fragment. The public getters cast their receiver to
 * AndroidExtensionsBase and call findViewByIdCached with it and the id. The receiver must
 * implement that interface, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_activity_menu_home

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private, this receiver form can only be used by code in this file.
 */
private val AndroidExtensionsBase.starry_menu_instructions_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_menu_instructions_rl)

val Activity.starry_menu_instructions_rl: RelativeLayout
    /**
     * A public inline getter cannot call the private one above, so it repeats the cast and lookup,
     * and its body is copied into every caller.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_instructions_rl)

val Fragment.starry_menu_instructions_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_instructions_rl)

private val AndroidExtensionsBase.starry_menu_advice_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_menu_advice_rl)

val Activity.starry_menu_advice_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_advice_rl)

val Fragment.starry_menu_advice_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_advice_rl)

private val AndroidExtensionsBase.starry_menu_question_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_menu_question_rl)

val Activity.starry_menu_question_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_question_rl)

val Fragment.starry_menu_question_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_question_rl)

private val AndroidExtensionsBase.starry_menu_delete_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_menu_delete_rl)

val Activity.starry_menu_delete_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_delete_rl)

val Fragment.starry_menu_delete_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_menu_delete_rl)
