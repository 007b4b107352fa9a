/*
 * Exposes the views of the activity_et_user layout as typed extension properties, so an Activity
 * or Fragment can reach each one by its id name instead of doing its own lookup. Each view uses
 * the same three-part pattern. A private inline getter on AndroidExtensionsBase passes the
 * matching R.id to findViewByIdCached. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and forward to that getter. None of the properties has a backing field, so
 * every read calls the lookup again.
 */
package kotlinx.android.synthetic.main.activity_et_user

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.suke.widget.SwitchButton

/**
 * Because this getter is private and inline, its body is copied into the two public getters below.
 * Its declared type is the type callers get, so if the view's class changes in the layout, this
 * getter and both public getters must change with it.
 */
private inline val AndroidExtensionsBase.et_user_back_btn: ImageView
get() = findViewByIdCached(this, R.id.et_user_back_btn)

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. There is no fallback to a plain lookup on the Activity.
 */
public val Activity.et_user_back_btn: ImageView
get() = (this as AndroidExtensionsBase).et_user_back_btn

/**
 * The Fragment itself is cast, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase for this property to work.
 */
public val Fragment.et_user_back_btn: ImageView
get() = (this as AndroidExtensionsBase).et_user_back_btn

private inline val AndroidExtensionsBase.et_user_title: MediumBoldTextView
get() = findViewByIdCached(this, R.id.et_user_title)

public val Activity.et_user_title: MediumBoldTextView
get() = (this as AndroidExtensionsBase).et_user_title

public val Fragment.et_user_title: MediumBoldTextView
get() = (this as AndroidExtensionsBase).et_user_title

private inline val AndroidExtensionsBase.et_share_user_recyclerView: RecyclerView
get() = findViewByIdCached(this, R.id.et_share_user_recyclerView)

public val Activity.et_share_user_recyclerView: RecyclerView
get() = (this as AndroidExtensionsBase).et_share_user_recyclerView

public val Fragment.et_share_user_recyclerView: RecyclerView
get() = (this as AndroidExtensionsBase).et_share_user_recyclerView

/**
 * The line_ views are typed as plain View, so callers get only View members from them unless they
 * cast further.
 */
private inline val AndroidExtensionsBase.line_1: View
get() = findViewByIdCached(this, R.id.line_1)

public val Activity.line_1: View
get() = (this as AndroidExtensionsBase).line_1

public val Fragment.line_1: View
get() = (this as AndroidExtensionsBase).line_1

private inline val AndroidExtensionsBase.et_change_name_rl: RelativeLayout
get() = findViewByIdCached(this, R.id.et_change_name_rl)

public val Activity.et_change_name_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_change_name_rl

public val Fragment.et_change_name_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_change_name_rl

private inline val AndroidExtensionsBase.line_4: View
get() = findViewByIdCached(this, R.id.line_4)

public val Activity.line_4: View
get() = (this as AndroidExtensionsBase).line_4

public val Fragment.line_4: View
get() = (this as AndroidExtensionsBase).line_4

private inline val AndroidExtensionsBase.et_connect_wifi_rl: RelativeLayout
get() = findViewByIdCached(this, R.id.et_connect_wifi_rl)

public val Activity.et_connect_wifi_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_connect_wifi_rl

public val Fragment.et_connect_wifi_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_connect_wifi_rl

private inline val AndroidExtensionsBase.et_transfer_equipment_rl: RelativeLayout
get() = findViewByIdCached(this, R.id.et_transfer_equipment_rl)

public val Activity.et_transfer_equipment_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_transfer_equipment_rl

public val Fragment.et_transfer_equipment_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_transfer_equipment_rl

private inline val AndroidExtensionsBase.line_2: View
get() = findViewByIdCached(this, R.id.line_2)

public val Activity.line_2: View
get() = (this as AndroidExtensionsBase).line_2

public val Fragment.line_2: View
get() = (this as AndroidExtensionsBase).line_2

private inline val AndroidExtensionsBase.et_user_share_rl: RelativeLayout
get() = findViewByIdCached(this, R.id.et_user_share_rl)

public val Activity.et_user_share_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_user_share_rl

public val Fragment.et_user_share_rl: RelativeLayout
get() = (this as AndroidExtensionsBase).et_user_share_rl

/**
 * SwitchButton comes from the com.suke.widget library, so this property ties callers to that
 * widget's API rather than a platform class.
 */
private inline val AndroidExtensionsBase.et_user_share_switch_btn: SwitchButton
get() = findViewByIdCached(this, R.id.et_user_share_switch_btn)

public val Activity.et_user_share_switch_btn: SwitchButton
get() = (this as AndroidExtensionsBase).et_user_share_switch_btn

public val Fragment.et_user_share_switch_btn: SwitchButton
get() = (this as AndroidExtensionsBase).et_user_share_switch_btn

private inline val AndroidExtensionsBase.line_3: View
get() = findViewByIdCached(this, R.id.line_3)

public val Activity.line_3: View
get() = (this as AndroidExtensionsBase).line_3

public val Fragment.line_3: View
get() = (this as AndroidExtensionsBase).line_3

/**
 * This view and the next share the MediumBoldTextView type with et_user_title; that type comes
 * from the app's own ui.component package.
 */
private inline val AndroidExtensionsBase.user_manage_warn_tv: MediumBoldTextView
get() = findViewByIdCached(this, R.id.user_manage_warn_tv)

public val Activity.user_manage_warn_tv: MediumBoldTextView
get() = (this as AndroidExtensionsBase).user_manage_warn_tv

public val Fragment.user_manage_warn_tv: MediumBoldTextView
get() = (this as AndroidExtensionsBase).user_manage_warn_tv

private inline val AndroidExtensionsBase.remove_et_btn: MediumBoldTextView
get() = findViewByIdCached(this, R.id.remove_et_btn)

public val Activity.remove_et_btn: MediumBoldTextView
get() = (this as AndroidExtensionsBase).remove_et_btn

/**
 * To add a view from this layout, follow the same pattern: one private lookup getter and two
 * public forwarding getters, all using the same id name.
 */
public val Fragment.remove_et_btn: MediumBoldTextView
get() = (this as AndroidExtensionsBase).remove_et_btn
