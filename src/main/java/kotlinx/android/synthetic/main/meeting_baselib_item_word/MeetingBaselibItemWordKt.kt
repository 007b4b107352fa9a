package kotlinx.android.synthetic.main.meeting_baselib_item_word

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the view cache of the hosting Activity or Fragment.
private inline val AndroidExtensionsBase.tvWords: TextView
get() = findViewByIdCached<TextView>(this, R.id.tvWords)

/**
 * The Activity and Fragment forms share one private getter, so the lookup always goes through the
 * host that was cast.
 */
public val Activity.tvWords: TextView
get() = (this as AndroidExtensionsBase).tvWords

public val Fragment.tvWords: TextView
get() = (this as AndroidExtensionsBase).tvWords
