/*
 * Lets an Activity or Fragment reach the bottom popup menu item's container and title view as
 * typed properties. Each public getter casts its receiver to AndroidExtensionsBase and goes
 * through a private inline cached lookup. The owner must implement that base, or the cast fails.
 */
package kotlinx.android.synthetic.main.starry_pop_bottom_menu_item

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups through the owner's view cache
private inline val AndroidExtensionsBase.starry_message_change_cl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.starry_message_change_cl)

public val Activity.starry_message_change_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).starry_message_change_cl

public val Fragment.starry_message_change_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).starry_message_change_cl

private inline val AndroidExtensionsBase.title_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.title_tv)

public val Activity.title_tv: TextView
    get() = (this as AndroidExtensionsBase).title_tv

public val Fragment.title_tv: TextView
    get() = (this as AndroidExtensionsBase).title_tv
