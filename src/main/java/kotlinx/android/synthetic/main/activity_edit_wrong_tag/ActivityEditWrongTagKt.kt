/*
 * Activity and Fragment accessors for the wrong-tag editing screen, built the same way as the
 * cached tag-editing ones: a private inline getter per id reads findViewByIdCached, and public
 * getters cast the receiver to AndroidExtensionsBase. The top bar and list reuse the names and ids
 * of the tag-editing package, so which definition applies depends on the import.
 */
package kotlinx.android.synthetic.main.activity_edit_wrong_tag

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's view cache.
private inline val AndroidExtensionsBase.edit_tag_top_bar: View
    get() = findViewByIdCached<View>(this, R.id.edit_tag_top_bar)

public val Activity.edit_tag_top_bar: View
    get() = (this as AndroidExtensionsBase).edit_tag_top_bar

public val Fragment.edit_tag_top_bar: View
    get() = (this as AndroidExtensionsBase).edit_tag_top_bar

private inline val AndroidExtensionsBase.tag_recyclerView: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.tag_recyclerView)

public val Activity.tag_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).tag_recyclerView

public val Fragment.tag_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).tag_recyclerView

/**
 * A plain TextView finish control here, where the tag-editing screen has a cancel button of a
 * custom text view type.
 */
private inline val AndroidExtensionsBase.finish_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.finish_btn)

public val Activity.finish_btn: TextView
    get() = (this as AndroidExtensionsBase).finish_btn

public val Fragment.finish_btn: TextView
    get() = (this as AndroidExtensionsBase).finish_btn
