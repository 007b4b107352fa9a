/*
 * Exposes each view of the starry_fragment_members_list_float layout as a typed property on any
 * Activity or Fragment, so callers write memberTitleTv instead of a manual id lookup. Every view
 * id gets three properties: a private inline getter on AndroidExtensionsBase that passes the
 * receiver and the R.id constant to findViewByIdCached, plus public Activity and Fragment getters
 * that cast their receiver to AndroidExtensionsBase and reuse it. No state is held here; each
 * access runs the lookup again. The receiver must implement AndroidExtensionsBase, or the cast
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_fragment_members_list_float

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.WordIndexView
import com.kanyun.kace.AndroidExtensionsBase
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

/**
 * Private and inline, so its body is copied into the two public getters below. The
 * AndroidExtensionsBase receiver stays out of the public API. The declared type,
 * BLConstraintLayout, is the type the lookup result is handed back as, so it must match the view
 * declared under this id.
 */
private inline val AndroidExtensionsBase.memberListContainer: BLConstraintLayout
    get() = findViewByIdCached(this, R.id.memberListContainer)

/**
 * The unchecked cast is the only bridge from Activity to the lookup. An Activity that does not
 * implement AndroidExtensionsBase fails here with ClassCastException rather than returning null.
 */
public val Activity.memberListContainer: BLConstraintLayout
    get() = (this as AndroidExtensionsBase).memberListContainer

/**
 * The cast applies to the Fragment object itself, not to its root view, so the Fragment class must
 * implement AndroidExtensionsBase.
 */
public val Fragment.memberListContainer: BLConstraintLayout
    get() = (this as AndroidExtensionsBase).memberListContainer

/**
 * A Guideline only positions other views in a ConstraintLayout and draws nothing, so callers
 * mostly read or adjust its layout parameters rather than its content.
 */
private inline val AndroidExtensionsBase.guidelineTitle: Guideline
    get() = findViewByIdCached(this, R.id.guidelineTitle)

public val Activity.guidelineTitle: Guideline
    get() = (this as AndroidExtensionsBase).guidelineTitle

public val Fragment.guidelineTitle: Guideline
    get() = (this as AndroidExtensionsBase).guidelineTitle

/**
 * Every access goes through findViewByIdCached again because extension properties cannot have
 * backing fields. Store the result in a local when it is used many times in a loop.
 */
private inline val AndroidExtensionsBase.memberTitleTv: TextView
    get() = findViewByIdCached(this, R.id.memberTitleTv)

public val Activity.memberTitleTv: TextView
    get() = (this as AndroidExtensionsBase).memberTitleTv

public val Fragment.memberTitleTv: TextView
    get() = (this as AndroidExtensionsBase).memberTitleTv

/**
 * Typed as ImageView, so it can be given a click listener directly without a cast.
 */
private inline val AndroidExtensionsBase.btnCloseIv: ImageView
    get() = findViewByIdCached(this, R.id.btnCloseIv)

public val Activity.btnCloseIv: ImageView
    get() = (this as AndroidExtensionsBase).btnCloseIv

public val Fragment.btnCloseIv: ImageView
    get() = (this as AndroidExtensionsBase).btnCloseIv

/**
 * A ConstraintLayout Group sets visibility on all the views it references at once. Changing its
 * visibility therefore shows or hides several views, not one.
 */
private inline val AndroidExtensionsBase.adminControlGroup: Group
    get() = findViewByIdCached(this, R.id.adminControlGroup)

public val Activity.adminControlGroup: Group
    get() = (this as AndroidExtensionsBase).adminControlGroup

public val Fragment.adminControlGroup: Group
    get() = (this as AndroidExtensionsBase).adminControlGroup

/**
 * The RecyclerView is returned as is. An adapter and layout manager still have to be attached by
 * the caller before it shows items.
 */
private inline val AndroidExtensionsBase.itemMemberRv: RecyclerView
    get() = findViewByIdCached(this, R.id.itemMemberRv)

public val Activity.itemMemberRv: RecyclerView
    get() = (this as AndroidExtensionsBase).itemMemberRv

public val Fragment.itemMemberRv: RecyclerView
    get() = (this as AndroidExtensionsBase).itemMemberRv

/**
 * Pairs with guidelineTitle above, giving a second Guideline under a separate id.
 */
private inline val AndroidExtensionsBase.guidelineBottom: Guideline
    get() = findViewByIdCached(this, R.id.guidelineBottom)

public val Activity.guidelineBottom: Guideline
    get() = (this as AndroidExtensionsBase).guidelineBottom

public val Fragment.guidelineBottom: Guideline
    get() = (this as AndroidExtensionsBase).guidelineBottom

/**
 * The ids from here on follow a container, icon, label pattern: a LinearLayout, then an ImageView,
 * then a TextView. Each pattern uses its own ids, so renaming one id in the layout breaks only
 * that property.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_add_ll_company: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add_ll_company)

public val Activity.user_bottom_bar_add_ll_company: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_ll_company

public val Fragment.user_bottom_bar_add_ll_company: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_ll_company

private inline val AndroidExtensionsBase.user_bottom_bar_add_iv_company: ImageView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add_iv_company)

public val Activity.user_bottom_bar_add_iv_company: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_iv_company

public val Fragment.user_bottom_bar_add_iv_company: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_iv_company

/**
 * user_bottom_bar_add_company and user_bottom_bar_add further down are distinct ids. Each returns
 * its own TextView even though the names share a prefix.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_add_company: TextView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add_company)

public val Activity.user_bottom_bar_add_company: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_company

public val Fragment.user_bottom_bar_add_company: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_company

/**
 * The mic_off views and the mic_on views below are separate views with separate ids. Toggling
 * between them means changing visibility on both sets, not swapping one view's content.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_mic_off_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_off_ll)

public val Activity.user_bottom_bar_mic_off_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_ll

public val Fragment.user_bottom_bar_mic_off_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_ll

private inline val AndroidExtensionsBase.user_bottom_bar_mic_off_iv: ImageView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_off_iv)

public val Activity.user_bottom_bar_mic_off_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_iv

public val Fragment.user_bottom_bar_mic_off_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_iv

private inline val AndroidExtensionsBase.user_bottom_bar_mic_off_tv: TextView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_off_tv)

public val Activity.user_bottom_bar_mic_off_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_tv

public val Fragment.user_bottom_bar_mic_off_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_off_tv

/**
 * Same LinearLayout, ImageView, TextView pattern as the mic_off set, under the mic_on ids.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_mic_on_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_on_ll)

public val Activity.user_bottom_bar_mic_on_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_ll

public val Fragment.user_bottom_bar_mic_on_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_ll

private inline val AndroidExtensionsBase.user_bottom_bar_mic_on_iv: ImageView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_on_iv)

public val Activity.user_bottom_bar_mic_on_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_iv

public val Fragment.user_bottom_bar_mic_on_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_iv

private inline val AndroidExtensionsBase.user_bottom_bar_mic_on_tv: TextView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_mic_on_tv)

public val Activity.user_bottom_bar_mic_on_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_tv

public val Fragment.user_bottom_bar_mic_on_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_mic_on_tv

/**
 * The lock label property is named user_bottom_bar_lock, not user_bottom_bar_lock_tv, matching its
 * id exactly. Property names here always equal the R.id name.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_lock_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bottom_bar_lock_ll)

public val Activity.user_bottom_bar_lock_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock_ll

public val Fragment.user_bottom_bar_lock_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock_ll

private inline val AndroidExtensionsBase.user_bottom_bar_lock_iv: ImageView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_lock_iv)

public val Activity.user_bottom_bar_lock_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock_iv

public val Fragment.user_bottom_bar_lock_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock_iv

private inline val AndroidExtensionsBase.user_bottom_bar_lock: TextView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_lock)

public val Activity.user_bottom_bar_lock: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock

public val Fragment.user_bottom_bar_lock: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_lock

/**
 * The add container, icon and label form the last bottom-bar set, separate from the add_company
 * set earlier in the file.
 */
private inline val AndroidExtensionsBase.user_bottom_bar_add_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add_ll)

public val Activity.user_bottom_bar_add_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_ll

public val Fragment.user_bottom_bar_add_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_ll

private inline val AndroidExtensionsBase.user_bottom_bar_add_iv: ImageView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add_iv)

public val Activity.user_bottom_bar_add_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_iv

public val Fragment.user_bottom_bar_add_iv: ImageView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add_iv

private inline val AndroidExtensionsBase.user_bottom_bar_add: TextView
    get() = findViewByIdCached(this, R.id.user_bottom_bar_add)

public val Activity.user_bottom_bar_add: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add

public val Fragment.user_bottom_bar_add: TextView
    get() = (this as AndroidExtensionsBase).user_bottom_bar_add

/**
 * The declared type, BLFrameLayout, differs from memberListContainer's BLConstraintLayout, so the
 * two containers cannot be swapped in code without changing these types.
 */
private inline val AndroidExtensionsBase.chooseMemberContainer: BLFrameLayout
    get() = findViewByIdCached(this, R.id.chooseMemberContainer)

public val Activity.chooseMemberContainer: BLFrameLayout
    get() = (this as AndroidExtensionsBase).chooseMemberContainer

public val Fragment.chooseMemberContainer: BLFrameLayout
    get() = (this as AndroidExtensionsBase).chooseMemberContainer

/**
 * WordIndexView is imported from the project's baselib widget package. Only its type is fixed
 * here; this property returns the view as found.
 */
private inline val AndroidExtensionsBase.memberListIndexBar: WordIndexView
    get() = findViewByIdCached(this, R.id.memberListIndexBar)

/**
 * Like every Activity getter in this file, it costs a cast plus the inlined lookup on each read.
 */
public val Activity.memberListIndexBar: WordIndexView
    get() = (this as AndroidExtensionsBase).memberListIndexBar

/**
 * The final Fragment accessor follows the same cast and lookup path as all the others, so it has
 * the same AndroidExtensionsBase precondition.
 */
public val Fragment.memberListIndexBar: WordIndexView
    get() = (this as AndroidExtensionsBase).memberListIndexBar
