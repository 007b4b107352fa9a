/*
 * Gives Activities and Fragments typed access to the no-network banner and its tip and refresh
 * texts. Each public property casts its receiver to AndroidExtensionsBase. It then delegates to
 * one private inline property per id, which calls findViewByIdCached so that later reads can reuse
 * an earlier lookup.
 */
package kotlinx.android.synthetic.main.starry_no_network_layout

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups through the owner's view cache
private inline val AndroidExtensionsBase.starry_no_network: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_no_network)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such owners may read these properties.
 */
public val Activity.starry_no_network: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_no_network

public val Fragment.starry_no_network: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_no_network

private inline val AndroidExtensionsBase.tv_tip: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_tip)

public val Activity.tv_tip: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tip

public val Fragment.tv_tip: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_tip

private inline val AndroidExtensionsBase.tv_click_refresh: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_click_refresh)

public val Activity.tv_click_refresh: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_click_refresh

public val Fragment.tv_click_refresh: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_click_refresh
