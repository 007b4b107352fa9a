/*
 * Provides the message text and the btn_i_konw button of the dialog_aura_mate_updating layout as
 * Activity and Fragment properties. Each getter casts its receiver to AndroidExtensionsBase and
 * calls findViewByIdCached with that object and the id. Reading either property from a host that
 * does not implement the interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_updating

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * message comes from com.lihang.R, but btn_i_konw comes from com.meldenix.cloud.R, so both qualifiers
 * matter.
 */
private inline val AndroidExtensionsBase.message: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.message)

public inline val Activity.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

public inline val Fragment.message: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
  }

private inline val AndroidExtensionsBase.btn_i_konw: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.btn_i_konw)

/**
 * The lookup depends only on R.id.btn_i_konw, not on the property name. If the property is
 * renamed, the id reference must still match the resource name.
 */
public inline val Activity.btn_i_konw: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.btn_i_konw)
  }

public inline val Fragment.btn_i_konw: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.btn_i_konw)
  }
