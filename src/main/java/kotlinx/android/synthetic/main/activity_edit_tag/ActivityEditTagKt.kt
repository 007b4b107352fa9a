/*
 * Activity and Fragment accessors for the tag-editing screen's top bar, tag list and cancel
 * button. Each public property casts its receiver to AndroidExtensionsBase and hands off to a
 * private inline getter, which asks findViewByIdCached for the id, so repeated reads of the same
 * view go through the owner's cache rather than a fresh tree search.
 */
package kotlinx.android.synthetic.main.activity_edit_tag

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's view cache.
private inline val AndroidExtensionsBase.edit_tag_top_bar: View
    get() = findViewByIdCached<View>(this, R.id.edit_tag_top_bar)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only hosts built on that base can use these properties.
 */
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

private inline val AndroidExtensionsBase.cancel_tag_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.cancel_tag_btn)

public val Activity.cancel_tag_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).cancel_tag_btn

public val Fragment.cancel_tag_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).cancel_tag_btn
