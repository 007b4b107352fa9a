/*
 * Gives Activity and Fragment typed access to the file browser top bar: a back button, a title, a
 * more button, a scan button, an add-file icon and a frame named red_pont_fl. Each public getter
 * resolves its widget through findViewByIdCached on the receiver seen as AndroidExtensionsBase,
 * and each matches a private AndroidExtensionsBase getter that carries the same id.
 */
package kotlinx.android.synthetic.main.file_browser_layout_top_bar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.user_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

/**
 * Casts to AndroidExtensionsBase, so an Activity without it fails with ClassCastException on first
 * access. Every id in this file comes from com.meldenix.cloud.R.
 */
val Activity.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.user_back_btn) }

/**
 * The Fragment form needs the Fragment itself to implement AndroidExtensionsBase; the cast is made
 * on every read, not once.
 */
val Fragment.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.user_back_btn) }

private val AndroidExtensionsBase.user_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.user_title)

val Activity.user_title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.user_title) }

val Fragment.user_title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.user_title) }

private val AndroidExtensionsBase.user_more_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_more_btn)

/**
 * Widget types are not checked at compile time: if the layout puts a non-ImageView under this id,
 * the read throws ClassCastException.
 */
val Activity.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.user_more_btn) }

val Fragment.user_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.user_more_btn) }

private val AndroidExtensionsBase.scan_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.scan_btn)

val Activity.scan_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.scan_btn) }

val Fragment.scan_btn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.scan_btn) }

private val AndroidExtensionsBase.add_file_iv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.add_file_iv)

val Activity.add_file_iv: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.add_file_iv) }

val Fragment.add_file_iv: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<ImageView>(it, R.id.add_file_iv) }

/**
 * red_pont_fl is the only FrameLayout in this file, so code that treats it as an ImageView like
 * its neighbours will not compile.
 */
private val AndroidExtensionsBase.red_pont_fl: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.red_pont_fl)

val Activity.red_pont_fl: FrameLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<FrameLayout>(it, R.id.red_pont_fl) }

/**
 * Last getter of the file; adding a widget means repeating the private, Activity and Fragment trio
 * with one id.
 */
val Fragment.red_pont_fl: FrameLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<FrameLayout>(it, R.id.red_pont_fl) }
