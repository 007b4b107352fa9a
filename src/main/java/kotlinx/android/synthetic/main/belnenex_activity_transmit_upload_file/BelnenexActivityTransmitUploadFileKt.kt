/*
 * Gives an Activity or Fragment four views of the upload layout as properties. Each public
 * property casts its receiver to AndroidExtensionsBase and forwards to a private extension that
 * calls findViewByIdCached with an R.id. It matches the download accessors but lacks
 * show_more_history_tv. The names repeat across packages, so the import decides which layout's
 * accessors a caller gets.
 */
package kotlinx.android.synthetic.main.belnenex_activity_transmit_upload_file

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver passed to findViewByIdCached is the cast Activity or Fragment itself. A receiver
 * without AndroidExtensionsBase fails at the public property's cast before reaching here.
 */
private val AndroidExtensionsBase.belnenex_layout_top_bar_rl
    get() = findViewByIdCached<View>(this, R.id.belnenex_layout_top_bar_rl)
public val Activity.belnenex_layout_top_bar_rl
    get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl
public val Fragment.belnenex_layout_top_bar_rl
    get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl
private val AndroidExtensionsBase.file_list_rv
    get() = findViewByIdCached<RecyclerView>(this, R.id.file_list_rv)
public val Activity.file_list_rv
    get() = (this as AndroidExtensionsBase).file_list_rv
public val Fragment.file_list_rv
    get() = (this as AndroidExtensionsBase).file_list_rv
private val AndroidExtensionsBase.empty_tips_tv
    get() = findViewByIdCached<TextView>(this, R.id.empty_tips_tv)
public val Activity.empty_tips_tv
    get() = (this as AndroidExtensionsBase).empty_tips_tv
public val Fragment.empty_tips_tv
    get() = (this as AndroidExtensionsBase).empty_tips_tv
/**
 * done_tv keeps the TextView type it has in the download layout, so code written against either
 * import compiles the same way.
 */
private val AndroidExtensionsBase.done_tv
    get() = findViewByIdCached<TextView>(this, R.id.done_tv)
public val Activity.done_tv
    get() = (this as AndroidExtensionsBase).done_tv
public val Fragment.done_tv
    get() = (this as AndroidExtensionsBase).done_tv
