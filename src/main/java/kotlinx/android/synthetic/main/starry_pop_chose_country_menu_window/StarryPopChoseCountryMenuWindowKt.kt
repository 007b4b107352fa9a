/*
 * Extension properties let an Activity or Fragment reach five views of the popup layout by id: the
 * dialog container, search row, search icon, search field and list. Each public getter casts its
 * receiver to AndroidExtensionsBase and forwards to a private getter of the same name. That
 * private getter calls findViewByIdCached with the receiver and the id.
 */
package kotlinx.android.synthetic.main.starry_pop_chose_country_menu_window

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the one place the container's id is named, and both the Activity and the Fragment
 * properties below share it.
 */
private val AndroidExtensionsBase.popup_window_dialog_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.popup_window_dialog_rl)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * before any lookup is attempted.
 */
val Activity.popup_window_dialog_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_rl

val Fragment.popup_window_dialog_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).popup_window_dialog_rl

private val AndroidExtensionsBase.search_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.search_rl)

val Activity.search_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).search_rl

val Fragment.search_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).search_rl

private val AndroidExtensionsBase.search_iv: ImageView
    get() = findViewByIdCached(this, R.id.search_iv)

val Activity.search_iv: ImageView
    get() = (this as AndroidExtensionsBase).search_iv

val Fragment.search_iv: ImageView
    get() = (this as AndroidExtensionsBase).search_iv

private val AndroidExtensionsBase.search_et: EditText
    get() = findViewByIdCached(this, R.id.search_et)

val Activity.search_et: EditText
    get() = (this as AndroidExtensionsBase).search_et

val Fragment.search_et: EditText
    get() = (this as AndroidExtensionsBase).search_et

private val AndroidExtensionsBase.recycleList: RecyclerView
    get() = findViewByIdCached(this, R.id.recycleList)

val Activity.recycleList: RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList

val Fragment.recycleList: RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList
