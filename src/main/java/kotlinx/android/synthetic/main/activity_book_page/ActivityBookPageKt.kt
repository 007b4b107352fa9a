package kotlinx.android.synthetic.main.activity_book_page

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_empty_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_empty_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_empty_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_empty_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_empty_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_empty_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_recyclerView`: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.book_page_recyclerView)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_recyclerView`: RecyclerView
    get() = (this as AndroidExtensionsBase).`book_page_recyclerView`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_recyclerView`: RecyclerView
    get() = (this as AndroidExtensionsBase).`book_page_recyclerView`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_add_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_add_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_add_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_add_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_add_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_add_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_add_btn`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_add_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_add_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_add_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_add_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_add_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`bookshelf_inside_top_bar`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.bookshelf_inside_top_bar)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`bookshelf_inside_top_bar`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`bookshelf_inside_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`bookshelf_inside_top_bar`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`bookshelf_inside_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_unselected_left_top_bar`: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.book_page_unselected_left_top_bar)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_unselected_left_top_bar`: LinearLayout
    get() = (this as AndroidExtensionsBase).`book_page_unselected_left_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_unselected_left_top_bar`: LinearLayout
    get() = (this as AndroidExtensionsBase).`book_page_unselected_left_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_back_btn`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_back_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_back_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_back_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_back_btn`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_back_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_folder_name_title`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_folder_name_title)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_folder_name_title`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_folder_name_title`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_folder_name_title`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_folder_name_title`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`books_page_select_all_btn`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.books_page_select_all_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`books_page_select_all_btn`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`books_page_select_all_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`books_page_select_all_btn`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`books_page_select_all_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_title`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_title)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_title`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_title`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_title`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_title`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_cancel_btn`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_cancel_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_cancel_btn`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_cancel_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_cancel_btn`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_cancel_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`books_page_unselected_right_top_bar`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.books_page_unselected_right_top_bar)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`books_page_unselected_right_top_bar`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`books_page_unselected_right_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`books_page_unselected_right_top_bar`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`books_page_unselected_right_top_bar`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_title_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_title_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_title_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_title_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_title_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_title_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`bookshelf_sort_btn`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.bookshelf_sort_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`bookshelf_sort_btn`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`bookshelf_sort_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`bookshelf_sort_btn`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`bookshelf_sort_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_multi_select_btn`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_multi_select_btn)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_multi_select_btn`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_multi_select_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_multi_select_btn`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_multi_select_btn`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`bookshelf_page_guide_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.bookshelf_page_guide_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`bookshelf_page_guide_img`: ImageView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_guide_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`bookshelf_page_guide_img`: ImageView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_guide_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`bookshelf_page_guide_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.bookshelf_page_guide_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`bookshelf_page_guide_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_guide_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`bookshelf_page_guide_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_guide_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`bookshelf_page_hide_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.bookshelf_page_hide_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`bookshelf_page_hide_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_hide_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`bookshelf_page_hide_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`bookshelf_page_hide_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_all_page_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_all_page_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_all_page_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_all_page_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_all_page_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_all_page_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_all_page_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_all_page_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_all_page_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_all_page_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_all_page_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_all_page_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_all_page_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_all_page_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_all_page_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_all_page_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_all_page_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_all_page_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_star_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_star_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_star_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_star_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_star_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_star_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_star_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_star_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_star_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_star_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_star_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_star_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_star_page_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_star_page_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_star_page_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_star_page_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_star_page_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_star_page_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_hide_bottom_ll`: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.book_page_hide_bottom_ll)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_hide_bottom_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`book_page_hide_bottom_ll`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_hide_bottom_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`book_page_hide_bottom_ll`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_save_album_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_save_album_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_save_album_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_save_album_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_save_album_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_save_album_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_save_album_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_save_album_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_save_album_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_save_album_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_save_album_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_save_album_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_save_album_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_save_album_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_save_album_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_save_album_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_save_album_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_save_album_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_pdf_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_pdf_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_pdf_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_pdf_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_pdf_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_pdf_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_pdf_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_pdf_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_pdf_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_pdf_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_pdf_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_pdf_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_pdf_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_pdf_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_pdf_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_pdf_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_pdf_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_pdf_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_file_star_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_file_star_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_file_star_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_file_star_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_file_star_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_file_star_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`page_preview_star_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.page_preview_star_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`page_preview_star_img`: ImageView
    get() = (this as AndroidExtensionsBase).`page_preview_star_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`page_preview_star_img`: ImageView
    get() = (this as AndroidExtensionsBase).`page_preview_star_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`page_preview_star_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.page_preview_star_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`page_preview_star_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`page_preview_star_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`page_preview_star_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`page_preview_star_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_file_tag_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_file_tag_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_file_tag_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_file_tag_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_file_tag_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_file_tag_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`page_preview_tag_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.page_preview_tag_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`page_preview_tag_img`: ImageView
    get() = (this as AndroidExtensionsBase).`page_preview_tag_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`page_preview_tag_img`: ImageView
    get() = (this as AndroidExtensionsBase).`page_preview_tag_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`page_preview_tag_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.page_preview_tag_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`page_preview_tag_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`page_preview_tag_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`page_preview_tag_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`page_preview_tag_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_delete_rl`: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_delete_rl)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_delete_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_delete_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_delete_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`book_page_delete_rl`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_delete_img`: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.book_page_delete_img)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_delete_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_delete_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_delete_img`: ImageView
    get() = (this as AndroidExtensionsBase).`book_page_delete_img`
/**
 * Auto generated extension property getter
 *
 * @receiver [AndroidExtensionsBase][com.kanyun.kace.AndroidExtensionsBase]
 */
private val AndroidExtensionsBase.`book_page_delete_tv`: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_delete_tv)
/**
 * Auto generated extension property getter
 *
 * @receiver [Activity][android.app.Activity]
 */
val Activity.`book_page_delete_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_delete_tv`
/**
 * Auto generated extension property getter
 *
 * @receiver [Fragment][androidx.fragment.app.Fragment]
 */
val Fragment.`book_page_delete_tv`: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).`book_page_delete_tv`
