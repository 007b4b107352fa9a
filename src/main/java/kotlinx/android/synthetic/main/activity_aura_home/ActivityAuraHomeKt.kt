/*
 * Exposes each view of the aura home layout as a typed property on Activity and Fragment, with
 * three properties per R.id entry. For every id, a private inline property on
 * AndroidExtensionsBase calls findViewByIdCached with the receiver and that id. The public
 * Activity and Fragment properties cast their receiver to AndroidExtensionsBase and read that
 * private property. The caller must therefore implement AndroidExtensionsBase, or the cast throws
 * ClassCastException before any lookup. No field is kept in this file, so each read calls
 * findViewByIdCached again, and any reuse of earlier results happens there.
 */
package kotlinx.android.synthetic.main.activity_aura_home

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is inline, its body (the findViewByIdCached call) is placed into each public
 * getter that reads it. Since it is private, code outside this file reaches it only through the
 * Activity and Fragment versions.
 */
private inline val AndroidExtensionsBase.aura_home_frameLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.aura_home_frameLayout)

/**
 * The receiver type lets any Activity compile, but at run time the as cast throws
 * ClassCastException unless that activity also implements AndroidExtensionsBase.
 */
public val Activity.aura_home_frameLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).aura_home_frameLayout

/**
 * For a Fragment, the fragment object itself is cast and handed to the lookup, not its host
 * activity, so the fragment is what must implement AndroidExtensionsBase.
 */
public val Fragment.aura_home_frameLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).aura_home_frameLayout

/**
 * Same pattern with R.id.index_bottom_bar and a RelativeLayout result; a new view on this screen
 * needs all three properties with a matching id and declared type.
 */
private inline val AndroidExtensionsBase.index_bottom_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.index_bottom_bar)

public val Activity.index_bottom_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).index_bottom_bar

public val Fragment.index_bottom_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).index_bottom_bar

/**
 * R.id.index_tab_ll must exist in the app's R class; if the layout id is renamed, this line stops
 * compiling until the reference is changed too.
 */
private inline val AndroidExtensionsBase.index_tab_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.index_tab_ll)

public val Activity.index_tab_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).index_tab_ll

public val Fragment.index_tab_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).index_tab_ll

/**
 * Each tab child does its own lookup by its own id; reading index_tab_img does not go through
 * index_tab_ll or any other accessor here.
 */
private inline val AndroidExtensionsBase.index_tab_img: ImageView
    get() = findViewByIdCached(this, R.id.index_tab_img)

public val Activity.index_tab_img: ImageView
    get() = (this as AndroidExtensionsBase).index_tab_img

public val Fragment.index_tab_img: ImageView
    get() = (this as AndroidExtensionsBase).index_tab_img

/**
 * MediumBoldTextView comes from the app's ui.component package, so callers receive that class and
 * can use its members without casting the result themselves.
 */
private inline val AndroidExtensionsBase.index_tab_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.index_tab_tv)

public val Activity.index_tab_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).index_tab_tv

public val Fragment.index_tab_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).index_tab_tv

/**
 * The files_tab_movie group repeats the tab pattern: a RelativeLayout container plus separate
 * ImageView, View and MediumBoldTextView accessors, each resolved by its own id.
 */
private inline val AndroidExtensionsBase.files_tab_movie_ll: RelativeLayout
    get() = findViewByIdCached(this, R.id.files_tab_movie_ll)

public val Activity.files_tab_movie_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).files_tab_movie_ll

public val Fragment.files_tab_movie_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).files_tab_movie_ll

private inline val AndroidExtensionsBase.files_tab_movie_img: ImageView
    get() = findViewByIdCached(this, R.id.files_tab_movie_img)

public val Activity.files_tab_movie_img: ImageView
    get() = (this as AndroidExtensionsBase).files_tab_movie_img

public val Fragment.files_tab_movie_img: ImageView
    get() = (this as AndroidExtensionsBase).files_tab_movie_img

/**
 * Typed as plain View, so callers get only View members, and a lookup result of any view class
 * fits the declared type.
 */
private inline val AndroidExtensionsBase.movies_tab_red_point: View
    get() = findViewByIdCached(this, R.id.movies_tab_red_point)

public val Activity.movies_tab_red_point: View
    get() = (this as AndroidExtensionsBase).movies_tab_red_point

public val Fragment.movies_tab_red_point: View
    get() = (this as AndroidExtensionsBase).movies_tab_red_point

private inline val AndroidExtensionsBase.files_tab_movie_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.files_tab_movie_tv)

public val Activity.files_tab_movie_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).files_tab_movie_tv

public val Fragment.files_tab_movie_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).files_tab_movie_tv

/**
 * files_tab_ll and its children have the same types as the files_tab_movie group, each with its
 * own id. The View in the movie group is named movies_tab_red_point, not
 * files_tab_movie_red_point, so the names in the two groups do not line up one to one.
 */
private inline val AndroidExtensionsBase.files_tab_ll: RelativeLayout
    get() = findViewByIdCached(this, R.id.files_tab_ll)

public val Activity.files_tab_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).files_tab_ll

public val Fragment.files_tab_ll: RelativeLayout
    get() = (this as AndroidExtensionsBase).files_tab_ll

private inline val AndroidExtensionsBase.files_tab_img: ImageView
    get() = findViewByIdCached(this, R.id.files_tab_img)

public val Activity.files_tab_img: ImageView
    get() = (this as AndroidExtensionsBase).files_tab_img

public val Fragment.files_tab_img: ImageView
    get() = (this as AndroidExtensionsBase).files_tab_img

/**
 * Another View-typed accessor; nothing here checks visibility or state, it only returns the view
 * found for R.id.files_tab_red_point.
 */
private inline val AndroidExtensionsBase.files_tab_red_point: View
    get() = findViewByIdCached(this, R.id.files_tab_red_point)

public val Activity.files_tab_red_point: View
    get() = (this as AndroidExtensionsBase).files_tab_red_point

public val Fragment.files_tab_red_point: View
    get() = (this as AndroidExtensionsBase).files_tab_red_point

private inline val AndroidExtensionsBase.files_tab_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.files_tab_tv)

public val Activity.files_tab_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).files_tab_tv

public val Fragment.files_tab_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).files_tab_tv

/**
 * The top bar accessors start here. Each following accessor is resolved through findViewByIdCached
 * on the same receiver, not through this RelativeLayout.
 */
private inline val AndroidExtensionsBase.aura_home_top_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_top_bar)

public val Activity.aura_home_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_top_bar

public val Fragment.aura_home_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_top_bar

/**
 * The declared type is ImageView; callers that need another class must cast the result themselves.
 */
private inline val AndroidExtensionsBase.aura_home_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_back_btn)

public val Activity.aura_home_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_back_btn

public val Fragment.aura_home_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_back_btn

/**
 * tv_ip_port_config uses the tv_ prefix rather than the aura_home_ prefix of its neighbours, but
 * resolves exactly like them through its own R.id entry.
 */
private inline val AndroidExtensionsBase.tv_ip_port_config: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_ip_port_config)

public val Activity.tv_ip_port_config: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_ip_port_config

public val Fragment.tv_ip_port_config: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_ip_port_config

/**
 * aura_home_more_btn is a RelativeLayout, not an ImageView like aura_home_back_btn, so code that
 * reads both must not treat them as the same view class.
 */
private inline val AndroidExtensionsBase.aura_home_more_btn: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_more_btn)

public val Activity.aura_home_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_more_btn

public val Fragment.aura_home_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_more_btn

private inline val AndroidExtensionsBase.aura_mate_top_red_point: View
    get() = findViewByIdCached(this, R.id.aura_mate_top_red_point)

public val Activity.aura_mate_top_red_point: View
    get() = (this as AndroidExtensionsBase).aura_mate_top_red_point

public val Fragment.aura_mate_top_red_point: View
    get() = (this as AndroidExtensionsBase).aura_mate_top_red_point

/**
 * missed_call_guide_img and missed_call_guide_tv pair an ImageView and a MediumBoldTextView under
 * separate ids; each getter looks up only its own id.
 */
private inline val AndroidExtensionsBase.missed_call_guide_img: ImageView
    get() = findViewByIdCached(this, R.id.missed_call_guide_img)

public val Activity.missed_call_guide_img: ImageView
    get() = (this as AndroidExtensionsBase).missed_call_guide_img

public val Fragment.missed_call_guide_img: ImageView
    get() = (this as AndroidExtensionsBase).missed_call_guide_img

private inline val AndroidExtensionsBase.missed_call_guide_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.missed_call_guide_tv)

public val Activity.missed_call_guide_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).missed_call_guide_tv

public val Fragment.missed_call_guide_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).missed_call_guide_tv

/**
 * aura_home_bottom_ll is a LinearLayout. The five action groups that follow (rename, save_movie,
 * pdf, move, delete) each have a RelativeLayout, an ImageView and a MediumBoldTextView accessor.
 */
private inline val AndroidExtensionsBase.aura_home_bottom_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.aura_home_bottom_ll)

public val Activity.aura_home_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_bottom_ll

public val Fragment.aura_home_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_bottom_ll

/**
 * Rename group: three ids and three lookups. The container, image and text are not tied together
 * here, so changing one id in the layout affects only the accessor that names it.
 */
private inline val AndroidExtensionsBase.aura_home_rename_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_rename_rl)

public val Activity.aura_home_rename_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_rename_rl

public val Fragment.aura_home_rename_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_rename_rl

private inline val AndroidExtensionsBase.aura_home_rename_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_rename_img)

public val Activity.aura_home_rename_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_rename_img

public val Fragment.aura_home_rename_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_rename_img

private inline val AndroidExtensionsBase.aura_home_rename_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_rename_tv)

public val Activity.aura_home_rename_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_rename_tv

public val Fragment.aura_home_rename_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_rename_tv

/**
 * save_movie_rl drops the aura_home_ prefix that the other action groups use, but its three
 * accessors follow the same RelativeLayout, ImageView, MediumBoldTextView order.
 */
private inline val AndroidExtensionsBase.save_movie_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.save_movie_rl)

public val Activity.save_movie_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).save_movie_rl

public val Fragment.save_movie_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).save_movie_rl

private inline val AndroidExtensionsBase.save_movie_img: ImageView
    get() = findViewByIdCached(this, R.id.save_movie_img)

public val Activity.save_movie_img: ImageView
    get() = (this as AndroidExtensionsBase).save_movie_img

public val Fragment.save_movie_img: ImageView
    get() = (this as AndroidExtensionsBase).save_movie_img

private inline val AndroidExtensionsBase.save_movie_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.save_movie_tv)

public val Activity.save_movie_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).save_movie_tv

public val Fragment.save_movie_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).save_movie_tv

/**
 * PDF group, same shape; the Activity and Fragment getters below differ only in receiver, and both
 * end at the private getter above.
 */
private inline val AndroidExtensionsBase.aura_home_pdf_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_pdf_rl)

public val Activity.aura_home_pdf_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_pdf_rl

public val Fragment.aura_home_pdf_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_pdf_rl

private inline val AndroidExtensionsBase.aura_home_pdf_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_pdf_img)

public val Activity.aura_home_pdf_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_pdf_img

public val Fragment.aura_home_pdf_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_pdf_img

private inline val AndroidExtensionsBase.aura_home_pdf_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_pdf_tv)

public val Activity.aura_home_pdf_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_pdf_tv

public val Fragment.aura_home_pdf_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_pdf_tv

/**
 * A layout that lacks this id still compiles against this file as long as R.id.aura_home_move_rl
 * exists somewhere in R, so any check that the view is present can only happen at run time in the
 * lookup.
 */
private inline val AndroidExtensionsBase.aura_home_move_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_move_rl)

public val Activity.aura_home_move_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_move_rl

public val Fragment.aura_home_move_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_move_rl

private inline val AndroidExtensionsBase.aura_home_move_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_move_img)

public val Activity.aura_home_move_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_move_img

public val Fragment.aura_home_move_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_move_img

private inline val AndroidExtensionsBase.aura_home_move_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_move_tv)

public val Activity.aura_home_move_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_move_tv

public val Fragment.aura_home_move_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_move_tv

private inline val AndroidExtensionsBase.aura_home_delete_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_delete_rl)

public val Activity.aura_home_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_delete_rl

public val Fragment.aura_home_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_delete_rl

private inline val AndroidExtensionsBase.aura_home_delete_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_delete_img)

public val Activity.aura_home_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_delete_img

public val Fragment.aura_home_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_delete_img

/**
 * Last accessor of the file: it reads R.id.aura_home_delete_tv through findViewByIdCached and
 * returns it as MediumBoldTextView, and the public pair below casts the receiver as every other
 * pair does.
 */
private inline val AndroidExtensionsBase.aura_home_delete_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_delete_tv)

public val Activity.aura_home_delete_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_delete_tv

public val Fragment.aura_home_delete_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_delete_tv
