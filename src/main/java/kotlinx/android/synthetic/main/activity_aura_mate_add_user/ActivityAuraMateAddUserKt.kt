/*
 * Exposes the add-user screen's search input, search button, search title and result list as typed
 * Activity and Fragment properties. Every public getter casts its receiver to
 * AndroidExtensionsBase, so the host class must implement it or the first access throws
 * ClassCastException. The private twin then hands that receiver and the view id to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_add_user

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.et_add_user_edt: EditText
    get() = findViewByIdCached<EditText>(this, R.id.et_add_user_edt)

val Activity.et_add_user_edt: EditText
    get() = (this as AndroidExtensionsBase).et_add_user_edt

val Fragment.et_add_user_edt: EditText
    get() = (this as AndroidExtensionsBase).et_add_user_edt

private val AndroidExtensionsBase.et_add_user_search_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_add_user_search_btn)

val Activity.et_add_user_search_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_add_user_search_btn

val Fragment.et_add_user_search_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_add_user_search_btn

private val AndroidExtensionsBase.search_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.search_title)

val Activity.search_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).search_title

val Fragment.search_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).search_title

/**
 * The RecyclerView is returned as it is; its adapter and layout manager are not set here.
 */
private val AndroidExtensionsBase.et_add_recyclerView: RecyclerView
    get() = findViewByIdCached<RecyclerView>(this, R.id.et_add_recyclerView)

val Activity.et_add_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).et_add_recyclerView

/**
 * This casts the Fragment itself, not its host activity, so the fragment must implement
 * AndroidExtensionsBase.
 */
val Fragment.et_add_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).et_add_recyclerView
