/*
 * Gives Activities and Fragments typed access to the white top bar's back button and title. Each
 * public getter casts its receiver to AndroidExtensionsBase and then reads through a private
 * inline property. The cast throws ClassCastException if the receiver does not implement that
 * type.
 */
package kotlinx.android.synthetic.main.layout_normal_white_top_bar

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Looks up the id through findViewByIdCached, passing this base as the owner. Both public getters
 * below are expanded from this property.
 */
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.normal_back_btn)

val Activity.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

val Fragment.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

private inline val AndroidExtensionsBase.normal_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)

val Activity.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

val Fragment.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title
