/*
 * Exposes the starry_menu_delete_rl and belnenex_paint_switch views as properties on any Activity
 * or Fragment. Each public property goes through a private AndroidExtensionsBase accessor, which
 * calls findViewByIdCached with the receiver and the view's R.id.
 */
package kotlinx.android.synthetic.main.belnenex_open_paint_fragment

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.view.SwitchView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.starry_menu_delete_rl: RelativeLayout?
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_menu_delete_rl)
/**
 * The receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException on
 * first read. The result is nullable, so callers must handle a missing view.
 */
val Activity.starry_menu_delete_rl: RelativeLayout?
    get() = (this as AndroidExtensionsBase).starry_menu_delete_rl
val Fragment.starry_menu_delete_rl: RelativeLayout?
    get() = (this as AndroidExtensionsBase).starry_menu_delete_rl
private inline val AndroidExtensionsBase.belnenex_paint_switch: SwitchView?
    get() = findViewByIdCached<SwitchView>(this, R.id.belnenex_paint_switch)
val Activity.belnenex_paint_switch: SwitchView?
    get() = (this as AndroidExtensionsBase).belnenex_paint_switch
val Fragment.belnenex_paint_switch: SwitchView?
    get() = (this as AndroidExtensionsBase).belnenex_paint_switch
