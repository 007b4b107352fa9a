/*
 * Exposes the views of one layout as typed extension properties, so an Activity or Fragment can
 * read et_files_title_tv instead of looking the view up by id. Each view gets three properties
 * with the same name. A private one on AndroidExtensionsBase passes the receiver and the matching
 * id to findViewByIdCached. Public ones on Activity and Fragment cast their receiver to
 * AndroidExtensionsBase and read the private one. The getters keep no state of their own, and a
 * receiver that does not implement AndroidExtensionsBase fails the cast with ClassCastException on
 * the first read.
 */
package kotlinx.android.synthetic.main.activity_et_manage

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.CustomRecyclerView
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This is private to the file, so outside code reaches the view only through the Activity or
 * Fragment properties below. The getter has no backing field, so every read calls
 * findViewByIdCached again; a caller that touches the view many times can keep it in a local
 * variable.
 */
private val AndroidExtensionsBase.status_bar_spacer: View
    get() = findViewByIdCached<View>(this, R.id.status_bar_spacer)

/**
 * The explicit cast lets the compiler accept this property on every Activity, and the check moves
 * to run time. For example, reading status_bar_spacer on an Activity that implements
 * AndroidExtensionsBase casts it, calls the private getter above and returns the View that
 * findViewByIdCached gives back for the status_bar_spacer id.
 */
public val Activity.status_bar_spacer: View
    get() = (this as AndroidExtensionsBase).status_bar_spacer

/**
 * This follows the same path as the Activity version, for Fragment receivers. Kotlin picks between
 * the two by the static type of the receiver, so a Fragment subclass lands here even though both
 * properties share one name.
 */
public val Fragment.status_bar_spacer: View
    get() = (this as AndroidExtensionsBase).status_bar_spacer

/**
 * This is declared as SmartRefreshLayout, the same type as refresh_layout_rv further down. The two
 * differ only in the id they pass, so changing one id leaves the other lookup untouched.
 */
private val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

public val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * The type argument to findViewByIdCached and the property type are kept equal, here
 * CoordinatorLayout, so callers get that class's members without a cast of their own. Changing the
 * view's class means changing both places together.
 */
private val AndroidExtensionsBase.root_container: CoordinatorLayout
    get() = findViewByIdCached<CoordinatorLayout>(this, R.id.root_container)

public val Activity.root_container: CoordinatorLayout
    get() = (this as AndroidExtensionsBase).root_container

public val Fragment.root_container: CoordinatorLayout
    get() = (this as AndroidExtensionsBase).root_container

/**
 * This is typed ImageView, so listeners and image calls go straight to the view.
 * et_equipment_top_bar_back_btn below is a separate ImageView with its own id.
 */
private val AndroidExtensionsBase.et_files_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_files_back_btn)

public val Activity.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

public val Fragment.et_files_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_files_back_btn

/**
 * doc_pic_ll, et_doc_ll and et_pic_ll are all LinearLayout properties. Because they share a type,
 * passing the wrong one compiles without complaint, and the id in each getter is the only thing
 * telling them apart.
 */
private val AndroidExtensionsBase.doc_pic_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.doc_pic_ll)

public val Activity.doc_pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).doc_pic_ll

public val Fragment.doc_pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).doc_pic_ll

private val AndroidExtensionsBase.et_doc_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.et_doc_ll)

public val Activity.et_doc_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_doc_ll

public val Fragment.et_doc_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_doc_ll

/**
 * This is declared as plain View, so only View members are available through it. et_pic_line below
 * follows the same pattern with its own id.
 */
private val AndroidExtensionsBase.et_doc_line: View
    get() = findViewByIdCached<View>(this, R.id.et_doc_line)

public val Activity.et_doc_line: View
    get() = (this as AndroidExtensionsBase).et_doc_line

public val Fragment.et_doc_line: View
    get() = (this as AndroidExtensionsBase).et_doc_line

private val AndroidExtensionsBase.et_pic_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.et_pic_ll)

public val Activity.et_pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_pic_ll

public val Fragment.et_pic_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_pic_ll

private val AndroidExtensionsBase.et_pic_line: View
    get() = findViewByIdCached<View>(this, R.id.et_pic_line)

public val Activity.et_pic_line: View
    get() = (this as AndroidExtensionsBase).et_pic_line

public val Fragment.et_pic_line: View
    get() = (this as AndroidExtensionsBase).et_pic_line

/**
 * This is kept as RelativeLayout, so code that reads it gets the container's members, not those of
 * any child inside it.
 */
private val AndroidExtensionsBase.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_files_unselected_top_bar_rl)

public val Activity.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

public val Fragment.et_files_unselected_top_bar_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_unselected_top_bar_rl

/**
 * Despite the btn suffix, the property is a RelativeLayout, so a click listener set through it is
 * set on the whole container. The same holds for et_files_multi_select_btn and
 * et_equipment_top_bar_more_btn.
 */
private val AndroidExtensionsBase.et_files_add_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_files_add_btn)

public val Activity.et_files_add_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_add_btn

public val Fragment.et_files_add_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_add_btn

private val AndroidExtensionsBase.et_files_multi_select_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_files_multi_select_btn)

public val Activity.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

public val Fragment.et_files_multi_select_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_files_multi_select_btn

/**
 * Typing the property as the imported MediumBoldTextView rather than a wider class gives callers
 * that class's members directly. The four text properties from here to et_files_select_all_btn
 * share this type and differ only by id.
 */
private val AndroidExtensionsBase.et_files_no_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_no_title_tv)

public val Activity.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

public val Fragment.et_files_no_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_no_title_tv

private val AndroidExtensionsBase.et_files_title_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_title_tv)

public val Activity.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

public val Fragment.et_files_title_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_title_tv

/**
 * et_files_cancel_btn and et_files_select_all_btn are declared as MediumBoldTextView, not as
 * button classes, so click handling on them goes through the listeners every View carries.
 */
private val AndroidExtensionsBase.et_files_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_cancel_btn)

public val Activity.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

public val Fragment.et_files_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_cancel_btn

private val AndroidExtensionsBase.et_files_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_files_select_all_btn)

public val Activity.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

public val Fragment.et_files_select_all_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_files_select_all_btn

/**
 * This is the second SmartRefreshLayout here. Reading refresh_layout_rv never returns the view
 * behind refresh_layout, since each getter passes its own id.
 */
private val AndroidExtensionsBase.refresh_layout_rv: SmartRefreshLayout
    get() = findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout_rv)

public val Activity.refresh_layout_rv: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout_rv

public val Fragment.refresh_layout_rv: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout_rv

/**
 * This is typed CustomRecyclerView, while et_equipment_recyclerView below is
 * MaxHeightRecyclerView. Code written against one of these properties cannot take the other
 * without a cast.
 */
private val AndroidExtensionsBase.et_files_recyclerView: CustomRecyclerView
    get() = findViewByIdCached<CustomRecyclerView>(this, R.id.et_files_recyclerView)

public val Activity.et_files_recyclerView: CustomRecyclerView
    get() = (this as AndroidExtensionsBase).et_files_recyclerView

public val Fragment.et_files_recyclerView: CustomRecyclerView
    get() = (this as AndroidExtensionsBase).et_files_recyclerView

/**
 * The name starts with ll_, but the declared type is RelativeLayout. Go by the declared type when
 * calling layout-specific methods on it.
 */
private val AndroidExtensionsBase.ll_empty: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.ll_empty)

public val Activity.ll_empty: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_empty

public val Fragment.ll_empty: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_empty

/**
 * Like every getter in this file, this one has a non-null return type, so Kotlin callers do no
 * null check before using the AppBarLayout.
 */
private val AndroidExtensionsBase.appbar: AppBarLayout
    get() = findViewByIdCached<AppBarLayout>(this, R.id.appbar)

public val Activity.appbar: AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

public val Fragment.appbar: AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar

private val AndroidExtensionsBase.et_equipment_top_bar_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_equipment_top_bar_back_btn)

public val Activity.et_equipment_top_bar_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_equipment_top_bar_back_btn

public val Fragment.et_equipment_top_bar_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).et_equipment_top_bar_back_btn

private val AndroidExtensionsBase.et_equipment_top_bar_more_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_equipment_top_bar_more_btn)

public val Activity.et_equipment_top_bar_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_equipment_top_bar_more_btn

public val Fragment.et_equipment_top_bar_more_btn: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_equipment_top_bar_more_btn

/**
 * The property type matches the MaxHeightRecyclerView import. Replacing it with CustomRecyclerView
 * would change the class the lookup result is used as, for every caller at once.
 */
private val AndroidExtensionsBase.et_equipment_recyclerView: MaxHeightRecyclerView
    get() = findViewByIdCached<MaxHeightRecyclerView>(this, R.id.et_equipment_recyclerView)

public val Activity.et_equipment_recyclerView: MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).et_equipment_recyclerView

public val Fragment.et_equipment_recyclerView: MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).et_equipment_recyclerView

/**
 * This starts the et_folder_ group. After this LinearLayout come five RelativeLayout entries for
 * rename, pdf, share, move and delete. Each is followed by an ImageView and, except share, a
 * MediumBoldTextView.
 */
private val AndroidExtensionsBase.et_folder_bottom_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.et_folder_bottom_ll)

public val Activity.et_folder_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_folder_bottom_ll

public val Fragment.et_folder_bottom_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).et_folder_bottom_ll

private val AndroidExtensionsBase.et_folder_rename_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_folder_rename_rl)

public val Activity.et_folder_rename_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_rename_rl

public val Fragment.et_folder_rename_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_rename_rl

private val AndroidExtensionsBase.et_folder_rename_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_folder_rename_img)

public val Activity.et_folder_rename_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_rename_img

public val Fragment.et_folder_rename_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_rename_img

private val AndroidExtensionsBase.et_folder_rename_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_folder_rename_tv)

public val Activity.et_folder_rename_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_rename_tv

public val Fragment.et_folder_rename_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_rename_tv

/**
 * The pdf entry repeats the rename pattern: a container, then its image, then its text, each under
 * its own id.
 */
private val AndroidExtensionsBase.et_folder_pdf_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_folder_pdf_rl)

public val Activity.et_folder_pdf_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_pdf_rl

public val Fragment.et_folder_pdf_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_pdf_rl

private val AndroidExtensionsBase.et_folder_pdf_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_folder_pdf_img)

public val Activity.et_folder_pdf_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_pdf_img

public val Fragment.et_folder_pdf_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_pdf_img

private val AndroidExtensionsBase.et_folder_pdf_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_folder_pdf_tv)

public val Activity.et_folder_pdf_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_pdf_tv

public val Fragment.et_folder_pdf_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_pdf_tv

/**
 * The share entry has a container and an ImageView but no text property, unlike its four
 * neighbours. Code that wants a share label has nothing in this file to read.
 */
private val AndroidExtensionsBase.et_folder_share_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_folder_share_rl)

public val Activity.et_folder_share_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_share_rl

public val Fragment.et_folder_share_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_share_rl

private val AndroidExtensionsBase.et_folder_share_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_folder_share_img)

public val Activity.et_folder_share_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_share_img

public val Fragment.et_folder_share_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_share_img

/**
 * The move entry has all three parts again, so callers can set the icon and the label separately
 * from the click target.
 */
private val AndroidExtensionsBase.et_folder_move_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_folder_move_rl)

public val Activity.et_folder_move_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_move_rl

public val Fragment.et_folder_move_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_move_rl

private val AndroidExtensionsBase.et_folder_move_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_folder_move_img)

public val Activity.et_folder_move_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_move_img

public val Fragment.et_folder_move_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_move_img

private val AndroidExtensionsBase.et_folder_move_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_folder_move_tv)

public val Activity.et_folder_move_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_move_tv

public val Fragment.et_folder_move_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_move_tv

private val AndroidExtensionsBase.et_folder_delete_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_folder_delete_rl)

public val Activity.et_folder_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_delete_rl

public val Fragment.et_folder_delete_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).et_folder_delete_rl

private val AndroidExtensionsBase.et_folder_delete_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.et_folder_delete_img)

public val Activity.et_folder_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_delete_img

public val Fragment.et_folder_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).et_folder_delete_img

/**
 * This is the last triple in the file. Adding another view means writing the same three
 * properties: a private AndroidExtensionsBase getter with the new id and type, and two public
 * overloads that cast and delegate.
 */
private val AndroidExtensionsBase.et_folder_delete_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_folder_delete_tv)

public val Activity.et_folder_delete_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_delete_tv

public val Fragment.et_folder_delete_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_folder_delete_tv
