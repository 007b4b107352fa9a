/*
 * Exposes the views of one screen layout as Kotlin properties on Activity and Fragment, each bound
 * to a fixed R.id resource. For every id there are three getters. A private one on
 * AndroidExtensionsBase calls findViewByIdCached directly. Public ones on Activity and Fragment
 * cast the receiver to AndroidExtensionsBase and pass it, with the id, to findViewByIdCached.
 * Extension properties cannot hold a backing field, so every read runs the lookup again, and any
 * reuse of earlier results is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_sitting_model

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
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already an AndroidExtensionsBase, so no cast is needed, and being private it can
 * only be read from within this file. The type argument View is the widest view type, so title_bar
 * gives callers only base View members.
 */
private val AndroidExtensionsBase.title_bar: View
  get() = findViewByIdCached<android.view.View>(this, R.id.title_bar)

/**
 * The cast uses as, not as?, so reading this from an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException rather than yielding null. The declared type
 * View is non-null, and the getter adds no null check of its own.
 */
public val Activity.title_bar: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.title_bar)

/**
 * The lookup is keyed on the Fragment itself, not on its host Activity, so the Fragment must
 * implement AndroidExtensionsBase. What a Fragment owner searches is decided by
 * findViewByIdCached.
 */
public val Fragment.title_bar: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.title_bar)

/**
 * The type argument and the declared property type are the same class. If the element with this id
 * becomes another container, all three page_body getters must be edited together.
 */
private val AndroidExtensionsBase.page_body: LinearLayout
  get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.page_body)

public val Activity.page_body: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.page_body)

public val Fragment.page_body: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.page_body)

/**
 * Because the getter is typed RecyclerView from androidx, callers can set an adapter or layout
 * manager on the result without casting.
 */
private val AndroidExtensionsBase.recycler_view: RecyclerView
  get() = findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler_view)

public val Fragment.recycler_view: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycler_view)

/**
 * page_body_mask_view and space_view2 are typed as plain View, so only base View members such as
 * visibility are reachable through them.
 */
private val AndroidExtensionsBase.page_body_mask_view: View
  get() = findViewByIdCached<android.view.View>(this, R.id.page_body_mask_view)

public val Activity.page_body_mask_view: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.page_body_mask_view)

public val Fragment.page_body_mask_view: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.page_body_mask_view)

private val AndroidExtensionsBase.space_view2: View
  get() = findViewByIdCached<android.view.View>(this, R.id.space_view2)

public val Activity.space_view2: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.space_view2)

public val Fragment.space_view2: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.view.View>(this, R.id.space_view2)

/**
 * The Activity and Fragment versions of each id differ only in receiver type. Adding a new id
 * therefore needs all three copies, each using the same R.id constant.
 */
private val AndroidExtensionsBase.jing_main_sitting_rl: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.jing_main_sitting_rl)

public val Activity.jing_main_sitting_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.jing_main_sitting_rl)

public val Fragment.jing_main_sitting_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.jing_main_sitting_rl)

private val AndroidExtensionsBase.jing_main_setting_tv: TextView
  get() = findViewByIdCached<android.widget.TextView>(this, R.id.jing_main_setting_tv)

public val Activity.jing_main_setting_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.jing_main_setting_tv)

public val Fragment.jing_main_setting_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.TextView>(this, R.id.jing_main_setting_tv)

/**
 * The getter returns MediumBoldTextView itself rather than TextView. Code that uses members of
 * that class depends on this exact type argument staying in place.
 */
private val AndroidExtensionsBase.jing_main_setting_value_tv: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.jing_main_setting_value_tv)

public val Activity.jing_main_setting_value_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.jing_main_setting_value_tv)

public val Fragment.jing_main_setting_value_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.jing_main_setting_value_tv)

/**
 * Each ImageView getter does its own lookup on every read. Code that touches the same image many
 * times in a row can keep the result in a local value instead of rereading the property.
 */
private val AndroidExtensionsBase.jing_main_setting_statue_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_statue_img)

public val Activity.jing_main_setting_statue_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_statue_img)

public val Fragment.jing_main_setting_statue_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_statue_img)

private val AndroidExtensionsBase.jing_main_setting_small_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_small_img)

public val Activity.jing_main_setting_small_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_small_img)

public val Fragment.jing_main_setting_small_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_small_img)

/**
 * As with every getter here, whatever findViewByIdCached returns is handed back as a non-null
 * ImageView, with no check between.
 */
private val AndroidExtensionsBase.ble_img_loading: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.ble_img_loading)

public val Activity.ble_img_loading: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.ble_img_loading)

public val Fragment.ble_img_loading: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.ble_img_loading)

private val AndroidExtensionsBase.jing_main_setting_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_img)

public val Activity.jing_main_setting_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_img)

public val Fragment.jing_main_setting_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.jing_main_setting_img)

/**
 * need_new_img is resolved like the images above. The property name is the resource id verbatim,
 * so renaming the id means renaming the property in all three places.
 */
private val AndroidExtensionsBase.need_new_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.need_new_img)

public val Activity.need_new_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.need_new_img)

public val Fragment.need_new_img: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.ImageView>(this, R.id.need_new_img)

/**
 * sitting_model_note_ll is looked up by its own id alone. Nothing here relates it to the views
 * before or after it in the layout.
 */
private val AndroidExtensionsBase.sitting_model_note_ll: LinearLayout
  get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_note_ll)

public val Activity.sitting_model_note_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_note_ll)

public val Fragment.sitting_model_note_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_note_ll)

/**
 * The _a and _b groups each pair a RelativeLayout with a LinearLayout sharing the same suffix.
 * Each is fetched separately by its own R.id, so nothing in this code ties a pair together.
 */
private val AndroidExtensionsBase.sitting_model_more_rl_a: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_a)

public val Activity.sitting_model_more_rl_a: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_a)

public val Fragment.sitting_model_more_rl_a: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_a)

private val AndroidExtensionsBase.sitting_model_more_btn_a: LinearLayout
  get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_a)

public val Activity.sitting_model_more_btn_a: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_a)

public val Fragment.sitting_model_more_btn_a: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_a)

/**
 * The _b RelativeLayout mirrors the _a one in type and in shape of lookup, so changes to one
 * group's types usually need repeating for the other.
 */
private val AndroidExtensionsBase.sitting_model_more_rl_b: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_b)

public val Activity.sitting_model_more_rl_b: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_b)

public val Fragment.sitting_model_more_rl_b: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_model_more_rl_b)

private val AndroidExtensionsBase.sitting_model_more_btn_b: LinearLayout
  get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_b)

public val Activity.sitting_model_more_btn_b: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_b)

public val Fragment.sitting_model_more_btn_b: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_model_more_btn_b)

/**
 * sitting_model_more_context1 and sitting_model_more_title_c share the MediumBoldTextView type
 * with jing_main_setting_value_tv, all imported from the project's ui.component package.
 */
private val AndroidExtensionsBase.sitting_model_more_context1: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_context1)

public val Activity.sitting_model_more_context1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_context1)

public val Fragment.sitting_model_more_context1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_context1)

private val AndroidExtensionsBase.sitting_model_more_title_c: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_title_c)

public val Activity.sitting_model_more_title_c: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_title_c)

public val Fragment.sitting_model_more_title_c: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_model_more_title_c)

/**
 * btn_standar_experience keeps the resource id's spelling exactly. It must change only together
 * with R.id.btn_standar_experience, or the reference will not compile.
 */
private val AndroidExtensionsBase.btn_standar_experience: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.btn_standar_experience)

public val Activity.btn_standar_experience: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.btn_standar_experience)

/**
 * The Fragment access to this view follows the same cast rule as every Fragment getter above, and
 * fails the same way if the Fragment lacks AndroidExtensionsBase.
 */
public val Fragment.btn_standar_experience: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.btn_standar_experience)
