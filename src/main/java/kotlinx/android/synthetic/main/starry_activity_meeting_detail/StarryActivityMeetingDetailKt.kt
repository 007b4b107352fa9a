/*
 * Exposes views from one layout as nullable properties on Activity and Fragment. Each name has
 * three getters. A private inline one on AndroidExtensionsBase passes the receiver and the R.id to
 * findViewByIdCached and casts the result. The public Activity and Fragment getters cast their
 * receiver to AndroidExtensionsBase and delegate to it. An Activity or Fragment whose class does
 * not implement AndroidExtensionsBase throws ClassCastException on the first read, before any
 * lookup runs.
 */
package kotlinx.android.synthetic.main.starry_activity_meeting_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter returns plain View without casting the lookup result, so any view class under this
 * id is accepted.
 */
private inline val AndroidExtensionsBase.starry_layout_top_bar_rl: View?
    get() = findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

/**
 * The receiver cast uses as, not as?, so a failed cast throws rather than yielding null; only a
 * missing view gives null.
 */
public val Activity.starry_layout_top_bar_rl: View?
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

/**
 * This is the same path as the Activity getter, and the Fragment's class must implement
 * AndroidExtensionsBase for the cast to succeed.
 */
public val Fragment.starry_layout_top_bar_rl: View?
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

/**
 * Unlike the View-typed getter above, this one casts the result, so a view under detailView that
 * is not a LinearLayout throws ClassCastException instead of returning null.
 */
private inline val AndroidExtensionsBase.detailView: LinearLayout?
    get() = findViewByIdCached(this, R.id.detailView) as LinearLayout?

public val Activity.detailView: LinearLayout?
    get() = (this as AndroidExtensionsBase).detailView

public val Fragment.detailView: LinearLayout?
    get() = (this as AndroidExtensionsBase).detailView

/**
 * meeting_title_ll and meeting_title are independent lookups, and reading one never reads the
 * other.
 */
private inline val AndroidExtensionsBase.meeting_title_ll: LinearLayout?
    get() = findViewByIdCached(this, R.id.meeting_title_ll) as LinearLayout?

public val Activity.meeting_title_ll: LinearLayout?
    get() = (this as AndroidExtensionsBase).meeting_title_ll

public val Fragment.meeting_title_ll: LinearLayout?
    get() = (this as AndroidExtensionsBase).meeting_title_ll

private inline val AndroidExtensionsBase.meeting_title: TextView?
    get() = findViewByIdCached(this, R.id.meeting_title) as TextView?

public val Activity.meeting_title: TextView?
    get() = (this as AndroidExtensionsBase).meeting_title

public val Fragment.meeting_title: TextView?
    get() = (this as AndroidExtensionsBase).meeting_title

/**
 * A RelativeLayout subclass under this id passes the cast; an unrelated layout class throws.
 */
private inline val AndroidExtensionsBase.starry_meeting_info_rl: RelativeLayout?
    get() = findViewByIdCached(this, R.id.starry_meeting_info_rl) as RelativeLayout?

public val Activity.starry_meeting_info_rl: RelativeLayout?
    get() = (this as AndroidExtensionsBase).starry_meeting_info_rl

public val Fragment.starry_meeting_info_rl: RelativeLayout?
    get() = (this as AndroidExtensionsBase).starry_meeting_info_rl

private inline val AndroidExtensionsBase.meeting_longtime: TextView?
    get() = findViewByIdCached(this, R.id.meeting_longtime) as TextView?

public val Activity.meeting_longtime: TextView?
    get() = (this as AndroidExtensionsBase).meeting_longtime

public val Fragment.meeting_longtime: TextView?
    get() = (this as AndroidExtensionsBase).meeting_longtime

/**
 * This getter and starry_meetingcode_copy are looked up separately by id, so they can be read in
 * any order.
 */
private inline val AndroidExtensionsBase.starry_meeting_code_title: TextView?
    get() = findViewByIdCached(this, R.id.starry_meeting_code_title) as TextView?

public val Activity.starry_meeting_code_title: TextView?
    get() = (this as AndroidExtensionsBase).starry_meeting_code_title

public val Fragment.starry_meeting_code_title: TextView?
    get() = (this as AndroidExtensionsBase).starry_meeting_code_title

private inline val AndroidExtensionsBase.starry_meetingcode_copy: ImageView?
    get() = findViewByIdCached(this, R.id.starry_meetingcode_copy) as ImageView?

public val Activity.starry_meetingcode_copy: ImageView?
    get() = (this as AndroidExtensionsBase).starry_meetingcode_copy

public val Fragment.starry_meetingcode_copy: ImageView?
    get() = (this as AndroidExtensionsBase).starry_meetingcode_copy

/**
 * Like every TextView getter here, it returns null for a missing view and throws on a view of the
 * wrong class.
 */
private inline val AndroidExtensionsBase.meeting_doing: TextView?
    get() = findViewByIdCached(this, R.id.meeting_doing) as TextView?

public val Activity.meeting_doing: TextView?
    get() = (this as AndroidExtensionsBase).meeting_doing

public val Fragment.meeting_doing: TextView?
    get() = (this as AndroidExtensionsBase).meeting_doing

private inline val AndroidExtensionsBase.meeting_starttime: TextView?
    get() = findViewByIdCached(this, R.id.meeting_starttime) as TextView?

public val Activity.meeting_starttime: TextView?
    get() = (this as AndroidExtensionsBase).meeting_starttime

public val Fragment.meeting_starttime: TextView?
    get() = (this as AndroidExtensionsBase).meeting_starttime

/**
 * The getter is typed as RecyclerView, so callers can set an adapter or layout manager without a
 * further cast; a different view class under this id throws on read.
 */
private inline val AndroidExtensionsBase.recycler_view_member_list: RecyclerView?
    get() = findViewByIdCached(this, R.id.recycler_view_member_list) as RecyclerView?

public val Activity.recycler_view_member_list: RecyclerView?
    get() = (this as AndroidExtensionsBase).recycler_view_member_list

public val Fragment.recycler_view_member_list: RecyclerView?
    get() = (this as AndroidExtensionsBase).recycler_view_member_list

/**
 * The cast requires the view under meeting_join_btn to be DrawableCenterOneLineTextView or a
 * subclass of it.
 */
private inline val AndroidExtensionsBase.meeting_join_btn: DrawableCenterOneLineTextView?
    get() = findViewByIdCached(this, R.id.meeting_join_btn) as DrawableCenterOneLineTextView?

public val Activity.meeting_join_btn: DrawableCenterOneLineTextView?
    get() = (this as AndroidExtensionsBase).meeting_join_btn

public val Fragment.meeting_join_btn: DrawableCenterOneLineTextView?
    get() = (this as AndroidExtensionsBase).meeting_join_btn

/**
 * The restart button uses the same class and the same cast rule as the join button, but through
 * its own id and lookup.
 */
private inline val AndroidExtensionsBase.meeting_restart_btn: DrawableCenterOneLineTextView?
    get() = findViewByIdCached(this, R.id.meeting_restart_btn) as DrawableCenterOneLineTextView?

public val Activity.meeting_restart_btn: DrawableCenterOneLineTextView?
    get() = (this as AndroidExtensionsBase).meeting_restart_btn

/**
 * The Fragment getters differ from their Activity twins only in receiver type, and both routes end
 * in the same AndroidExtensionsBase getter.
 */
public val Fragment.meeting_restart_btn: DrawableCenterOneLineTextView?
    get() = (this as AndroidExtensionsBase).meeting_restart_btn
