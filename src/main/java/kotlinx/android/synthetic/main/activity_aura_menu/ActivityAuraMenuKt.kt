/*
 * Exposes three RelativeLayout views of the aura menu layout as properties of Activity and
 * Fragment. For each id, a private inline getter passes the receiver and the R.id constant to
 * findViewByIdCached, and two public getters cast their receiver to AndroidExtensionsBase and
 * delegate to that getter.
 */
package kotlinx.android.synthetic.main.activity_aura_menu

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.aura_menu_advice_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_menu_advice_rl)

/**
 * The Activity must also implement AndroidExtensionsBase; if it does not, this cast throws
 * ClassCastException before any lookup runs.
 */
public val Activity.aura_menu_advice_rl
    get() = (this as AndroidExtensionsBase).aura_menu_advice_rl

public val Fragment.aura_menu_advice_rl
    get() = (this as AndroidExtensionsBase).aura_menu_advice_rl

private inline val AndroidExtensionsBase.aura_menu_question_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_menu_question_rl)

public val Activity.aura_menu_question_rl
    get() = (this as AndroidExtensionsBase).aura_menu_question_rl

public val Fragment.aura_menu_question_rl
    get() = (this as AndroidExtensionsBase).aura_menu_question_rl

private inline val AndroidExtensionsBase.aura_menu_delete_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_menu_delete_rl)

public val Activity.aura_menu_delete_rl
    get() = (this as AndroidExtensionsBase).aura_menu_delete_rl

public val Fragment.aura_menu_delete_rl
    get() = (this as AndroidExtensionsBase).aura_menu_delete_rl
