/*
 * Gives Activity and Fragment receivers typed access to four views of the item_aura_home_popup
 * layout. Each id has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached, plus two public getters. These cast the receiver to that base type and
 * forward to the private getter, so the lookup for each id is written once.
 */
package kotlinx.android.synthetic.main.item_aura_home_popup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.aura_home_popup_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_popup_rl)

public val Activity.aura_home_popup_rl
    get() = (this as AndroidExtensionsBase).aura_home_popup_rl

/**
 * The Fragment itself must implement AndroidExtensionsBase, or this cast fails at runtime with
 * ClassCastException.
 */
public val Fragment.aura_home_popup_rl
    get() = (this as AndroidExtensionsBase).aura_home_popup_rl

private inline val AndroidExtensionsBase.aura_home_popup_right
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_popup_right)

public val Activity.aura_home_popup_right
    get() = (this as AndroidExtensionsBase).aura_home_popup_right

public val Fragment.aura_home_popup_right
    get() = (this as AndroidExtensionsBase).aura_home_popup_right

/**
 * Looked up as a plain View, so callers get no widget-specific API for this id.
 */
private inline val AndroidExtensionsBase.new_file_tip
    get() = findViewByIdCached<View>(this, R.id.new_file_tip)

public val Activity.new_file_tip
    get() = (this as AndroidExtensionsBase).new_file_tip

public val Fragment.new_file_tip
    get() = (this as AndroidExtensionsBase).new_file_tip

private inline val AndroidExtensionsBase.aura_home_popup_name
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.aura_home_popup_name)

public val Activity.aura_home_popup_name
    get() = (this as AndroidExtensionsBase).aura_home_popup_name

public val Fragment.aura_home_popup_name
    get() = (this as AndroidExtensionsBase).aura_home_popup_name
