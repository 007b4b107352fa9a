/*
 * Activity and Fragment accessors for the character TextView, both cast the receiver to
 * AndroidExtensionsBase and delegate to one private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.starry_item_character

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.character
    get() = findViewByIdCached<TextView>(this, R.id.character)

public val Activity.character
    get() = (this as AndroidExtensionsBase).character

public val Fragment.character
    get() = (this as AndroidExtensionsBase).character
