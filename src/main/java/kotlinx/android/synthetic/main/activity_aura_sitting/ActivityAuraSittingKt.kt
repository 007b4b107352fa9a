/*
 * Extension properties for Activity and Fragment owners, one per child of the sitting layout. Each
 * resolves through a private AndroidExtensionsBase accessor that calls findViewByIdCached with the
 * owner and a resource id. The public Activity and Fragment getters only cast the receiver and
 * delegate, so both kinds of owner share one lookup path per id.
 */
package kotlinx.android.synthetic.main.activity_aura_sitting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView
import com.kanyun.kace.AndroidExtensionsBase

// Lookups go through the owner's view cache; Activity and Fragment owners must implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.normal_back_btn)

/**
 * The unchecked cast throws ClassCastException on first access if the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

public val Fragment.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * Because the private accessors are inline, each public getter has the findViewByIdCached call
 * copied into its own body rather than calling a separate getter.
 */
private inline val AndroidExtensionsBase.normal_title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.normal_title)

public val Activity.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

public val Fragment.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

private inline val AndroidExtensionsBase.switch_long_sitting: SwitchView
    get() = findViewByIdCached(this, R.id.switch_long_sitting)

public val Activity.switch_long_sitting: SwitchView
    get() = (this as AndroidExtensionsBase).switch_long_sitting

public val Fragment.switch_long_sitting: SwitchView
    get() = (this as AndroidExtensionsBase).switch_long_sitting

private inline val AndroidExtensionsBase.tv_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_tip)

public val Activity.tv_tip: TextView
    get() = (this as AndroidExtensionsBase).tv_tip

public val Fragment.tv_tip: TextView
    get() = (this as AndroidExtensionsBase).tv_tip

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view
