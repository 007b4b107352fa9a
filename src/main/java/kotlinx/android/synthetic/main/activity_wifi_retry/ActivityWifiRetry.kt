/*
 * Gives Activity and Fragment receivers property access to the retry layout's widgets. Each public
 * property casts its receiver to AndroidExtensionsBase and delegates to a private inline accessor,
 * which passes the matching resource id to findViewByIdCached. A receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.activity_wifi_retry

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into the Activity and Fragment getters and cannot
 * be seen outside the file; the type argument sets the widget type that is returned.
 */
private inline val AndroidExtensionsBase.wifi_retry_top_bar: View
  get() = findViewByIdCached<View>(this, R.id.wifi_retry_top_bar)

/**
 * This shares its name with the private property, but after the cast the call resolves to the
 * AndroidExtensionsBase receiver version, so the getter does not call itself.
 */
public val Activity.wifi_retry_top_bar: View
  get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

public val Fragment.wifi_retry_top_bar: View
  get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

private inline val AndroidExtensionsBase.wifi_retry_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.wifi_retry_img)

public val Activity.wifi_retry_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_retry_img

public val Fragment.wifi_retry_img: ImageView
  get() = (this as AndroidExtensionsBase).wifi_retry_img

private inline val AndroidExtensionsBase.retry_text_1: TextView
  get() = findViewByIdCached<TextView>(this, R.id.retry_text_1)

public val Activity.retry_text_1: TextView
  get() = (this as AndroidExtensionsBase).retry_text_1

public val Fragment.retry_text_1: TextView
  get() = (this as AndroidExtensionsBase).retry_text_1

private inline val AndroidExtensionsBase.retry_text_2: TextView
  get() = findViewByIdCached<TextView>(this, R.id.retry_text_2)

public val Activity.retry_text_2: TextView
  get() = (this as AndroidExtensionsBase).retry_text_2

public val Fragment.retry_text_2: TextView
  get() = (this as AndroidExtensionsBase).retry_text_2

private inline val AndroidExtensionsBase.retry_text_3: TextView
  get() = findViewByIdCached<TextView>(this, R.id.retry_text_3)

public val Activity.retry_text_3: TextView
  get() = (this as AndroidExtensionsBase).retry_text_3

public val Fragment.retry_text_3: TextView
  get() = (this as AndroidExtensionsBase).retry_text_3

private inline val AndroidExtensionsBase.wifi_retry_question_to_call_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.wifi_retry_question_to_call_tv)

public val Activity.wifi_retry_question_to_call_tv: TextView
  get() = (this as AndroidExtensionsBase).wifi_retry_question_to_call_tv

public val Fragment.wifi_retry_question_to_call_tv: TextView
  get() = (this as AndroidExtensionsBase).wifi_retry_question_to_call_tv

/**
 * The button is typed TextView, so the view with this id must be a TextView or one of its
 * subclasses.
 */
private inline val AndroidExtensionsBase.wifi_retry_btn: TextView
  get() = findViewByIdCached<TextView>(this, R.id.wifi_retry_btn)

public val Activity.wifi_retry_btn: TextView
  get() = (this as AndroidExtensionsBase).wifi_retry_btn

public val Fragment.wifi_retry_btn: TextView
  get() = (this as AndroidExtensionsBase).wifi_retry_btn
