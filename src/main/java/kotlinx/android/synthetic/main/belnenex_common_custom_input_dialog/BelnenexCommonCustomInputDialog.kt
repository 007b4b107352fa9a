/*
 * Extension properties on Activity and Fragment for the input dialog's views. Each public getter
 * casts its receiver to AndroidExtensionsBase and reads a private inline property, which passes
 * that base and an id to findViewByIdCached. The cast throws ClassCastException when the Activity
 * or Fragment does not implement AndroidExtensionsBase, so only hosts that do may use these
 * getters.
 */
package kotlinx.android.synthetic.main.belnenex_common_custom_input_dialog

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * title and message take their ids from the imported com.lihang.R. The other three ids are written
 * in full as com.meldenix.cloud.R because the bare name R points at com.lihang.
 */
private inline val AndroidExtensionsBase.title: TextView get() = findViewByIdCached(this, R.id.title)

public val Activity.title: TextView get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.message: TextView get() = findViewByIdCached(this, R.id.message)

public val Activity.message: TextView get() = (this as AndroidExtensionsBase).message

public val Fragment.message: TextView get() = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.belnenex_pincode: EditText
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.belnenex_pincode)

public val Activity.belnenex_pincode: EditText get() = (this as AndroidExtensionsBase).belnenex_pincode

public val Fragment.belnenex_pincode: EditText get() = (this as AndroidExtensionsBase).belnenex_pincode

private inline val AndroidExtensionsBase.button_no: TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.button_no)

public val Activity.button_no: TextView get() = (this as AndroidExtensionsBase).button_no

public val Fragment.button_no: TextView get() = (this as AndroidExtensionsBase).button_no

private inline val AndroidExtensionsBase.button_yes: TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.button_yes)

public val Activity.button_yes: TextView get() = (this as AndroidExtensionsBase).button_yes

public val Fragment.button_yes: TextView get() = (this as AndroidExtensionsBase).button_yes
