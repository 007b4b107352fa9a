/*
 * Gives Activity and Fragment a place_holder_tv property that casts the receiver to
 * AndroidExtensionsBase and looks the view up through findViewByIdCached. A receiver that does not
 * implement that interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.place_holder_float_window

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.place_holder_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.place_holder_tv)

public val Activity.place_holder_tv: TextView
    get() = (this as AndroidExtensionsBase).place_holder_tv

public val Fragment.place_holder_tv: TextView
    get() = (this as AndroidExtensionsBase).place_holder_tv
