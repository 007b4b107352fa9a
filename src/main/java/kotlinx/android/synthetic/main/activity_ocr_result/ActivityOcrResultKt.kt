/*
 * Gives Activity and Fragment receivers typed access to the OCR result screen's views, each lookup
 * going through findViewByIdCached with the receiver passed as the owner argument. Every public
 * getter first casts its receiver to AndroidExtensionsBase, so the Activity or Fragment must be of
 * that type or the first access throws ClassCastException. Each id comes as a triple: a private
 * getter on AndroidExtensionsBase that needs no cast, then Activity and Fragment getters. The
 * public getters repeat the call inline and do not go through the private ones.
 */
package kotlinx.android.synthetic.main.activity_ocr_result

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already an AndroidExtensionsBase, so this same object serves as both the lookup
 * target and the owner argument.
 */
private val AndroidExtensionsBase.handwriting_result_top_bar
    inline get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_top_bar)

/**
 * Because the getter is inline, the cast and the lookup are expanded at each call site, and any
 * ClassCastException surfaces there.
 */
public val Activity.handwriting_result_top_bar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_top_bar)
    
/**
 * The Fragment variant passes the Fragment itself, not its host Activity, as the owner argument.
 */
public val Fragment.handwriting_result_top_bar
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_top_bar)

private val AndroidExtensionsBase.handwriting_result_finish_btn
    inline get() = findViewByIdCached<ImageView>(this, R.id.handwriting_result_finish_btn)
    
public val Activity.handwriting_result_finish_btn
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_finish_btn)
    
public val Fragment.handwriting_result_finish_btn
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_finish_btn)

private val AndroidExtensionsBase.handwriting_result_text
    inline get() = findViewByIdCached<MediumBoldTextView>(this, R.id.handwriting_result_text)
    
public val Activity.handwriting_result_text
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.handwriting_result_text)
    
public val Fragment.handwriting_result_text
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.handwriting_result_text)

private val AndroidExtensionsBase.btn_ok
    inline get() = findViewByIdCached<MediumBoldTextView>(this, R.id.btn_ok)
    
public val Activity.btn_ok
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.btn_ok)
    
public val Fragment.btn_ok
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.btn_ok)

private val AndroidExtensionsBase.page_preview_bottom_ll
    inline get() = findViewByIdCached<LinearLayout>(this, R.id.page_preview_bottom_ll)
    
public val Activity.page_preview_bottom_ll
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.page_preview_bottom_ll)
    
public val Fragment.page_preview_bottom_ll
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<LinearLayout>(this, R.id.page_preview_bottom_ll)

/**
 * The copy and share controls each pair a RelativeLayout container with an ImageView. Every member
 * of a pair has its own id and is looked up separately.
 */
private val AndroidExtensionsBase.handwriting_result_copy_rl
    inline get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_copy_rl)
    
public val Activity.handwriting_result_copy_rl
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_copy_rl)
    
public val Fragment.handwriting_result_copy_rl
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_copy_rl)

private val AndroidExtensionsBase.handwriting_result_copy_img
    inline get() = findViewByIdCached<ImageView>(this, R.id.handwriting_result_copy_img)
    
public val Activity.handwriting_result_copy_img
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_copy_img)
    
public val Fragment.handwriting_result_copy_img
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_copy_img)

private val AndroidExtensionsBase.handwriting_result_share_rl
    inline get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_share_rl)
    
public val Activity.handwriting_result_share_rl
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_share_rl)
    
public val Fragment.handwriting_result_share_rl
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_share_rl)

/**
 * This closes the last triple. Its three getters pass the same resource id and differ only in the
 * receiver type and in whether a cast is needed.
 */
private val AndroidExtensionsBase.handwriting_result_share_img
    inline get() = findViewByIdCached<ImageView>(this, R.id.handwriting_result_share_img)
    
public val Activity.handwriting_result_share_img
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_share_img)
    
public val Fragment.handwriting_result_share_img
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.handwriting_result_share_img)
