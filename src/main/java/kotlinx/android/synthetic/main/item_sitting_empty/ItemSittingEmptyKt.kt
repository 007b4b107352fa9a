/*
 * Binds three views of the item_sitting_empty layout to Activity and Fragment receivers. For each
 * id, a private inline getter calls findViewByIdCached on AndroidExtensionsBase. The public
 * Activity and Fragment properties cast their receiver to that type and reuse the getter.
 */
package kotlinx.android.synthetic.main.item_sitting_empty

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.sitting_empty_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sitting_empty_rl)

public val Activity.sitting_empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sitting_empty_rl

public val Fragment.sitting_empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sitting_empty_rl

/**
 * Typed as LinearLayout, unlike the RelativeLayout above, so the view at this id is expected to be
 * a LinearLayout.
 */
private inline val AndroidExtensionsBase.sitting_home_empty_inner_rl: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.sitting_home_empty_inner_rl)

public val Activity.sitting_home_empty_inner_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).sitting_home_empty_inner_rl

public val Fragment.sitting_home_empty_inner_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).sitting_home_empty_inner_rl

private inline val AndroidExtensionsBase.add_sitting_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.add_sitting_tv)

/**
 * Throws ClassCastException when the Activity is not an AndroidExtensionsBase.
 */
public val Activity.add_sitting_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).add_sitting_tv

public val Fragment.add_sitting_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).add_sitting_tv
