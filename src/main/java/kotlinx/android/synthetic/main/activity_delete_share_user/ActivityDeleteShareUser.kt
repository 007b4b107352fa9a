/*
 * Gives Activities and Fragments typed properties for the delete-share-user screen's back button,
 * title, finish button and list. Each view has one private getter on AndroidExtensionsBase that
 * calls findViewByIdCached with the resource id. Two public getters cast the Activity or Fragment
 * to AndroidExtensionsBase and reuse that private getter. The receiver must therefore implement
 * AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_delete_share_user

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private getter is the only lookup path for this id, and both the Activity and the Fragment
 * versions below route through it.
 */
private val AndroidExtensionsBase.et_delete_share_user_back_btn: ImageView
        get() = findViewByIdCached(this, R.id.et_delete_share_user_back_btn)

public val Activity.et_delete_share_user_back_btn: ImageView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_back_btn

/**
 * The cast is applied to the Fragment itself, so the Fragment has the same precondition as the
 * Activity version. The declared type is a non-null ImageView.
 */
public val Fragment.et_delete_share_user_back_btn: ImageView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_back_btn

private val AndroidExtensionsBase.et_delete_share_user_title: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.et_delete_share_user_title)

public val Activity.et_delete_share_user_title: MediumBoldTextView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_title

public val Fragment.et_delete_share_user_title: MediumBoldTextView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_title

private val AndroidExtensionsBase.et_delete_share_user_finish_btn: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.et_delete_share_user_finish_btn)

public val Activity.et_delete_share_user_finish_btn: MediumBoldTextView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_finish_btn

public val Fragment.et_delete_share_user_finish_btn: MediumBoldTextView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_finish_btn

private val AndroidExtensionsBase.et_delete_share_user_recyclerView: RecyclerView
        get() = findViewByIdCached(this, R.id.et_delete_share_user_recyclerView)

public val Activity.et_delete_share_user_recyclerView: RecyclerView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_recyclerView

public val Fragment.et_delete_share_user_recyclerView: RecyclerView
        get() = (this as AndroidExtensionsBase).et_delete_share_user_recyclerView
