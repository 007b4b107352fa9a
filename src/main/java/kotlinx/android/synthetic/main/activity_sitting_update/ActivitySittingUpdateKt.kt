/*
 * Exposes the views of the activity_sitting_update layout as typed, read-only extension properties
 * on Activity and Fragment. Each view has three properties: a private inline one on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver and the matching R.id, and
 * public Activity and Fragment ones that cast the receiver to AndroidExtensionsBase and delegate
 * to it. No state is held here, and every read runs the lookup call again. Any caching belongs to
 * findViewByIdCached. The cast requires the Activity or Fragment to implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_sitting_update

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.mirror.component.DownLoadProgressBar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below.
 * The Activity and Fragment paths therefore share one lookup expression without an extra call. The
 * type argument LinearLayout fixes the non-null result type, so callers do no null check of their
 * own.
 */
private inline val AndroidExtensionsBase.noupdate_main_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.noupdate_main_ll)

/**
 * Reading activity.noupdate_main_ll casts the activity with as, which throws ClassCastException
 * rather than yielding null when the activity does not implement AndroidExtensionsBase. It then
 * runs the inlined lookup for R.id.noupdate_main_ll.
 */
public val Activity.noupdate_main_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).noupdate_main_ll

/**
 * The Fragment form takes the same cast-and-delegate path. The Fragment itself, not its host
 * Activity, is the receiver handed to findViewByIdCached.
 */
public val Fragment.noupdate_main_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).noupdate_main_ll

/**
 * The same three-property pattern repeats for every view below. Only the name, the R.id and the
 * type argument change, and all three must agree when a view is added or renamed.
 */
private inline val AndroidExtensionsBase.tv_title_no: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_title_no)

public val Activity.tv_title_no: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title_no

public val Fragment.tv_title_no: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title_no

/**
 * A RelativeLayout lookup. Its id differs from noupdate_main_ll, so the two names resolve to
 * separate views.
 */
private inline val AndroidExtensionsBase.update_main_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.update_main_rl)

public val Activity.update_main_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).update_main_rl

public val Fragment.update_main_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).update_main_rl

/**
 * This is the only ImageView in the set, so this type argument is the one to change if the view
 * class under R.id.img_state changes.
 */
private inline val AndroidExtensionsBase.img_state: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_state)

public val Activity.img_state: ImageView
    get() = (this as AndroidExtensionsBase).img_state

public val Fragment.img_state: ImageView
    get() = (this as AndroidExtensionsBase).img_state

private inline val AndroidExtensionsBase.tv_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_title)

public val Activity.tv_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

/**
 * The MediumBoldTextView type comes from the project's own ui.component package, not from the
 * platform widgets.
 */
private inline val AndroidExtensionsBase.tv_warn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_warn)

public val Activity.tv_warn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_warn

public val Fragment.tv_warn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_warn

private inline val AndroidExtensionsBase.size_time_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.size_time_ll)

public val Activity.size_time_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).size_time_ll

public val Fragment.size_time_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).size_time_ll

private inline val AndroidExtensionsBase.tv_size: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_size)

public val Activity.tv_size: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_size

public val Fragment.tv_size: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_size

private inline val AndroidExtensionsBase.tv_time: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_time)

public val Activity.tv_time: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_time

public val Fragment.tv_time: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_time

/**
 * The type argument and the two public return types must stay identical, or the inlined getter no
 * longer matches the declared property type.
 */
private inline val AndroidExtensionsBase.update_btn_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.update_btn_tv)

public val Activity.update_btn_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_btn_tv

public val Fragment.update_btn_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_btn_tv

private inline val AndroidExtensionsBase.rl_progress: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_progress)

public val Activity.rl_progress: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_progress

public val Fragment.rl_progress: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_progress

/**
 * This is declared as RelativeLayout despite the ll suffix. The type argument, not the name, fixes
 * the result type, so changing the layout's view class means editing this argument and both public
 * getters.
 */
private inline val AndroidExtensionsBase.update_download_title_ll: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.update_download_title_ll)

public val Activity.update_download_title_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).update_download_title_ll

public val Fragment.update_download_title_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).update_download_title_ll

private inline val AndroidExtensionsBase.update_download_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.update_download_title_tv)

public val Activity.update_download_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_download_title_tv

public val Fragment.update_download_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_download_title_tv

/**
 * Like the other text views, update_download_cancel is resolved on each read. Holding the returned
 * reference is a caller's choice, not something this property does.
 */
private inline val AndroidExtensionsBase.update_download_cancel: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.update_download_cancel)

public val Activity.update_download_cancel: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_download_cancel

public val Fragment.update_download_cancel: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).update_download_cancel

/**
 * This view's type is DownLoadProgressBar from the project's ui.mirror.component package. Its
 * behaviour is defined there, not here.
 */
private inline val AndroidExtensionsBase.dp_game_progress: DownLoadProgressBar
    get() = findViewByIdCached<DownLoadProgressBar>(this, R.id.dp_game_progress)

public val Activity.dp_game_progress: DownLoadProgressBar
    get() = (this as AndroidExtensionsBase).dp_game_progress

public val Fragment.dp_game_progress: DownLoadProgressBar
    get() = (this as AndroidExtensionsBase).dp_game_progress

/**
 * tv_size1 is a plain TextView, while tv_size above is a MediumBoldTextView. The two names map to
 * different ids and types.
 */
private inline val AndroidExtensionsBase.tv_size1: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_size1)

public val Activity.tv_size1: TextView
    get() = (this as AndroidExtensionsBase).tv_size1

public val Fragment.tv_size1: TextView
    get() = (this as AndroidExtensionsBase).tv_size1

private inline val AndroidExtensionsBase.update_support_msg_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.update_support_msg_tv)

public val Activity.update_support_msg_tv: TextView
    get() = (this as AndroidExtensionsBase).update_support_msg_tv

public val Fragment.update_support_msg_tv: TextView
    get() = (this as AndroidExtensionsBase).update_support_msg_tv

/**
 * update_support_msg2_tv and update_support_msg_tv are separate lookups with distinct ids, both
 * typed as TextView.
 */
private inline val AndroidExtensionsBase.update_support_msg2_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.update_support_msg2_tv)

public val Activity.update_support_msg2_tv: TextView
    get() = (this as AndroidExtensionsBase).update_support_msg2_tv

public val Fragment.update_support_msg2_tv: TextView
    get() = (this as AndroidExtensionsBase).update_support_msg2_tv

private inline val AndroidExtensionsBase.update_support_copy: TextView
    get() = findViewByIdCached<TextView>(this, R.id.update_support_copy)

public val Activity.update_support_copy: TextView
    get() = (this as AndroidExtensionsBase).update_support_copy

public val Fragment.update_support_copy: TextView
    get() = (this as AndroidExtensionsBase).update_support_copy

/**
 * A LinearLayout under R.id.update_log_ll. It follows the same pattern as noupdate_main_ll.
 */
private inline val AndroidExtensionsBase.update_log_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.update_log_ll)

public val Activity.update_log_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).update_log_ll

public val Fragment.update_log_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).update_log_ll

/**
 * The RecyclerView is returned as found, and any adapter or layout manager is set by callers.
 */
private inline val AndroidExtensionsBase.rv_update_log: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.rv_update_log)

public val Activity.rv_update_log: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_update_log

public val Fragment.rv_update_log: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_update_log

/**
 * This is the last view in the set. Like every other property here it has no setter, so only the
 * lookup, never reassignment, is possible through these names.
 */
private inline val AndroidExtensionsBase.update_log_content: TextView
    get() = findViewByIdCached<TextView>(this, R.id.update_log_content)

public val Activity.update_log_content: TextView
    get() = (this as AndroidExtensionsBase).update_log_content

public val Fragment.update_log_content: TextView
    get() = (this as AndroidExtensionsBase).update_log_content
