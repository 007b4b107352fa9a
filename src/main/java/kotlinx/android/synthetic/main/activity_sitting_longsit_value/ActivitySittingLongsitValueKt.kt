/*
 * Exposes three views of the long-sit value layout as extension properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and runs the private
 * inline getter, whose body is inlined there and passes the id to findViewByIdCached. The receiver
 * must therefore implement that interface.
 */
package kotlinx.android.synthetic.main.activity_sitting_longsit_value

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * 辅助android Activity, fragment中自动生成的视图引用
 * Activity 和 Fragment 会被当作 AndroidExtensionsBase，视图通过 findViewByIdCached 缓存查找。
 */
private inline val AndroidExtensionsBase.sitting_device_name_edt: EditText
  get() = findViewByIdCached(this, R.id.sitting_device_name_edt)

/**
 * Throws ClassCastException before any lookup if the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.sitting_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).sitting_device_name_edt

/**
 * The same cast rule holds here: the Fragment must implement AndroidExtensionsBase.
 */
public val Fragment.sitting_device_name_edt: EditText
  get() = (this as AndroidExtensionsBase).sitting_device_name_edt

private inline val AndroidExtensionsBase.iv_del: ImageView
  get() = findViewByIdCached(this, R.id.iv_del)

public val Activity.iv_del: ImageView
  get() = (this as AndroidExtensionsBase).iv_del

public val Fragment.iv_del: ImageView
  get() = (this as AndroidExtensionsBase).iv_del

private inline val AndroidExtensionsBase.et_note_title_tv: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.et_note_title_tv)

public val Activity.et_note_title_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_note_title_tv

public val Fragment.et_note_title_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_note_title_tv
