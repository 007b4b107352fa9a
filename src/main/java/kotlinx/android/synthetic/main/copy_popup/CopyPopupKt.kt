/*
 * Lets an Activity or Fragment reach the widgets of the copy popup layout as typed properties: two
 * top bars, back and dismiss buttons, a title, the handwriting result text with its container and
 * copy controls, a bottom row and an empty view. Each id gets three getters: a private one on
 * AndroidExtensionsBase and public ones on Activity and Fragment. The public getters cast the host
 * to AndroidExtensionsBase and call findViewByIdCached with that host and the id. Nothing here
 * inflates the layout or checks that it is shown.
 */
package kotlinx.android.synthetic.main.copy_popup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Every id in this file comes from the imported com.meldenix.cloud.R. A view that moves into another R
 * class needs its reference changed here too.
 */
private val AndroidExtensionsBase.copy_top_rl: RelativeLayout
      inline get() = findViewByIdCached<RelativeLayout>(this, R.id.copy_top_rl)

inline val Activity.copy_top_rl: RelativeLayout
      get() {
        // A host class that lacks AndroidExtensionsBase makes this cast throw ClassCastException
        // on the first read of any property in this file.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.copy_top_rl)
      }

inline val Fragment.copy_top_rl: RelativeLayout
      get() {
        // For a Fragment, the fragment object itself, not its activity, is cast and passed as the
        // lookup base.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.copy_top_rl)
      }

private val AndroidExtensionsBase.back_btn: ImageView
      inline get() = findViewByIdCached<ImageView>(this, R.id.back_btn)

inline val Activity.back_btn: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.back_btn)
      }

inline val Fragment.back_btn: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.back_btn)
      }

private val AndroidExtensionsBase.copy_empty: View
      /**
       * Typed as plain View, so callers get only View members such as visibility, and any widget
       * class the layout uses under copy_empty passes the cast.
       */
      inline get() = findViewByIdCached<View>(this, R.id.copy_empty)

inline val Activity.copy_empty: View
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.copy_empty)
      }

inline val Fragment.copy_empty: View
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.copy_empty)
      }

private val AndroidExtensionsBase.handwriting_result_ll: LinearLayout
      /**
       * This getter uses LinearLayout while the copy row uses RelativeLayout. Each generic type
       * must match its layout tag, or using the result throws ClassCastException.
       */
      inline get() = findViewByIdCached<LinearLayout>(this, R.id.handwriting_result_ll)

inline val Activity.handwriting_result_ll: LinearLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.handwriting_result_ll)
      }

inline val Fragment.handwriting_result_ll: LinearLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.handwriting_result_ll)
      }

private val AndroidExtensionsBase.result_top_bar: RelativeLayout
      inline get() = findViewByIdCached<RelativeLayout>(this, R.id.result_top_bar)

inline val Activity.result_top_bar: RelativeLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.result_top_bar)
      }

inline val Fragment.result_top_bar: RelativeLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.result_top_bar)
      }

private val AndroidExtensionsBase.preview_camera_title: TextView
      inline get() = findViewByIdCached<TextView>(this, R.id.preview_camera_title)

inline val Activity.preview_camera_title: TextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.preview_camera_title)
      }

inline val Fragment.preview_camera_title: TextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.preview_camera_title)
      }

private val AndroidExtensionsBase.dialog_dismiss_btn: ImageView
      inline get() = findViewByIdCached<ImageView>(this, R.id.dialog_dismiss_btn)

/**
 * Each getter is inline, so every access repeats the lookup call at its call site; a caller that
 * uses a widget several times can keep it in a local.
 */
inline val Activity.dialog_dismiss_btn: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.dialog_dismiss_btn)
      }

inline val Fragment.dialog_dismiss_btn: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.dialog_dismiss_btn)
      }

private val AndroidExtensionsBase.handwriting_result_text: TextView
      inline get() = findViewByIdCached<TextView>(this, R.id.handwriting_result_text)

inline val Activity.handwriting_result_text: TextView
      get() {
        val base = this as AndroidExtensionsBase
        // Returns a TextView whose text callers can read or set. The view under
        // handwriting_result_text must be a TextView or a subclass such as EditText.
        return base.findViewByIdCached<TextView>(base, R.id.handwriting_result_text)
      }

inline val Fragment.handwriting_result_text: TextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.handwriting_result_text)
      }

private val AndroidExtensionsBase.result_bottom_ll: LinearLayout
      inline get() = findViewByIdCached<LinearLayout>(this, R.id.result_bottom_ll)

inline val Activity.result_bottom_ll: LinearLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.result_bottom_ll)
      }

inline val Fragment.result_bottom_ll: LinearLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.result_bottom_ll)
      }

private val AndroidExtensionsBase.handwriting_result_copy_rl: RelativeLayout
      inline get() = findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_copy_rl)

inline val Activity.handwriting_result_copy_rl: RelativeLayout
      get() {
        val base = this as AndroidExtensionsBase
        // handwriting_result_copy_rl and handwriting_result_copy_img are looked up independently.
        // Neither getter derives one view from the other, so each id must exist in the host's
        // layout.
        return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_copy_rl)
      }

inline val Fragment.handwriting_result_copy_rl: RelativeLayout
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_copy_rl)
      }

private val AndroidExtensionsBase.handwriting_result_copy_img: ImageView
      inline get() = findViewByIdCached<ImageView>(this, R.id.handwriting_result_copy_img)

inline val Activity.handwriting_result_copy_img: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_copy_img)
      }

inline val Fragment.handwriting_result_copy_img: ImageView
      get() {
        val base = this as AndroidExtensionsBase
        // This is the last id in the file. Adding a view means adding all three getters with the
        // same id and type, since each getter repeats the id rather than sharing one.
        return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_copy_img)
      }
