/*
 * Gives Activity and Fragment receivers typed access to two views: each public property casts its
 * receiver to AndroidExtensionsBase and defers to a private inline getter calling
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_add_wrong_tag

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.edit_tag_top_bar: View
    get() = findViewByIdCached(this, R.id.edit_tag_top_bar)

private inline val AndroidExtensionsBase.tag_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.tag_recyclerView)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase, so only
 * such activities can read it.
 */
public val Activity.edit_tag_top_bar: View
    get() = (this as AndroidExtensionsBase).edit_tag_top_bar

public val Activity.tag_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).tag_recyclerView

public val Fragment.edit_tag_top_bar: View
    get() = (this as AndroidExtensionsBase).edit_tag_top_bar

public val Fragment.tag_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).tag_recyclerView
