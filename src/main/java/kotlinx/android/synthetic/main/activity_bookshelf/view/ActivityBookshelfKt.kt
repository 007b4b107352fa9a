package kotlinx.android.synthetic.main.activity_bookshelf.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * These properties are inline, so each call site runs its own findViewById against
 * com.meldenix.cloud.R. Reading a property twice searches the view tree twice. A missing id, or a
 * receiver that is not part of the activity_bookshelf layout, yields null rather than an
 * exception. A view of a different class under the same id makes the cast throw
 * ClassCastException. Changing a widget's class in the layout therefore needs the matching type
 * changed here, for example the tag_tab_ll entry, which is typed RelativeLayout while book_tab_ll
 * is LinearLayout.
 */
public inline val View.bookshelf_recyclerView: RecyclerView?
    get() = findViewById(R.id.bookshelf_recyclerView) as RecyclerView?

public inline val View.bookshelf_top_bar: View?
    get() = findViewById(R.id.bookshelf_top_bar) as View?

public inline val View.tag_top_bar: View?
    get() = findViewById(R.id.tag_top_bar) as View?

public inline val View.tag_recyclerView: RecyclerView?
    get() = findViewById(R.id.tag_recyclerView) as RecyclerView?

public inline val View.bookshelf_guide_img: ImageView?
    get() = findViewById(R.id.bookshelf_guide_img) as ImageView?

public inline val View.bookshelf_guide_tv: MediumBoldTextView?
    get() = findViewById(R.id.bookshelf_guide_tv) as MediumBoldTextView?

public inline val View.bookshelf_folder_guide_img: ImageView?
    get() = findViewById(R.id.bookshelf_folder_guide_img) as ImageView?

public inline val View.bookshelf_folder_guide_tv: MediumBoldTextView?
    get() = findViewById(R.id.bookshelf_folder_guide_tv) as MediumBoldTextView?

public inline val View.bookshelf_folder_guide_hide_tv: MediumBoldTextView?
    get() = findViewById(R.id.bookshelf_folder_guide_hide_tv) as MediumBoldTextView?

public inline val View.book_bottom_bar: LinearLayout?
    get() = findViewById(R.id.book_bottom_bar) as LinearLayout?

public inline val View.book_tab_ll: LinearLayout?
    get() = findViewById(R.id.book_tab_ll) as LinearLayout?

public inline val View.book_tab_img: ImageView?
    get() = findViewById(R.id.book_tab_img) as ImageView?

public inline val View.book_tab_tv: MediumBoldTextView?
    get() = findViewById(R.id.book_tab_tv) as MediumBoldTextView?

public inline val View.tag_tab_ll: RelativeLayout?
    get() = findViewById(R.id.tag_tab_ll) as RelativeLayout?

public inline val View.tag_tab_img: ImageView?
    get() = findViewById(R.id.tag_tab_img) as ImageView?

public inline val View.tag_tab_tv: MediumBoldTextView?
    get() = findViewById(R.id.tag_tab_tv) as MediumBoldTextView?

public inline val View.bookshelf_bottom_ll: LinearLayout?
    get() = findViewById(R.id.bookshelf_bottom_ll) as LinearLayout?

public inline val View.bookshelf_rename_rl: RelativeLayout?
    get() = findViewById(R.id.bookshelf_rename_rl) as RelativeLayout?

public inline val View.bookshelf_rename_img: ImageView?
    get() = findViewById(R.id.bookshelf_rename_img) as ImageView?

public inline val View.bookshelf_rename_tv: TextView?
    get() = findViewById(R.id.bookshelf_rename_tv) as TextView?

public inline val View.bookshelf_delete_rl: RelativeLayout?
    get() = findViewById(R.id.bookshelf_delete_rl) as RelativeLayout?

public inline val View.bookshelf_delete_img: ImageView?
    get() = findViewById(R.id.bookshelf_delete_img) as ImageView?

public inline val View.bookshelf_delete_tv: TextView?
    get() = findViewById(R.id.bookshelf_delete_tv) as TextView?
