/*
 * Gives Activity and Fragment the same three view properties as the View-scoped variants, but each
 * read goes through AndroidExtensionsBase.findViewByIdCached, keyed by the resource id. Each
 * public getter casts its receiver to AndroidExtensionsBase and calls a private inline getter of
 * the same name, which makes the lookup. The receiver must implement that interface, or the cast
 * throws ClassCastException on the first access of any property here.
 */
package kotlinx.android.synthetic.main.starry_layout_no_meeting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups go through the AndroidExtensionsBase the Activity or Fragment implements.
private inline val AndroidExtensionsBase.starry_no_data_cl: ConstraintLayout
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.starry_no_data_cl)

public val Activity.starry_no_data_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).starry_no_data_cl

/**
 * For a Fragment, the Fragment itself, not its host Activity, is passed to findViewByIdCached as
 * the owner of the lookup.
 */
public val Fragment.starry_no_data_cl: ConstraintLayout
    get() = (this as AndroidExtensionsBase).starry_no_data_cl

private inline val AndroidExtensionsBase.nodata_iv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.nodata_iv)

public val Activity.nodata_iv: ImageView
    get() = (this as AndroidExtensionsBase).nodata_iv

public val Fragment.nodata_iv: ImageView
    get() = (this as AndroidExtensionsBase).nodata_iv

private inline val AndroidExtensionsBase.nodata_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.nodata_tv)

public val Activity.nodata_tv: TextView
    get() = (this as AndroidExtensionsBase).nodata_tv

public val Fragment.nodata_tv: TextView
    get() = (this as AndroidExtensionsBase).nodata_tv
