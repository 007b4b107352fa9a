/*
 * Gives Activities and Fragments typed access to four views of the handwriting guide layout. For
 * each id, a private getter on AndroidExtensionsBase does the lookup through findViewByIdCached. A
 * public Activity getter and a public Fragment getter cast the receiver to AndroidExtensionsBase
 * and delegate to that private getter. The cast throws ClassCastException for any receiver that
 * does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_handwriting_guide

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private, it is reachable only through the two public getters below, which share its
 * declared RelativeLayout type.
 */
private val AndroidExtensionsBase.handwriting_guide_top_bar: RelativeLayout
    get() = findViewByIdCached(this, R.id.handwriting_guide_top_bar)

public val Activity.handwriting_guide_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_guide_top_bar

/**
 * A Fragment reaches this only if its own class implements AndroidExtensionsBase; otherwise the
 * cast fails.
 */
public val Fragment.handwriting_guide_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_guide_top_bar

private val AndroidExtensionsBase.handwriting_guide_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.handwriting_guide_rl)

public val Activity.handwriting_guide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_guide_rl

public val Fragment.handwriting_guide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_guide_rl

private val AndroidExtensionsBase.handwriting_unused_icon: ImageView
    get() = findViewByIdCached(this, R.id.handwriting_unused_icon)

public val Activity.handwriting_unused_icon: ImageView
    get() = (this as AndroidExtensionsBase).handwriting_unused_icon

public val Fragment.handwriting_unused_icon: ImageView
    get() = (this as AndroidExtensionsBase).handwriting_unused_icon

private val AndroidExtensionsBase.handwriting_confirm_btn: TextView
    get() = findViewByIdCached(this, R.id.handwriting_confirm_btn)

public val Activity.handwriting_confirm_btn: TextView
    get() = (this as AndroidExtensionsBase).handwriting_confirm_btn

public val Fragment.handwriting_confirm_btn: TextView
    get() = (this as AndroidExtensionsBase).handwriting_confirm_btn
