/*
 * Extension properties that find the views of the login layout on an Activity or a Fragment. Each
 * view has one private inline getter on AndroidExtensionsBase that calls findViewByIdCached, and
 * two public getters that cast their receiver to that interface and reuse it. Because the private
 * getter is inline, its body is copied into both public getters. Any Activity or Fragment read
 * through these properties must implement AndroidExtensionsBase, or the cast throws
 * ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are looked up through the kace view cache they implement.
private inline val AndroidExtensionsBase.background_img
    get() = findViewByIdCached<ImageView>(this, R.id.background_img)

/**
 * The unchecked cast is what ties an Activity to the cache, so an Activity that lacks the
 * interface fails here rather than returning null.
 */
public val Activity.background_img
    get() = (this as AndroidExtensionsBase).background_img

/**
 * Same rule as the Activity variant: the Fragment must implement AndroidExtensionsBase for the
 * cast to succeed.
 */
public val Fragment.background_img
    get() = (this as AndroidExtensionsBase).background_img

/**
 * Typed as plain View, so callers get only View members from this property.
 */
private inline val AndroidExtensionsBase.login_top_bar
    get() = findViewByIdCached<View>(this, R.id.login_top_bar)

public val Activity.login_top_bar
    get() = (this as AndroidExtensionsBase).login_top_bar

public val Fragment.login_top_bar
    get() = (this as AndroidExtensionsBase).login_top_bar

/**
 * The receiver is passed explicitly as this, and the cached lookup is keyed by the id given with
 * it.
 */
private inline val AndroidExtensionsBase.change_keyboard_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.change_keyboard_ll)

public val Activity.change_keyboard_ll
    get() = (this as AndroidExtensionsBase).change_keyboard_ll

public val Fragment.change_keyboard_ll
    get() = (this as AndroidExtensionsBase).change_keyboard_ll

private inline val AndroidExtensionsBase.login_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.login_back_btn)

public val Activity.login_back_btn
    get() = (this as AndroidExtensionsBase).login_back_btn

public val Fragment.login_back_btn
    get() = (this as AndroidExtensionsBase).login_back_btn

private inline val AndroidExtensionsBase.login_input_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.login_input_ll)

public val Activity.login_input_ll
    get() = (this as AndroidExtensionsBase).login_input_ll

public val Fragment.login_input_ll
    get() = (this as AndroidExtensionsBase).login_input_ll

/**
 * The user name and password fields share the NoHintEditText type, so code that handles one can
 * handle the other through that type.
 */
private inline val AndroidExtensionsBase.login_user_name_edt
    get() = findViewByIdCached<NoHintEditText>(this, R.id.login_user_name_edt)

public val Activity.login_user_name_edt
    get() = (this as AndroidExtensionsBase).login_user_name_edt

public val Fragment.login_user_name_edt
    get() = (this as AndroidExtensionsBase).login_user_name_edt

private inline val AndroidExtensionsBase.login_user_password_edt
    get() = findViewByIdCached<NoHintEditText>(this, R.id.login_user_password_edt)

public val Activity.login_user_password_edt
    get() = (this as AndroidExtensionsBase).login_user_password_edt

public val Fragment.login_user_password_edt
    get() = (this as AndroidExtensionsBase).login_user_password_edt

/**
 * Typed as ProgressButton, which lets callers use its own members without a further cast.
 */
private inline val AndroidExtensionsBase.login_btn
    get() = findViewByIdCached<ProgressButton>(this, R.id.login_btn)

public val Activity.login_btn
    get() = (this as AndroidExtensionsBase).login_btn

public val Fragment.login_btn
    get() = (this as AndroidExtensionsBase).login_btn

private inline val AndroidExtensionsBase.login_forget_password_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.login_forget_password_btn)

public val Activity.login_forget_password_btn
    get() = (this as AndroidExtensionsBase).login_forget_password_btn

public val Fragment.login_forget_password_btn
    get() = (this as AndroidExtensionsBase).login_forget_password_btn

private inline val AndroidExtensionsBase.login_new_user_register_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.login_new_user_register_btn)

public val Activity.login_new_user_register_btn
    get() = (this as AndroidExtensionsBase).login_new_user_register_btn

public val Fragment.login_new_user_register_btn
    get() = (this as AndroidExtensionsBase).login_new_user_register_btn

/**
 * Typed as CheckBox, so the checked state of the privacy policy box is read straight from this
 * property.
 */
private inline val AndroidExtensionsBase.chk_privacy_policy
    get() = findViewByIdCached<CheckBox>(this, R.id.chk_privacy_policy)

public val Activity.chk_privacy_policy
    get() = (this as AndroidExtensionsBase).chk_privacy_policy

public val Fragment.chk_privacy_policy
    get() = (this as AndroidExtensionsBase).chk_privacy_policy

/**
 * Like the other text buttons in this layout, this view is a MediumBoldTextView, not a plain
 * TextView.
 */
private inline val AndroidExtensionsBase.privacy_policy_text
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.privacy_policy_text)

public val Activity.privacy_policy_text
    get() = (this as AndroidExtensionsBase).privacy_policy_text

public val Fragment.privacy_policy_text
    get() = (this as AndroidExtensionsBase).privacy_policy_text

/**
 * Same three-getter pattern as the rest: one private cached lookup, then Activity and Fragment
 * getters that cast to reach it.
 */
private inline val AndroidExtensionsBase.social_account_login_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.social_account_login_btn)

public val Activity.social_account_login_btn
    get() = (this as AndroidExtensionsBase).social_account_login_btn

/**
 * A Fragment that does not implement AndroidExtensionsBase throws here as well, just as for the
 * other Fragment getters.
 */
public val Fragment.social_account_login_btn
    get() = (this as AndroidExtensionsBase).social_account_login_btn
