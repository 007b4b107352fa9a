/*
 * Exposes eight views of the aura home menu layout, six RelativeLayouts and two ImageViews, as
 * properties of Activity and Fragment. Every id follows one pattern: a private inline getter on
 * AndroidExtensionsBase hands the receiver and the R.id constant to findViewByIdCached, with the
 * view type as its type argument. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and call that getter. Nothing here stores a view, so each read goes back
 * through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_aura_menu_home

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, it is expanded into the two public getters below, so
 * the lookup for this id is written only here.
 */
private inline val AndroidExtensionsBase.aura_home_menu_add_aura_home_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_menu_add_aura_home_rl)

public val Activity.aura_home_menu_add_aura_home_rl
    get() = (this as AndroidExtensionsBase).aura_home_menu_add_aura_home_rl

/**
 * A Fragment receiver must itself implement AndroidExtensionsBase; a Fragment that does not fails
 * this cast with ClassCastException.
 */
public val Fragment.aura_home_menu_add_aura_home_rl
    get() = (this as AndroidExtensionsBase).aura_home_menu_add_aura_home_rl

/**
 * ImageView is the type argument here, unlike the RelativeLayout lookups around it, so callers get
 * ImageView members without a further cast.
 */
private inline val AndroidExtensionsBase.aura_home_menu_add_aura_home_img
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_menu_add_aura_home_img)

public val Activity.aura_home_menu_add_aura_home_img
    get() = (this as AndroidExtensionsBase).aura_home_menu_add_aura_home_img

public val Fragment.aura_home_menu_add_aura_home_img
    get() = (this as AndroidExtensionsBase).aura_home_menu_add_aura_home_img

private inline val AndroidExtensionsBase.aura_home_missed_video_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_missed_video_rl)

public val Activity.aura_home_missed_video_rl
    get() = (this as AndroidExtensionsBase).aura_home_missed_video_rl

public val Fragment.aura_home_missed_video_rl
    get() = (this as AndroidExtensionsBase).aura_home_missed_video_rl

private inline val AndroidExtensionsBase.missed_red_point
    get() = findViewByIdCached<ImageView>(this, R.id.missed_red_point)

public val Activity.missed_red_point
    get() = (this as AndroidExtensionsBase).missed_red_point

public val Fragment.missed_red_point
    get() = (this as AndroidExtensionsBase).missed_red_point

private inline val AndroidExtensionsBase.aura_home_my_pdf_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_my_pdf_rl)

public val Activity.aura_home_my_pdf_rl
    get() = (this as AndroidExtensionsBase).aura_home_my_pdf_rl

public val Fragment.aura_home_my_pdf_rl
    get() = (this as AndroidExtensionsBase).aura_home_my_pdf_rl

/**
 * These aura_mate ids belong to this home layout and are separate from the aura_menu ids in the
 * activity_aura_menu package, so each resolves its own R.id constant.
 */
private inline val AndroidExtensionsBase.aura_mate_menu_advice_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_mate_menu_advice_rl)

public val Activity.aura_mate_menu_advice_rl
    get() = (this as AndroidExtensionsBase).aura_mate_menu_advice_rl

public val Fragment.aura_mate_menu_advice_rl
    get() = (this as AndroidExtensionsBase).aura_mate_menu_advice_rl

private inline val AndroidExtensionsBase.aura_mate_menu_question_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_mate_menu_question_rl)

public val Activity.aura_mate_menu_question_rl
    get() = (this as AndroidExtensionsBase).aura_mate_menu_question_rl

public val Fragment.aura_mate_menu_question_rl
    get() = (this as AndroidExtensionsBase).aura_mate_menu_question_rl

private inline val AndroidExtensionsBase.aura_home_menu_delete_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_menu_delete_rl)

public val Activity.aura_home_menu_delete_rl
    get() = (this as AndroidExtensionsBase).aura_home_menu_delete_rl

public val Fragment.aura_home_menu_delete_rl
    get() = (this as AndroidExtensionsBase).aura_home_menu_delete_rl
