/*
 * Gives Activity and Fragment receivers typed access to the views of the top-bar layout. For each
 * id, a private AndroidExtensionsBase extension does the lookup through findViewByIdCached with an
 * explicit type argument. The public Activity and Fragment getters only cast their receiver and
 * delegate to that extension. A receiver must implement AndroidExtensionsBase, or every getter
 * here throws on the cast. The layout holds two parallel groups, a plain disconnect block and a
 * _front one, and each group has its own container, more button and text view.
 */
package kotlinx.android.synthetic.main.belnenex_layout_activity_top_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The type argument fixes the class the found view is returned as, so it must match the class of
 * the view declared under title_cl in the layout.
 */
private val AndroidExtensionsBase.title_cl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.title_cl)

/**
 * This cast is the precondition for every Activity getter in this file: an Activity that does not
 * implement AndroidExtensionsBase fails with ClassCastException on first access.
 */
public val Activity.title_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).title_cl

public val Fragment.title_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).title_cl

private val AndroidExtensionsBase.user_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

public val Activity.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

public val Fragment.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

/**
 * The id linearLayout2 is resolved exactly as named, so renaming it in the layout means renaming
 * this property and both public getters with it.
 */
private val AndroidExtensionsBase.linearLayout2: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.linearLayout2)

public val Activity.linearLayout2: LinearLayout
    get() = (this as AndroidExtensionsBase).linearLayout2

public val Fragment.linearLayout2: LinearLayout
    get() = (this as AndroidExtensionsBase).linearLayout2

private val AndroidExtensionsBase.belnenex_device_name_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.belnenex_device_name_tv)

public val Activity.belnenex_device_name_tv: TextView
    get() = (this as AndroidExtensionsBase).belnenex_device_name_tv

public val Fragment.belnenex_device_name_tv: TextView
    get() = (this as AndroidExtensionsBase).belnenex_device_name_tv

/**
 * belnenex_disconnect_cl and belnenex_disconnect_cl_front are separate ids with separate lookups.
 * Changing one never changes the other.
 */
private val AndroidExtensionsBase.belnenex_disconnect_cl:
        ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.belnenex_disconnect_cl)

public val Activity.belnenex_disconnect_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).belnenex_disconnect_cl

public val Fragment.belnenex_disconnect_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).belnenex_disconnect_cl

/**
 * user_more_btn belongs to the plain disconnect group, and user_more_btn_front is a separate id
 * with its own lookup.
 */
private val AndroidExtensionsBase.user_more_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_more_btn)

public val Activity.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn

public val Fragment.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn

private val AndroidExtensionsBase.duankai_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.duankai_tv)

public val Activity.duankai_tv: TextView
    get() = (this as AndroidExtensionsBase).duankai_tv

public val Fragment.duankai_tv: TextView
    get() = (this as AndroidExtensionsBase).duankai_tv

/**
 * This is the front variant of the disconnect container, and like every private getter here it is
 * reachable only through the Activity and Fragment getters below.
 */
private val AndroidExtensionsBase.belnenex_disconnect_cl_front:
        ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.belnenex_disconnect_cl_front)

public val Activity.belnenex_disconnect_cl_front: ConstraintLayout
    get() = (this as AndroidExtensionsBase).belnenex_disconnect_cl_front

public val Fragment.belnenex_disconnect_cl_front: ConstraintLayout
    get() = (this as AndroidExtensionsBase).belnenex_disconnect_cl_front

private val AndroidExtensionsBase.user_more_btn_front: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_more_btn_front)

public val Activity.user_more_btn_front: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn_front

public val Fragment.user_more_btn_front: ImageView
    get() = (this as AndroidExtensionsBase).user_more_btn_front

private val AndroidExtensionsBase.duankai_tv_front: TextView
    get() = findViewByIdCached<TextView>(this, R.id.duankai_tv_front)

public val Activity.duankai_tv_front: TextView
    get() = (this as AndroidExtensionsBase).duankai_tv_front

/**
 * Each Fragment getter resolves through the cast of the fragment to AndroidExtensionsBase, so the
 * same precondition as for the Activity getters applies.
 */
public val Fragment.duankai_tv_front: TextView
    get() = (this as AndroidExtensionsBase).duankai_tv_front
