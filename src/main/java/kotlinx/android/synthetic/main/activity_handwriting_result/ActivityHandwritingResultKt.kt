/*
 * Typed accessors for the handwriting result screen's views, usable from an Activity or a
 * Fragment. Each view id gets three getters: a private one on AndroidExtensionsBase, and public
 * ones on Activity and Fragment. All three hand the receiver, together with the resource id, to
 * findViewByIdCached. The public getters work only when the Activity or Fragment also implements
 * AndroidExtensionsBase. The sibling view package exposes the same ids for plain View receivers.
 */
package kotlinx.android.synthetic.main.activity_handwriting_result

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already typed as AndroidExtensionsBase, so no cast is needed; it is passed both
 * as the call receiver and as the first argument.
 */
private val AndroidExtensionsBase.handwriting_result_top_bar: RelativeLayout
	get() {
		return this.findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_top_bar)
	}

val Activity.handwriting_result_top_bar: RelativeLayout
	get() {
		// This is an unchecked cast. An Activity that does not implement AndroidExtensionsBase
		// throws ClassCastException here on the first read; the getter does not return null.
		val base = this as AndroidExtensionsBase
		// The same object goes in twice, as receiver and as argument, mirroring the private getter
		// above so that both routes resolve the id identically.
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_top_bar)
	}

val Fragment.handwriting_result_top_bar: RelativeLayout
	get() {
		// The Fragment itself, not its host Activity, must implement AndroidExtensionsBase, or
		// this cast throws ClassCastException.
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_top_bar)
	}

/**
 * The three-getter pattern repeats for the finish button id. Any change to how lookup works has to
 * be made in every copy, or Activity and Fragment callers will diverge.
 */
private val AndroidExtensionsBase.handwriting_result_finish_btn: ImageView
	get() {
		return this.findViewByIdCached<ImageView>(this, R.id.handwriting_result_finish_btn)
	}

val Activity.handwriting_result_finish_btn: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_finish_btn)
	}

val Fragment.handwriting_result_finish_btn: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_finish_btn)
	}

private val AndroidExtensionsBase.handwriting_result_text: TextView
	get() {
		return this.findViewByIdCached<TextView>(this, R.id.handwriting_result_text)
	}

/**
 * This getter is typed as TextView, so the view registered under handwriting_result_text must be a
 * TextView or one of its subclasses.
 */
val Activity.handwriting_result_text: TextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<TextView>(base, R.id.handwriting_result_text)
	}

val Fragment.handwriting_result_text: TextView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<TextView>(base, R.id.handwriting_result_text)
	}

/**
 * This id lacks the handwriting_result prefix but is resolved the same way as the others, through
 * R.id.page_preview_bottom_ll.
 */
private val AndroidExtensionsBase.page_preview_bottom_ll: LinearLayout
	get() {
		return this.findViewByIdCached<LinearLayout>(this, R.id.page_preview_bottom_ll)
	}

val Activity.page_preview_bottom_ll: LinearLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<LinearLayout>(base, R.id.page_preview_bottom_ll)
	}

val Fragment.page_preview_bottom_ll: LinearLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<LinearLayout>(base, R.id.page_preview_bottom_ll)
	}

/**
 * The copy container and its icon have separate ids, so listeners or state can be attached to the
 * container and the image independently.
 */
private val AndroidExtensionsBase.handwriting_result_copy_rl: RelativeLayout
	get() {
		return this.findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_copy_rl)
	}

val Activity.handwriting_result_copy_rl: RelativeLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_copy_rl)
	}

val Fragment.handwriting_result_copy_rl: RelativeLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_copy_rl)
	}

private val AndroidExtensionsBase.handwriting_result_copy_img: ImageView
	get() {
		return this.findViewByIdCached<ImageView>(this, R.id.handwriting_result_copy_img)
	}

val Activity.handwriting_result_copy_img: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_copy_img)
	}

val Fragment.handwriting_result_copy_img: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_copy_img)
	}

/**
 * The share container and its icon follow the same split as the copy pair above.
 */
private val AndroidExtensionsBase.handwriting_result_share_rl: RelativeLayout
	get() {
		return this.findViewByIdCached<RelativeLayout>(this, R.id.handwriting_result_share_rl)
	}

val Activity.handwriting_result_share_rl: RelativeLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_share_rl)
	}

val Fragment.handwriting_result_share_rl: RelativeLayout
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<RelativeLayout>(base, R.id.handwriting_result_share_rl)
	}

private val AndroidExtensionsBase.handwriting_result_share_img: ImageView
	get() {
		return this.findViewByIdCached<ImageView>(this, R.id.handwriting_result_share_img)
	}

val Activity.handwriting_result_share_img: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_share_img)
	}

/**
 * Like every Fragment getter here, this depends only on the cast and the id. Nothing checks
 * whether the Fragment's view exists yet, so what happens before view creation is up to
 * findViewByIdCached.
 */
val Fragment.handwriting_result_share_img: ImageView
	get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached<ImageView>(base, R.id.handwriting_result_share_img)
	}
