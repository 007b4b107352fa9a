/*
 * Gives Activity and Fragment code typed properties for four views by id. Each view has three
 * properties. A private one on AndroidExtensionsBase does the lookup through findViewByIdCached.
 * Internal Activity and Fragment ones cast their receiver to AndroidExtensionsBase and read the
 * private one, so all three share one lookup path. Only the internal properties can be used
 * outside this file.
 */
package kotlinx.android.synthetic.main.activity_et_add_user

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passes the receiver itself as the first argument, so the lookup is bound to that
 * AndroidExtensionsBase instance.
 */
@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.et_add_user_edt: EditText
  get() = findViewByIdCached<android.widget.EditText>(this, R.id.et_add_user_edt)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase. An Activity that does not
 * throws ClassCastException on any read of this property.
 */
@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.et_add_user_edt: EditText
  get() = (this as AndroidExtensionsBase).et_add_user_edt

/**
 * Same precondition for a Fragment: it must implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.et_add_user_edt: EditText
  get() = (this as AndroidExtensionsBase).et_add_user_edt

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.et_add_user_search_btn: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_add_user_search_btn)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.et_add_user_search_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_add_user_search_btn

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.et_add_user_search_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_add_user_search_btn

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.et_search_divider: android.view.View
  get() = findViewByIdCached<android.view.View>(this, R.id.et_search_divider)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.et_search_divider: android.view.View
  get() = (this as AndroidExtensionsBase).et_search_divider

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.et_search_divider: android.view.View
  get() = (this as AndroidExtensionsBase).et_search_divider

@kotlin.Suppress("UNCHECKED_CAST")
private inline val AndroidExtensionsBase.et_add_recyclerView: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this, R.id.et_add_recyclerView)

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Activity.et_add_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).et_add_recyclerView

@kotlin.Suppress("UNCHECKED_CAST")
internal inline val Fragment.et_add_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).et_add_recyclerView
