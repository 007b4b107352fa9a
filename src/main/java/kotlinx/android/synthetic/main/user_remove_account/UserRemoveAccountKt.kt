/*
 * Lets activities and fragments reach next_setp_btn_ll and next_setp_btn from the remove-account
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and reuses a private
 * inline getter that calls findViewByIdCached, so the receiver must implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.user_remove_account

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.next_setp_btn_ll: LinearLayout
 get(){
    return findViewByIdCached(this,R.id.next_setp_btn_ll)
 }

val Activity.next_setp_btn_ll: LinearLayout
 get(){
    return (this as AndroidExtensionsBase).next_setp_btn_ll
 }

val Fragment.next_setp_btn_ll: LinearLayout
 get(){
    return (this as AndroidExtensionsBase).next_setp_btn_ll
 }

/**
 * The view with this id must be a MediumBoldTextView, to match the declared type.
 */
private inline val AndroidExtensionsBase.next_setp_btn: MediumBoldTextView
 get(){
    return findViewByIdCached(this,R.id.next_setp_btn)
 }

val Activity.next_setp_btn: MediumBoldTextView
 get(){
    return (this as AndroidExtensionsBase).next_setp_btn
 }

val Fragment.next_setp_btn: MediumBoldTextView
 get(){
    return (this as AndroidExtensionsBase).next_setp_btn
 }
