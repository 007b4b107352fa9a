/*
 * Exposes each view of one item layout as a typed property on Activity and Fragment receivers.
 * Every public getter casts its receiver to AndroidExtensionsBase and reads a private inline
 * getter, which hands that receiver and a resource id to findViewByIdCached. Because the private
 * getter is inline, its body is copied into both public getters. A receiver that does not
 * implement AndroidExtensionsBase fails the cast with ClassCastException on first access. Nothing
 * here checks whether the layout is inflated.
 */
package kotlinx.android.synthetic.main.item_aura_record_file

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.aura_home_popup_rl: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, R.id.aura_home_popup_rl)

public val Activity.aura_home_popup_rl: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).aura_home_popup_rl

/**
 * The Fragment itself is cast, not its root view, so the Fragment class must implement
 * AndroidExtensionsBase for this to work.
 */
public val Fragment.aura_home_popup_rl: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).aura_home_popup_rl

private inline val AndroidExtensionsBase.file_cb: android.widget.CheckBox
    get() = findViewByIdCached(this, R.id.file_cb)

public val Activity.file_cb: android.widget.CheckBox
    get() = (this as AndroidExtensionsBase).file_cb

public val Fragment.file_cb: android.widget.CheckBox
    get() = (this as AndroidExtensionsBase).file_cb

private inline val AndroidExtensionsBase.movie_iv: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.movie_iv)

public val Activity.movie_iv: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).movie_iv

public val Fragment.movie_iv: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).movie_iv

private inline val AndroidExtensionsBase.file_name_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.file_name_tv)

public val Activity.file_name_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).file_name_tv

public val Fragment.file_name_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).file_name_tv

private inline val AndroidExtensionsBase.during_time_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.during_time_tv)

public val Activity.during_time_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).during_time_tv

public val Fragment.during_time_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).during_time_tv

private inline val AndroidExtensionsBase.arrow_iv: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.arrow_iv)

public val Activity.arrow_iv: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).arrow_iv

/**
 * The same private, Activity and Fragment triple repeats for every id, so a new view in the layout
 * needs all three.
 */
public val Fragment.arrow_iv: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).arrow_iv
