/*
 * Gives Activity and Fragment receivers typed access to two views of another layout. Each getter
 * casts the receiver to AndroidExtensionsBase and looks the id up through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_auramate_update

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_index: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_index)

public val Activity.tv_index: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_index

/**
 * These names also appear in other layout packages, so the import decides which layout's id is
 * read.
 */
public val Fragment.tv_index: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_index

private inline val AndroidExtensionsBase.tv_content: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_content)

public val Activity.tv_content: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_content
