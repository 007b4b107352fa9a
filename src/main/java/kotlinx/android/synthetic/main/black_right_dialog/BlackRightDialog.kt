/*
 * Gives an Activity or Fragment typed access to the views of the black_right_dialog layout. Each
 * public getter casts its receiver to AndroidExtensionsBase and runs an inlined private getter,
 * which passes that receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.black_right_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.img: ImageView
    get() = (this as AndroidExtensionsBase).img

public val Fragment.img: ImageView
    get() = (this as AndroidExtensionsBase).img

/**
 * Uses com.lihang.R's id, while img uses com.meldenix.cloud.R.
 */
private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached<TextView>(this, com.lihang.R.id.title)

public val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title
