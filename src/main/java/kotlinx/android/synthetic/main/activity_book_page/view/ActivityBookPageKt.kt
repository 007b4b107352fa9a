/*
 * Exposes the child widgets of the notebook page layout as extension properties on View, each
 * resolving an id from R.id with findViewById at the moment it is read. Because the properties are
 * inline, the lookup body is copied into each caller, and no result is cached, so every access
 * walks the view tree again. The declared property type fixes the generic argument to
 * findViewById, so the cast happens at the read site. The platform-typed result is checked against
 * the non-null declaration, so reading a property on a view whose subtree lacks that id throws
 * instead of yielding null. The properties share no state and can be read in any order once the
 * layout is inflated.
 */
package kotlinx.android.synthetic.main.activity_book_page.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * 笔记本页面相关控件
 */
public inline val View.book_page_empty_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_empty_rl)

/**
 * RecyclerView is inferred as the type argument of findViewById here, so if the layout binds this
 * id to a different widget class, the read site fails with a ClassCastException.
 */
public inline val View.book_page_recyclerView: RecyclerView
                    get() = findViewById(R.id.book_page_recyclerView)

public inline val View.book_page_add_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_add_rl)

public inline val View.book_page_add_btn: ImageView
                    get() = findViewById(R.id.book_page_add_btn)

/**
 * The search covers only the receiver and its descendants, so calling this on a child view that
 * does not contain the id yields null and then fails the non-null check; call it on the inflated
 * page root.
 */
public inline val View.bookshelf_inside_top_bar: RelativeLayout
                    get() = findViewById(R.id.bookshelf_inside_top_bar)

public inline val View.book_page_unselected_left_top_bar: LinearLayout
                    get() = findViewById(R.id.book_page_unselected_left_top_bar)

public inline val View.book_page_back_btn: ImageView
                    get() = findViewById(R.id.book_page_back_btn)

/**
 * The getter only casts to MediumBoldTextView and relies on nothing else from that class.
 */
public inline val View.book_page_folder_name_title: MediumBoldTextView
                    get() = findViewById(R.id.book_page_folder_name_title)

public inline val View.books_page_select_all_btn: MediumBoldTextView
                    get() = findViewById(R.id.books_page_select_all_btn)

public inline val View.book_page_title: MediumBoldTextView
                    get() = findViewById(R.id.book_page_title)

public inline val View.book_page_cancel_btn: MediumBoldTextView
                    get() = findViewById(R.id.book_page_cancel_btn)

public inline val View.books_page_unselected_right_top_bar: RelativeLayout
                    get() = findViewById(R.id.books_page_unselected_right_top_bar)

public inline val View.book_page_title_img: ImageView
                    get() = findViewById(R.id.book_page_title_img)

public inline val View.bookshelf_sort_btn: RelativeLayout
                    get() = findViewById(R.id.bookshelf_sort_btn)

public inline val View.book_page_multi_select_btn: RelativeLayout
                    get() = findViewById(R.id.book_page_multi_select_btn)

/**
 * Each read repeats the tree search, so code that toggles these views several times can hold the
 * result in a local instead.
 */
public inline val View.bookshelf_page_guide_img: ImageView
                    get() = findViewById(R.id.bookshelf_page_guide_img)

public inline val View.bookshelf_page_guide_tv: MediumBoldTextView
                    get() = findViewById(R.id.bookshelf_page_guide_tv)

public inline val View.bookshelf_page_hide_tv: MediumBoldTextView
                    get() = findViewById(R.id.bookshelf_page_hide_tv)

public inline val View.book_page_all_page_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_all_page_rl)

public inline val View.book_page_all_page_img: ImageView
                    get() = findViewById(R.id.book_page_all_page_img)

public inline val View.book_page_all_page_tv: MediumBoldTextView
                    get() = findViewById(R.id.book_page_all_page_tv)

public inline val View.book_page_star_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_star_rl)

public inline val View.book_page_star_img: ImageView
                    get() = findViewById(R.id.book_page_star_img)

public inline val View.book_page_star_page_tv: MediumBoldTextView
                    get() = findViewById(R.id.book_page_star_page_tv)

/**
 * A LinearLayout is requested here while the neighbouring containers are RelativeLayout, so
 * changing this tag in the layout means changing this type too.
 */
public inline val View.book_page_hide_bottom_ll: LinearLayout
                    get() = findViewById(R.id.book_page_hide_bottom_ll)

public inline val View.book_page_save_album_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_save_album_rl)

public inline val View.book_page_save_album_img: ImageView
                    get() = findViewById(R.id.book_page_save_album_img)

public inline val View.book_page_save_album_tv: MediumBoldTextView
                    get() = findViewById(R.id.book_page_save_album_tv)

public inline val View.book_page_pdf_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_pdf_rl)

public inline val View.book_page_pdf_img: ImageView
                    get() = findViewById(R.id.book_page_pdf_img)

public inline val View.book_page_pdf_tv: MediumBoldTextView
                    get() = findViewById(R.id.book_page_pdf_tv)

public inline val View.book_page_file_star_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_file_star_rl)

/**
 * The property name must match the R.id name exactly, so renaming the page_preview ids in this
 * star pair and the tag pair below requires renaming the properties as well.
 */
public inline val View.page_preview_star_img: ImageView
                    get() = findViewById(R.id.page_preview_star_img)

public inline val View.page_preview_star_tv: MediumBoldTextView
                    get() = findViewById(R.id.page_preview_star_tv)

public inline val View.book_page_file_tag_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_file_tag_rl)

public inline val View.page_preview_tag_img: ImageView
                    get() = findViewById(R.id.page_preview_tag_img)

public inline val View.page_preview_tag_tv: MediumBoldTextView
                    get() = findViewById(R.id.page_preview_tag_tv)

public inline val View.book_page_delete_rl: RelativeLayout
                    get() = findViewById(R.id.book_page_delete_rl)

public inline val View.book_page_delete_img: ImageView
                    get() = findViewById(R.id.book_page_delete_img)

/**
 * Like every entry here, this returns the first matching view found while searching the subtree,
 * so a duplicate id across included layouts resolves to whichever is reached first.
 */
public inline val View.book_page_delete_tv: MediumBoldTextView
                    get() = findViewById(R.id.book_page_delete_tv)
