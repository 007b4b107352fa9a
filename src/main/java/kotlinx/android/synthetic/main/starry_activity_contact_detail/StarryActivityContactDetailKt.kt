/*
 * Exposes each view of one layout, picked by its R.id, as a read-only extension property on both
 * Activity and Fragment, so screen code can read contact_mobile.text without calling a lookup by
 * hand. Every id uses the same three-step chain. A private inline property on
 * AndroidExtensionsBase calls findViewByIdCached with the receiver and the id, and the public
 * Activity and Fragment properties cast their receiver and read that private property. Nothing is
 * stored here, each read runs the getter again, and the receiver must implement
 * AndroidExtensionsBase or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_detail

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Shared body for both public starry_layout_top_bar_rl properties. Being private, it cannot be
 * used outside this file, and being inline, its call to findViewByIdCached is copied into each
 * public getter instead of going through an extra accessor. The lookup itself, and any reuse of an
 * earlier result, is left to findViewByIdCached; this getter only supplies the receiver and the
 * id.
 */
private inline val AndroidExtensionsBase.`starry_layout_top_bar_rl`: View
    get() = findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

/**
 * The explicit cast lets any Activity reach the AndroidExtensionsBase extension, and it compiles
 * for every Activity. It fails at run time with ClassCastException when the class behind it does
 * not implement AndroidExtensionsBase, so every screen that reads these properties must implement
 * it.
 */
val Activity.`starry_layout_top_bar_rl`: View
    get() = (this as AndroidExtensionsBase).`starry_layout_top_bar_rl`

/**
 * The Fragment itself is cast, not its root view, so the Fragment class must implement
 * AndroidExtensionsBase. A Fragment whose host Activity implements it will still fail the cast if
 * the Fragment does not.
 */
val Fragment.`starry_layout_top_bar_rl`: View
    get() = (this as AndroidExtensionsBase).`starry_layout_top_bar_rl`

/**
 * The declared type, LinearLayout, is what callers receive and what the lookup is asked to
 * produce. If the element with id content_ll in the layout becomes another class, this type must
 * change with it.
 */
private inline val AndroidExtensionsBase.`content_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.content_ll)

val Activity.`content_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`content_ll`

val Fragment.`content_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`content_ll`

private inline val AndroidExtensionsBase.`contact_user_name_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_user_name_rl)

val Activity.`contact_user_name_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_user_name_rl`

val Fragment.`contact_user_name_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_user_name_rl`

/**
 * contact_user_name is a TextView and contact_user_name_ed is an EditText with its own id, so they
 * are two distinct views and reading one never returns the other.
 */
private inline val AndroidExtensionsBase.`contact_user_name`: TextView
    get() = findViewByIdCached(this, R.id.contact_user_name)

val Activity.`contact_user_name`: TextView
    get() = (this as AndroidExtensionsBase).`contact_user_name`

val Fragment.`contact_user_name`: TextView
    get() = (this as AndroidExtensionsBase).`contact_user_name`

private inline val AndroidExtensionsBase.`contact_user_name_ed`: EditText
    get() = findViewByIdCached(this, R.id.contact_user_name_ed)

val Activity.`contact_user_name_ed`: EditText
    get() = (this as AndroidExtensionsBase).`contact_user_name_ed`

val Fragment.`contact_user_name_ed`: EditText
    get() = (this as AndroidExtensionsBase).`contact_user_name_ed`

/**
 * Typed as ImageView, so callers get ImageView members such as setImageResource without a cast of
 * their own.
 */
private inline val AndroidExtensionsBase.`contact_user_name_edit_btn`: ImageView
    get() = findViewByIdCached(this, R.id.contact_user_name_edit_btn)

val Activity.`contact_user_name_edit_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_user_name_edit_btn`

val Fragment.`contact_user_name_edit_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_user_name_edit_btn`

private inline val AndroidExtensionsBase.`contact_nickname_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_nickname_rl)

val Activity.`contact_nickname_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_nickname_rl`

val Fragment.`contact_nickname_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_nickname_rl`

/**
 * Declared as plain View, so callers see only View members such as visibility, whatever concrete
 * class the layout uses for this id.
 */
private inline val AndroidExtensionsBase.`contact_nickname_line`: View
    get() = findViewByIdCached(this, R.id.contact_nickname_line)

val Activity.`contact_nickname_line`: View
    get() = (this as AndroidExtensionsBase).`contact_nickname_line`

val Fragment.`contact_nickname_line`: View
    get() = (this as AndroidExtensionsBase).`contact_nickname_line`

private inline val AndroidExtensionsBase.`contact_nickname_title`: TextView
    get() = findViewByIdCached(this, R.id.contact_nickname_title)

val Activity.`contact_nickname_title`: TextView
    get() = (this as AndroidExtensionsBase).`contact_nickname_title`

val Fragment.`contact_nickname_title`: TextView
    get() = (this as AndroidExtensionsBase).`contact_nickname_title`

/**
 * Every property here is a getter with no backing field, so this file stores nothing in the
 * Activity or Fragment. Keeping the returned view is up to the caller.
 */
private inline val AndroidExtensionsBase.`contact_nickname`: TextView
    get() = findViewByIdCached(this, R.id.contact_nickname)

val Activity.`contact_nickname`: TextView
    get() = (this as AndroidExtensionsBase).`contact_nickname`

val Fragment.`contact_nickname`: TextView
    get() = (this as AndroidExtensionsBase).`contact_nickname`

private inline val AndroidExtensionsBase.`contact_mobile_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_mobile_rl)

val Activity.`contact_mobile_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_mobile_rl`

val Fragment.`contact_mobile_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_mobile_rl`

private inline val AndroidExtensionsBase.`contact_mobile_line`: View
    get() = findViewByIdCached(this, R.id.contact_mobile_line)

val Activity.`contact_mobile_line`: View
    get() = (this as AndroidExtensionsBase).`contact_mobile_line`

val Fragment.`contact_mobile_line`: View
    get() = (this as AndroidExtensionsBase).`contact_mobile_line`

private inline val AndroidExtensionsBase.`contact_mobile_title`: TextView
    get() = findViewByIdCached(this, R.id.contact_mobile_title)

val Activity.`contact_mobile_title`: TextView
    get() = (this as AndroidExtensionsBase).`contact_mobile_title`

val Fragment.`contact_mobile_title`: TextView
    get() = (this as AndroidExtensionsBase).`contact_mobile_title`

private inline val AndroidExtensionsBase.`contact_mobile`: TextView
    get() = findViewByIdCached(this, R.id.contact_mobile)

val Activity.`contact_mobile`: TextView
    get() = (this as AndroidExtensionsBase).`contact_mobile`

val Fragment.`contact_mobile`: TextView
    get() = (this as AndroidExtensionsBase).`contact_mobile`

/**
 * contact_detail_company_out_ll and contact_detail_company_name_ll are two different LinearLayout
 * ids. Which one contains the other is set in the layout, not here.
 */
private inline val AndroidExtensionsBase.`contact_detail_company_out_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_out_ll)

val Activity.`contact_detail_company_out_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_out_ll`

val Fragment.`contact_detail_company_out_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_out_ll`

private inline val AndroidExtensionsBase.`contact_detail_company_name_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_ll)

val Activity.`contact_detail_company_name_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_ll`

val Fragment.`contact_detail_company_name_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_ll`

private inline val AndroidExtensionsBase.`contact_detail_company_icon_iv`: ImageView
    get() = findViewByIdCached(this, R.id.contact_detail_company_icon_iv)

val Activity.`contact_detail_company_icon_iv`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_icon_iv`

val Fragment.`contact_detail_company_icon_iv`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_icon_iv`

private inline val AndroidExtensionsBase.`contact_detail_company_name`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name)

val Activity.`contact_detail_company_name`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name`

val Fragment.`contact_detail_company_name`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name`

/**
 * The backquoted name matches the resource id letter for letter, including the _old suffix.
 * Renaming the id in the layout breaks R.id here at compile time, but the property name must be
 * renamed by hand to keep the two matching.
 */
private inline val AndroidExtensionsBase.`contact_detail_company_name_old`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_old)

val Activity.`contact_detail_company_name_old`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_old`

val Fragment.`contact_detail_company_name_old`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_old`

/**
 * Adding a view means copying all three declarations and changing the id only in the private one,
 * because the public pair just forwards to it.
 */
private inline val AndroidExtensionsBase.`contact_detail_company_change_btn`: ImageView
    get() = findViewByIdCached(this, R.id.contact_detail_company_change_btn)

val Activity.`contact_detail_company_change_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_change_btn`

val Fragment.`contact_detail_company_change_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_change_btn`

private inline val AndroidExtensionsBase.`contact_detail_company_name_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_rl)

val Activity.`contact_detail_company_name_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_rl`

val Fragment.`contact_detail_company_name_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_rl`

private inline val AndroidExtensionsBase.`contact_detail_company_name_tv`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_tv)

val Activity.`contact_detail_company_name_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_tv`

val Fragment.`contact_detail_company_name_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_tv`

/**
 * Each _tv and _value_tv pair resolves to two separate TextView ids under one row container, so
 * writing text to one leaves the other unchanged.
 */
private inline val AndroidExtensionsBase.`contact_detail_company_name_value_tv`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_value_tv)

val Activity.`contact_detail_company_name_value_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_value_tv`

val Fragment.`contact_detail_company_name_value_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_name_value_tv`

private inline val AndroidExtensionsBase.`contact_detail_company_title_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_rl)

val Activity.`contact_detail_company_title_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_rl`

val Fragment.`contact_detail_company_title_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_rl`

private inline val AndroidExtensionsBase.`contact_detail_company_title_tv`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_tv)

val Activity.`contact_detail_company_title_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_tv`

val Fragment.`contact_detail_company_title_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_tv`

private inline val AndroidExtensionsBase.`contact_detail_company_title_value_tv`: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_value_tv)

val Activity.`contact_detail_company_title_value_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_value_tv`

val Fragment.`contact_detail_company_title_value_tv`: TextView
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_value_tv`

/**
 * Typed as TextView even though the id ends in _btn. A click listener set through this property is
 * plain View.setOnClickListener, which every type in this file has.
 */
private inline val AndroidExtensionsBase.`contact_save_to_btn`: TextView
    get() = findViewByIdCached(this, R.id.contact_save_to_btn)

val Activity.`contact_save_to_btn`: TextView
    get() = (this as AndroidExtensionsBase).`contact_save_to_btn`

val Fragment.`contact_save_to_btn`: TextView
    get() = (this as AndroidExtensionsBase).`contact_save_to_btn`

private inline val AndroidExtensionsBase.`contact_add_to_btn`: TextView
    get() = findViewByIdCached(this, R.id.contact_add_to_btn)

val Activity.`contact_add_to_btn`: TextView
    get() = (this as AndroidExtensionsBase).`contact_add_to_btn`

val Fragment.`contact_add_to_btn`: TextView
    get() = (this as AndroidExtensionsBase).`contact_add_to_btn`

/**
 * This is the only property typed with an app-specific view class, DrawableCenterOneLineTextView.
 * Callers get that class's own members, and it must be the class declared for contact_new_call_btn
 * in the layout.
 */
private inline val AndroidExtensionsBase.`contact_new_call_btn`: DrawableCenterOneLineTextView
    get() = findViewByIdCached(this, R.id.contact_new_call_btn)

val Activity.`contact_new_call_btn`: DrawableCenterOneLineTextView
    get() = (this as AndroidExtensionsBase).`contact_new_call_btn`

val Fragment.`contact_new_call_btn`: DrawableCenterOneLineTextView
    get() = (this as AndroidExtensionsBase).`contact_new_call_btn`

/**
 * The layout's views do not exist before the Activity sets its content view or before the
 * Fragment's view is created. Reads made that early leave findViewByIdCached with nothing to find,
 * and what it then returns or throws is decided there.
 */
private inline val AndroidExtensionsBase.`not_get_content_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.not_get_content_ll)

val Activity.`not_get_content_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`not_get_content_ll`

/**
 * Like every property in this file, this last forwarder has a non-null declared type. The file
 * adds no null handling of its own.
 */
val Fragment.`not_get_content_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`not_get_content_ll`
