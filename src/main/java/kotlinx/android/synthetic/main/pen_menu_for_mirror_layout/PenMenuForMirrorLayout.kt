/*
 * Exposes the pen menu's widgets as properties on both Activity and Fragment, with each pair
 * reading the same id. Every getter casts the receiver to AndroidExtensionsBase and passes itself,
 * with the id, to findViewByIdCached. Only receivers that implement that interface can use these
 * properties; others throw ClassCastException at the first read. The declared types are non-null,
 * so callers use the results without null checks.
 */
package kotlinx.android.synthetic.main.pen_menu_for_mirror_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

@Suppress("UNCHECKED_CAST")
inline val Activity.pen_layout: LinearLayoutCompat get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pen_layout)

/**
 * Passing this lets the same findViewByIdCached call serve a Fragment or an Activity. The cast
 * applies to the Fragment itself, so its host Activity implementing AndroidExtensionsBase is not
 * enough.
 */
@Suppress("UNCHECKED_CAST")
inline val Fragment.pen_layout: LinearLayoutCompat get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pen_layout)

@Suppress("UNCHECKED_CAST")
inline val Activity.pen_iv: ImageView get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pen_iv)

@Suppress("UNCHECKED_CAST")
inline val Fragment.pen_iv: ImageView get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pen_iv)

@Suppress("UNCHECKED_CAST")
inline val Activity.select_layout: LinearLayoutCompat get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.select_layout)

@Suppress("UNCHECKED_CAST")
inline val Fragment.select_layout: LinearLayoutCompat get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.select_layout)

@Suppress("UNCHECKED_CAST")
inline val Activity.color_layout: RadioGroup get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.color_layout)

@Suppress("UNCHECKED_CAST")
inline val Fragment.color_layout: RadioGroup get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.color_layout)

@Suppress("UNCHECKED_CAST")
inline val Activity.black: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.black)

@Suppress("UNCHECKED_CAST")
inline val Fragment.black: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.black)

@Suppress("UNCHECKED_CAST")
inline val Activity.white: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.white)

@Suppress("UNCHECKED_CAST")
inline val Fragment.white: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.white)

@Suppress("UNCHECKED_CAST")
inline val Activity.red: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.red)

@Suppress("UNCHECKED_CAST")
inline val Fragment.red: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.red)

@Suppress("UNCHECKED_CAST")
inline val Activity.green: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.green)

@Suppress("UNCHECKED_CAST")
inline val Fragment.green: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.green)

@Suppress("UNCHECKED_CAST")
inline val Activity.yello: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.yello)

@Suppress("UNCHECKED_CAST")
inline val Fragment.yello: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.yello)

@Suppress("UNCHECKED_CAST")
inline val Activity.cblue: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cblue)

@Suppress("UNCHECKED_CAST")
inline val Fragment.cblue: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cblue)

@Suppress("UNCHECKED_CAST")
inline val Activity.blue: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blue)

@Suppress("UNCHECKED_CAST")
inline val Fragment.blue: RadioButton get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blue)
