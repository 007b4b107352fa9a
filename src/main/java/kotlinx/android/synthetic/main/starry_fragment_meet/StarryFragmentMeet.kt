/*
 * Exposes the views of one screen layout as typed extension properties, so an Activity or Fragment
 * can read a view by name instead of looking it up by R.id and casting it by hand. Each of the 35
 * ids gets three properties: a private one on AndroidExtensionsBase, and public ones on Activity
 * and on Fragment. The public getters cast their receiver to AndroidExtensionsBase, pass it with
 * the id to findViewByIdCached, and then cast the view that comes back to the declared widget
 * class. Nothing is stored here. Every read runs its getter again, so the result depends on what
 * the receiver holds at that moment.
 */
package kotlinx.android.synthetic.main.starry_fragment_meet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The private form runs on a receiver that is already an AndroidExtensionsBase, so only the view
 * cast can fail. It passes itself as both the receiver and the first argument of
 * findViewByIdCached, which is the same pairing the public forms build by hand from their cast
 * receiver.
 */
private val AndroidExtensionsBase.starry_tab_meeting: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_tab_meeting) as RelativeLayout
/**
 * Any Activity can call this property, but the cast of this to AndroidExtensionsBase is checked
 * only at run time. An Activity that does not implement that type still compiles, then throws
 * ClassCastException on the first read.
 */
public val Activity.starry_tab_meeting: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        // The cast goes to a non-null RelativeLayout. A view of an unrelated class under this id
        // throws instead of returning, and so would a null result. The layout must declare a
        // RelativeLayout or a subclass here.
        return base.findViewByIdCached(base, R.id.starry_tab_meeting) as RelativeLayout
    }
/**
 * The body matches the Activity form. Here the Fragment itself is cast, not its host Activity, so
 * the Fragment class is the one that must implement AndroidExtensionsBase. When an id or a type
 * changes, update both public forms and the private one together.
 */
public val Fragment.starry_tab_meeting: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_tab_meeting) as RelativeLayout
    }
/**
 * R.id.starry_home_user comes from com.meldenix.cloud.R. Removing or renaming that id in the
 * resources makes this line fail to compile, rather than failing quietly at run time.
 */
private val AndroidExtensionsBase.starry_home_user: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_user) as RelativeLayout
public val Activity.starry_home_user: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user) as RelativeLayout
    }
public val Fragment.starry_home_user: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user) as RelativeLayout
    }
/**
 * starry_home_user1 is an id of its own, apart from starry_home_user. Both are read as
 * RelativeLayout, and each set of three accessors checks only its own id.
 */
private val AndroidExtensionsBase.starry_home_user1: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_user1) as RelativeLayout
public val Activity.starry_home_user1: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user1) as RelativeLayout
    }
public val Fragment.starry_home_user1: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user1) as RelativeLayout
    }
/**
 * HeadImageView is a project widget class from the meeting widget package. The cast accepts only
 * that class or a subclass, so swapping the tag for a plain ImageView in the layout makes every
 * read here throw.
 */
private val AndroidExtensionsBase.starry_home_user_iv: HeadImageView
    get() = findViewByIdCached(this, R.id.starry_home_user_iv) as HeadImageView
public val Activity.starry_home_user_iv: HeadImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user_iv) as HeadImageView
    }
public val Fragment.starry_home_user_iv: HeadImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_user_iv) as HeadImageView
    }
private val AndroidExtensionsBase.home_user_title_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.home_user_title_rl) as RelativeLayout
public val Activity.home_user_title_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_title_rl) as RelativeLayout
    }
public val Fragment.home_user_title_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_title_rl) as RelativeLayout
    }
/**
 * home_user_account_title and home_user_account_no are both cast to MediumBoldTextView, a project
 * view class. A layout that uses a plain TextView for either id breaks these reads at run time,
 * not at compile time.
 */
private val AndroidExtensionsBase.home_user_account_title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.home_user_account_title) as MediumBoldTextView
public val Activity.home_user_account_title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_account_title) as MediumBoldTextView
    }
public val Fragment.home_user_account_title: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_account_title) as MediumBoldTextView
    }
private val AndroidExtensionsBase.home_user_account_no: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.home_user_account_no) as MediumBoldTextView
public val Activity.home_user_account_no: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_account_no) as MediumBoldTextView
    }
public val Fragment.home_user_account_no: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_user_account_no) as MediumBoldTextView
    }
/**
 * starry_home_message_rl is the RelativeLayout id for the message area. Its button and red point
 * below are reached through their own ids, not through this container.
 */
private val AndroidExtensionsBase.starry_home_message_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_message_rl) as RelativeLayout
public val Activity.starry_home_message_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_message_rl) as RelativeLayout
    }
public val Fragment.starry_home_message_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_message_rl) as RelativeLayout
    }
/**
 * starry_home_message_btn is typed ImageView even though its name says button. The cast goes by
 * class, so an ImageButton, which extends ImageView, passes, while a Button, which extends
 * TextView, throws.
 */
private val AndroidExtensionsBase.starry_home_message_btn: ImageView
    get() = findViewByIdCached(this, R.id.starry_home_message_btn) as ImageView
public val Activity.starry_home_message_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_message_btn) as ImageView
    }
public val Fragment.starry_home_message_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_message_btn) as ImageView
    }
/**
 * No cast is applied, so whatever View sits under starry_home_top_red_point is returned as it is.
 * Its class in the layout can change without touching any of these three accessors.
 */
private val AndroidExtensionsBase.starry_home_top_red_point: View
    get() = findViewByIdCached(this, R.id.starry_home_top_red_point)
public val Activity.starry_home_top_red_point: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_top_red_point)
    }
public val Fragment.starry_home_top_red_point: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_top_red_point)
    }
/**
 * starry_home_btn_rl ends in rl like the RelativeLayout ids, but it is typed LinearLayout. The
 * cast checks the declared type, not the suffix.
 */
private val AndroidExtensionsBase.starry_home_btn_rl: LinearLayout
    get() = findViewByIdCached(this, R.id.starry_home_btn_rl) as LinearLayout
public val Activity.starry_home_btn_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_btn_rl) as LinearLayout
    }
public val Fragment.starry_home_btn_rl: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_btn_rl) as LinearLayout
    }
/**
 * The join, start and belnenex button groups each expect a LinearLayout under their own id.
 */
private val AndroidExtensionsBase.home_join_btn_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.home_join_btn_ll) as LinearLayout
/**
 * Each of these getters adds no check of its own beyond the two casts. A Fragment whose views lack
 * this id gets whatever findViewByIdCached yields for it.
 */
public val Activity.home_join_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_btn_ll) as LinearLayout
    }
public val Fragment.home_join_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_btn_ll) as LinearLayout
    }
/**
 * home_join_iv and home_join_tv each call findViewByIdCached again on every read. Code that
 * touches them repeatedly, for example in a loop, can keep the returned views in local variables.
 */
private val AndroidExtensionsBase.home_join_iv: ImageView
    get() = findViewByIdCached(this, R.id.home_join_iv) as ImageView
public val Activity.home_join_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_iv) as ImageView
    }
public val Fragment.home_join_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_iv) as ImageView
    }
private val AndroidExtensionsBase.home_join_tv: TextView
    get() = findViewByIdCached(this, R.id.home_join_tv) as TextView
public val Activity.home_join_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_tv) as TextView
    }
public val Fragment.home_join_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_join_tv) as TextView
    }
/**
 * The start group repeats the join group id for id: btn_ll as LinearLayout, iv as ImageView and tv
 * as TextView. A fourth group in the same shape would take three new ids and nine new properties.
 */
private val AndroidExtensionsBase.home_start_btn_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.home_start_btn_ll) as LinearLayout
public val Activity.home_start_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_btn_ll) as LinearLayout
    }
public val Fragment.home_start_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_btn_ll) as LinearLayout
    }
private val AndroidExtensionsBase.home_start_iv: ImageView
    get() = findViewByIdCached(this, R.id.home_start_iv) as ImageView
public val Activity.home_start_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_iv) as ImageView
    }
public val Fragment.home_start_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_iv) as ImageView
    }
private val AndroidExtensionsBase.home_start_tv: TextView
    get() = findViewByIdCached(this, R.id.home_start_tv) as TextView
public val Activity.home_start_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_tv) as TextView
    }
public val Fragment.home_start_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_start_tv) as TextView
    }
/**
 * The belnenex group follows the same three-id pattern as join and start. The name is used exactly
 * as the resource id spells it, so the property must keep that spelling.
 */
private val AndroidExtensionsBase.home_belnenex_btn_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.home_belnenex_btn_ll) as LinearLayout
public val Activity.home_belnenex_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_btn_ll) as LinearLayout
    }
public val Fragment.home_belnenex_btn_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_btn_ll) as LinearLayout
    }
private val AndroidExtensionsBase.home_belnenex_iv: ImageView
    get() = findViewByIdCached(this, R.id.home_belnenex_iv) as ImageView
public val Activity.home_belnenex_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_iv) as ImageView
    }
public val Fragment.home_belnenex_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_iv) as ImageView
    }
private val AndroidExtensionsBase.home_belnenex_tv: TextView
    get() = findViewByIdCached(this, R.id.home_belnenex_tv) as TextView
public val Activity.home_belnenex_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_tv) as TextView
    }
public val Fragment.home_belnenex_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.home_belnenex_tv) as TextView
    }
/**
 * show_permission_status_rl and show_permission_status_tv pair a RelativeLayout with a TextView.
 * These accessors hold no permission logic and only hand the views to callers to fill and show.
 */
private val AndroidExtensionsBase.show_permission_status_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.show_permission_status_rl) as RelativeLayout
public val Activity.show_permission_status_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.show_permission_status_rl) as RelativeLayout
    }
public val Fragment.show_permission_status_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.show_permission_status_rl) as RelativeLayout
    }
private val AndroidExtensionsBase.show_permission_status_tv: TextView
    get() = findViewByIdCached(this, R.id.show_permission_status_tv) as TextView
public val Activity.show_permission_status_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.show_permission_status_tv) as TextView
    }
public val Fragment.show_permission_status_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.show_permission_status_tv) as TextView
    }
/**
 * The company rl, iv and tv ids form another container, image and text triple. Each is looked up
 * on its own, so nothing here ties the image or text to that container.
 */
private val AndroidExtensionsBase.starry_home_company_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_company_rl) as RelativeLayout
public val Activity.starry_home_company_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_rl) as RelativeLayout
    }
public val Fragment.starry_home_company_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_rl) as RelativeLayout
    }
private val AndroidExtensionsBase.starry_home_company_iv: ImageView
    get() = findViewByIdCached(this, R.id.starry_home_company_iv) as ImageView
public val Activity.starry_home_company_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_iv) as ImageView
    }
public val Fragment.starry_home_company_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_iv) as ImageView
    }
private val AndroidExtensionsBase.starry_home_company_tv: TextView
    get() = findViewByIdCached(this, R.id.starry_home_company_tv) as TextView
public val Activity.starry_home_company_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_tv) as TextView
    }
public val Fragment.starry_home_company_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_tv) as TextView
    }
/**
 * SmartRefreshLayout comes from the scwang refresh library. The cast ties this accessor to that
 * class, so replacing the widget in the layout with another refresh container also means changing
 * the type in all three properties.
 */
private val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout) as SmartRefreshLayout
public val Activity.refresh_layout: SmartRefreshLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.refresh_layout) as SmartRefreshLayout
    }
public val Fragment.refresh_layout: SmartRefreshLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.refresh_layout) as SmartRefreshLayout
    }
/**
 * Only the RecyclerView itself is returned. Setting its adapter and layout manager is left to the
 * caller.
 */
private val AndroidExtensionsBase.recycler_view_company: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view_company) as RecyclerView
public val Activity.recycler_view_company: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_company) as RecyclerView
    }
public val Fragment.recycler_view_company: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_company) as RecyclerView
    }
/**
 * starry_home_company_none is a RelativeLayout of its own, separate from recycler_view_company.
 * Whether either one is visible is left to the calling code.
 */
private val AndroidExtensionsBase.starry_home_company_none: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_company_none) as RelativeLayout
public val Activity.starry_home_company_none: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_none) as RelativeLayout
    }
public val Fragment.starry_home_company_none: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_company_none) as RelativeLayout
    }
/**
 * Despite the icon suffix, starry_item_company_icon is typed TextView, so the layout must hold a
 * TextView or subclass under that id; an ImageView there makes the cast throw. The lookup runs
 * against the Activity or Fragment receiver, not against any particular RecyclerView row, because
 * no row view is passed in.
 */
private val AndroidExtensionsBase.starry_item_company_icon: TextView
    get() = findViewByIdCached(this, R.id.starry_item_company_icon) as TextView
public val Activity.starry_item_company_icon: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_icon) as TextView
    }
public val Fragment.starry_item_company_icon: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_icon) as TextView
    }
/**
 * starry_item_company_title and starry_item_company_desc are plain TextView reads. Like the icon
 * above, they resolve against the receiver and not against a list item.
 */
private val AndroidExtensionsBase.starry_item_company_title: TextView
    get() = findViewByIdCached(this, R.id.starry_item_company_title) as TextView
public val Activity.starry_item_company_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_title) as TextView
    }
public val Fragment.starry_item_company_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_title) as TextView
    }
private val AndroidExtensionsBase.starry_item_company_desc: TextView
    get() = findViewByIdCached(this, R.id.starry_item_company_desc) as TextView
public val Activity.starry_item_company_desc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_desc) as TextView
    }
public val Fragment.starry_item_company_desc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_item_company_desc) as TextView
    }
/**
 * The contacts container and image follow the same RelativeLayout and ImageView pairing as the
 * company triple, but have no text id.
 */
private val AndroidExtensionsBase.starry_home_contacts_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_home_contacts_rl) as RelativeLayout
public val Activity.starry_home_contacts_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_contacts_rl) as RelativeLayout
    }
public val Fragment.starry_home_contacts_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_contacts_rl) as RelativeLayout
    }
private val AndroidExtensionsBase.starry_home_contacts_iv: ImageView
    get() = findViewByIdCached(this, R.id.starry_home_contacts_iv) as ImageView
public val Activity.starry_home_contacts_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_contacts_iv) as ImageView
    }
public val Fragment.starry_home_contacts_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_home_contacts_iv) as ImageView
    }
/**
 * Like the red point, company_list_line returns a bare View with no cast. Any view class placed
 * under this id in the layout satisfies the accessor.
 */
private val AndroidExtensionsBase.company_list_line: View
    get() = findViewByIdCached(this, R.id.company_list_line)
public val Activity.company_list_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.company_list_line)
    }
public val Fragment.company_list_line: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.company_list_line)
    }
/**
 * newStartMeeting is camelCase, unlike the other ids. Each property name matches its id exactly,
 * so renaming the id means renaming the property and every caller of it.
 */
private val AndroidExtensionsBase.newStartMeeting: ImageView
    get() = findViewByIdCached(this, R.id.newStartMeeting) as ImageView
public val Activity.newStartMeeting: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.newStartMeeting) as ImageView
    }
/**
 * Callers reach these properties by importing the package
 * kotlinx.android.synthetic.main.starry_fragment_meet. Moving or renaming the package breaks every
 * such import.
 */
public val Fragment.newStartMeeting: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.newStartMeeting) as ImageView
    }
