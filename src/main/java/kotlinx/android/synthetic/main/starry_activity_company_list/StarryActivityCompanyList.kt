/*
 * Exposes the views of the starry_activity_company_list layout as extension properties on Activity
 * and Fragment, each keyed by one R.id constant. For every id, a private inline getter on
 * AndroidExtensionsBase does the lookup through findViewByIdCached. A public Activity getter and a
 * public Fragment getter cast their receiver to AndroidExtensionsBase and forward to that private
 * getter. So the receiver must implement AndroidExtensionsBase, or the cast throws
 * ClassCastException before any lookup runs. The file keeps no state of its own, so what each
 * getter returns depends only on findViewByIdCached and the id passed to it.
 */
package kotlinx.android.synthetic.main.starry_activity_company_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Single lookup point for this id; because it is private and inline, its body is copied into both
 * public getters below, so changing the id here updates the Activity and Fragment paths together.
 */
private inline val AndroidExtensionsBase.starry_top_bar_rl: View
        get() = findViewByIdCached(this, R.id.starry_top_bar_rl)

/**
 * The unchecked cast is what lets a plain Activity reach the AndroidExtensionsBase receiver; an
 * Activity that does not implement that type fails here with ClassCastException rather than
 * returning a view.
 */
public val Activity.starry_top_bar_rl: View
        get() = (this as AndroidExtensionsBase).starry_top_bar_rl

/**
 * The cast is applied to the Fragment object itself, not to its host activity, so it is the
 * Fragment class that must implement AndroidExtensionsBase for this getter to work.
 */
public val Fragment.starry_top_bar_rl: View
        get() = (this as AndroidExtensionsBase).starry_top_bar_rl

/**
 * The declared RecyclerView type is what callers receive, so they can set adapters and layout
 * managers without casting; the view behind R.id.recycler_view_company has to be a RecyclerView
 * for that type to hold.
 */
private inline val AndroidExtensionsBase.recycler_view_company: RecyclerView
        get() = findViewByIdCached(this, R.id.recycler_view_company)

public val Activity.recycler_view_company: RecyclerView
        get() = (this as AndroidExtensionsBase).recycler_view_company

public val Fragment.recycler_view_company: RecyclerView
        get() = (this as AndroidExtensionsBase).recycler_view_company

/**
 * Typed as RelativeLayout rather than View, so the layout entry behind this id has to be a
 * RelativeLayout; swapping it for another container type in the XML means changing this type and
 * both public getters below it.
 */
private inline val AndroidExtensionsBase.starry_company_list_contacts_rl: RelativeLayout
        get() = findViewByIdCached(this, R.id.starry_company_list_contacts_rl)

public val Activity.starry_company_list_contacts_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_company_list_contacts_rl

public val Fragment.starry_company_list_contacts_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_company_list_contacts_rl

private inline val AndroidExtensionsBase.starry_home_contacts_iv: ImageView
        get() = findViewByIdCached(this, R.id.starry_home_contacts_iv)

public val Activity.starry_home_contacts_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_home_contacts_iv

public val Fragment.starry_home_contacts_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_home_contacts_iv

/**
 * The identifier spelling is part of the public API here, since the property name, the R.id name
 * and every caller must all match exactly; renaming one means renaming all three.
 */
private inline val AndroidExtensionsBase.starry_item_company_expried_tv: TextView
        get() = findViewByIdCached(this, R.id.starry_item_company_expried_tv)

public val Activity.starry_item_company_expried_tv: TextView
        get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

public val Fragment.starry_item_company_expried_tv: TextView
        get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

private inline val AndroidExtensionsBase.starry_company_password_rl: RelativeLayout
        get() = findViewByIdCached(this, R.id.starry_company_password_rl)

public val Activity.starry_company_password_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_company_password_rl

public val Fragment.starry_company_password_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_company_password_rl

/**
 * Same rule as the other misspelled names: the property name mirrors the R.id constant, so a
 * rename must change the layout id, this getter, both public getters and their callers at once.
 */
private inline val AndroidExtensionsBase.starry_comapny_pwd_iv: ImageView
        get() = findViewByIdCached(this, R.id.starry_comapny_pwd_iv)

public val Activity.starry_comapny_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_comapny_pwd_iv

public val Fragment.starry_comapny_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_comapny_pwd_iv

private inline val AndroidExtensionsBase.starry_comapny_pwd_title: TextView
        get() = findViewByIdCached(this, R.id.starry_comapny_pwd_title)

public val Activity.starry_comapny_pwd_title: TextView
        get() = (this as AndroidExtensionsBase).starry_comapny_pwd_title

public val Fragment.starry_comapny_pwd_title: TextView
        get() = (this as AndroidExtensionsBase).starry_comapny_pwd_title

private inline val AndroidExtensionsBase.starry_company_refresh: ImageView
        get() = findViewByIdCached(this, R.id.starry_company_refresh)

public val Activity.starry_company_refresh: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_refresh

public val Fragment.starry_company_refresh: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_refresh

private inline val AndroidExtensionsBase.starry_company_pwd_show: ImageView
        get() = findViewByIdCached(this, R.id.starry_company_pwd_show)

public val Activity.starry_company_pwd_show: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_pwd_show

public val Fragment.starry_company_pwd_show: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_pwd_show

/**
 * Typed as ImageView, so callers can set drawables or rotation on it directly; the view behind
 * this id must be an ImageView for that type to hold.
 */
private inline val AndroidExtensionsBase.starry_company_right_arrow: ImageView
        get() = findViewByIdCached(this, R.id.starry_company_right_arrow)

public val Activity.starry_company_right_arrow: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_right_arrow

public val Fragment.starry_company_right_arrow: ImageView
        get() = (this as AndroidExtensionsBase).starry_company_right_arrow

/**
 * This and starry_meeting_code_pwd_rl2 further down use two separate ids, so each resolves its own
 * RelativeLayout and changing one never affects the other.
 */
private inline val AndroidExtensionsBase.starry_meeting_code_pwd_rl: RelativeLayout
        get() = findViewByIdCached(this, R.id.starry_meeting_code_pwd_rl)

public val Activity.starry_meeting_code_pwd_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_rl

public val Fragment.starry_meeting_code_pwd_rl: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_rl

private inline val AndroidExtensionsBase.starry_meeting_code_pwd_iv: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_code_pwd_iv)

public val Activity.starry_meeting_code_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_iv

public val Fragment.starry_meeting_code_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_iv

private inline val AndroidExtensionsBase.starry_meeting_code_title: TextView
        get() = findViewByIdCached(this, R.id.starry_meeting_code_title)

public val Activity.starry_meeting_code_title: TextView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_title

public val Fragment.starry_meeting_code_title: TextView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_title

private inline val AndroidExtensionsBase.starry_meeting_code_copy: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_code_copy)

public val Activity.starry_meeting_code_copy: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_copy

public val Fragment.starry_meeting_code_copy: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_copy

private inline val AndroidExtensionsBase.starry_meeting_share: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_share)

public val Activity.starry_meeting_share: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_share

public val Fragment.starry_meeting_share: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_share

/**
 * Resolves R.id.starry_meeting_code_pwd_rl2, which is separate from the starry_meeting_code_pwd_rl
 * id above.
 */
private inline val AndroidExtensionsBase.starry_meeting_code_pwd_rl2: RelativeLayout
        get() = findViewByIdCached(this, R.id.starry_meeting_code_pwd_rl2)

public val Activity.starry_meeting_code_pwd_rl2: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_rl2

public val Fragment.starry_meeting_code_pwd_rl2: RelativeLayout
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_rl2

private inline val AndroidExtensionsBase.starry_meeting_pwd_iv: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_pwd_iv)

public val Activity.starry_meeting_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_iv

public val Fragment.starry_meeting_pwd_iv: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_iv

private inline val AndroidExtensionsBase.starry_meeting_pwd_title: TextView
        get() = findViewByIdCached(this, R.id.starry_meeting_pwd_title)

public val Activity.starry_meeting_pwd_title: TextView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_title

public val Fragment.starry_meeting_pwd_title: TextView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_title

private inline val AndroidExtensionsBase.starry_meeting_pwd_refresh: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_pwd_refresh)

public val Activity.starry_meeting_pwd_refresh: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_refresh

public val Fragment.starry_meeting_pwd_refresh: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_pwd_refresh

/**
 * Follows the same three-getter pattern as the views above: one private lookup and two public
 * forwarding getters that share one id.
 */
private inline val AndroidExtensionsBase.starry_meeting_code_pwd_show: ImageView
        get() = findViewByIdCached(this, R.id.starry_meeting_code_pwd_show)

public val Activity.starry_meeting_code_pwd_show: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_show

public val Fragment.starry_meeting_code_pwd_show: ImageView
        get() = (this as AndroidExtensionsBase).starry_meeting_code_pwd_show

/**
 * Declared as plain View, so callers get only View members such as visibility and layout params;
 * the layout may use any view class for this id without this getter changing.
 */
private inline val AndroidExtensionsBase.space_view: View
        get() = findViewByIdCached(this, R.id.space_view)

public val Activity.space_view: View
        get() = (this as AndroidExtensionsBase).space_view

/**
 * Like every Fragment getter in this file, this one passes the Fragment itself as the lookup
 * receiver, so the result depends on how that Fragment implements AndroidExtensionsBase.
 */
public val Fragment.space_view: View
        get() = (this as AndroidExtensionsBase).space_view
