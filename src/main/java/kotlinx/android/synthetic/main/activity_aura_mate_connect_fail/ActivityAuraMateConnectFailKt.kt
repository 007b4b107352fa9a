/*
 * Exposes the connect-fail layout's back image and two text views as properties on an Activity or
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * inline property that fetches the view by id through findViewByIdCached. Activity and Fragment
 * therefore share one lookup path.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_connect_fail

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is inlined into both public getters below, and the declared ImageView type fixes
 * what the lookup returns.
 */
private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached(this, R.id.img_back)

/**
 * The receiver must implement AndroidExtensionsBase; otherwise the cast throws ClassCastException
 * when this is read.
 */
public val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

public val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

private inline val AndroidExtensionsBase.tv_dial: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_dial)

public val Activity.tv_dial: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_dial

public val Fragment.tv_dial: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_dial

private inline val AndroidExtensionsBase.tv_reconnect: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.tv_reconnect)

public val Activity.tv_reconnect: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_reconnect

public val Fragment.tv_reconnect: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).tv_reconnect
