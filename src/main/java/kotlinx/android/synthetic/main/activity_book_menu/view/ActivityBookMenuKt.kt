/*
 * Exposes the book menu layout's RelativeLayout rows, ImageViews, MediumBoldTextView labels and
 * one SwitchButton as nullable View extension properties. Every getter runs findViewById from the
 * receiver downward each time it is read. Nothing is cached, so repeated reads repeat the search,
 * and a caller that needs the view often should keep the returned reference.
 */
@file:JvmName("ActivityBookMenuKt")

package kotlinx.android.synthetic.main.activity_book_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.suke.widget.SwitchButton

/**
 * Each property returns null when neither the receiver nor any of its descendants carries the id.
 * If the view that is found belongs to another class, the nullable cast throws ClassCastException
 * instead of yielding null. So when a layout view's class changes, its type must be changed here
 * too, because the mismatch only shows up at run time.
 */
public val View.book_menu_add_book_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_add_book_rl) as RelativeLayout?

public val View.book_menu_add_book_img: ImageView?
    get() = this.findViewById(R.id.book_menu_add_book_img) as ImageView?

public val View.book_menu_my_pdf_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_my_pdf_rl) as RelativeLayout?

public val View.book_menu_handwriting_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_handwriting_rl) as RelativeLayout?

public val View.book_menu_handwriting_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_handwriting_tv) as MediumBoldTextView?

public val View.book_menu_handwriting_new_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_handwriting_new_tv) as MediumBoldTextView?

public val View.book_menu_handwriting_count_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_handwriting_count_tv) as MediumBoldTextView?

public val View.book_menu_handwriting_right_arrow: ImageView?
    get() = this.findViewById(R.id.book_menu_handwriting_right_arrow) as ImageView?

public val View.book_menu_language_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_language_rl) as RelativeLayout?

public val View.book_menu_language_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_language_tv) as MediumBoldTextView?

public val View.book_menu_language_name_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_language_name_tv) as MediumBoldTextView?

public val View.book_menu_language_right_arrow: ImageView?
    get() = this.findViewById(R.id.book_menu_language_right_arrow) as ImageView?

public val View.book_menu_auto_sync_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_auto_sync_rl) as RelativeLayout?

public val View.book_menu_auto_sync_switch_btn: SwitchButton?
    get() = this.findViewById(R.id.book_menu_auto_sync_switch_btn) as SwitchButton?

public val View.sync_now_rl: RelativeLayout?
    get() = this.findViewById(R.id.sync_now_rl) as RelativeLayout?

public val View.sync_now_tv: MediumBoldTextView?
    get() = this.findViewById(R.id.sync_now_tv) as MediumBoldTextView?

public val View.sync_now_img: ImageView?
    get() = this.findViewById(R.id.sync_now_img) as ImageView?

public val View.sync_now_right: ImageView?
    get() = this.findViewById(R.id.sync_now_right) as ImageView?

public val View.book_menu_last_sync_time: MediumBoldTextView?
    get() = this.findViewById(R.id.book_menu_last_sync_time) as MediumBoldTextView?

public val View.book_menu_advice_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_advice_rl) as RelativeLayout?

public val View.book_menu_question_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_question_rl) as RelativeLayout?

public val View.book_menu_delete_rl: RelativeLayout?
    get() = this.findViewById(R.id.book_menu_delete_rl) as RelativeLayout?
