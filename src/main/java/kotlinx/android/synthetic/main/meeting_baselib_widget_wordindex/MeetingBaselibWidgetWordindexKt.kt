package kotlinx.android.synthetic.main.meeting_baselib_widget_wordindex

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the view cache of the hosting Activity or Fragment.
private inline val AndroidExtensionsBase.rv_words: RecyclerView
get() = findViewByIdCached<RecyclerView>(this, R.id.rv_words)

/**
 * This throws ClassCastException if the host Activity does not implement AndroidExtensionsBase,
 * and the returned type is declared non-null.
 */
public val Activity.rv_words: RecyclerView
get() = (this as AndroidExtensionsBase).rv_words

public val Fragment.rv_words: RecyclerView
get() = (this as AndroidExtensionsBase).rv_words
