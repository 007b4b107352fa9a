/*
 * Gives Activities and Fragments typed access to activity_wifi_check views. Each public getter
 * casts its receiver to AndroidExtensionsBase and hands off to a private inline accessor, which
 * calls findViewByIdCached with the owner and the R.id value. A receiver that does not implement
 * that type throws ClassCastException on the first read. The Activity and Fragment versions of
 * each name return the same id and type.
 */
package kotlinx.android.synthetic.main.activity_wifi_check

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's cache
private inline val AndroidExtensionsBase.wifi_retry_top_bar
    get() = findViewByIdCached<View>(this, R.id.wifi_retry_top_bar)
/**
 * Unlike the other properties here, this one is typed as plain View, so the caller must cast to
 * reach any layout-specific members.
 */
val Activity.wifi_retry_top_bar
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar
val Fragment.wifi_retry_top_bar
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar
private inline val AndroidExtensionsBase.wifi_retry_img
    get() = findViewByIdCached<ImageView>(this, R.id.wifi_retry_img)
val Activity.wifi_retry_img
    get() = (this as AndroidExtensionsBase).wifi_retry_img
val Fragment.wifi_retry_img
    get() = (this as AndroidExtensionsBase).wifi_retry_img
/**
 * retry_text_1, retry_text_2 and retry_text_3 are three separate TextView ids, each resolved on
 * its own, so renaming one in the layout must be matched here.
 */
private inline val AndroidExtensionsBase.retry_text_1
    get() = findViewByIdCached<TextView>(this, R.id.retry_text_1)
val Activity.retry_text_1
    get() = (this as AndroidExtensionsBase).retry_text_1
val Fragment.retry_text_1
    get() = (this as AndroidExtensionsBase).retry_text_1
private inline val AndroidExtensionsBase.retry_text_2
    get() = findViewByIdCached<TextView>(this, R.id.retry_text_2)
val Activity.retry_text_2
    get() = (this as AndroidExtensionsBase).retry_text_2
val Fragment.retry_text_2
    get() = (this as AndroidExtensionsBase).retry_text_2
private inline val AndroidExtensionsBase.retry_text_3
    get() = findViewByIdCached<TextView>(this, R.id.retry_text_3)
val Activity.retry_text_3
    get() = (this as AndroidExtensionsBase).retry_text_3
val Fragment.retry_text_3
    get() = (this as AndroidExtensionsBase).retry_text_3
private inline val AndroidExtensionsBase.wifi_retry_question_to_call_tv
    get() = findViewByIdCached<TextView>(this, R.id.wifi_retry_question_to_call_tv)
val Activity.wifi_retry_question_to_call_tv
    get() = (this as AndroidExtensionsBase).wifi_retry_question_to_call_tv
val Fragment.wifi_retry_question_to_call_tv
    get() = (this as AndroidExtensionsBase).wifi_retry_question_to_call_tv
