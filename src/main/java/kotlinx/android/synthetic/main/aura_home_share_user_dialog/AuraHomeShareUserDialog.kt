/*
 * Exposes the title, img, aura_home_recyclerView and confirm_btn views of a layout on any Activity
 * or Fragment. Each public getter casts the receiver to AndroidExtensionsBase and hands the id to
 * a private inline getter that calls findViewByIdCached. Here the bare R import is com.lihang.R,
 * so only title uses it unqualified, while the other three spell out com.meldenix.cloud.R.
 */
package kotlinx.android.synthetic.main.aura_home_share_user_dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

private inline val AndroidExtensionsBase.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.title)

/**
 * Throws ClassCastException if the Activity is not an AndroidExtensionsBase.
 */
public val Activity.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

/**
 * The Fragment must implement AndroidExtensionsBase too, or the cast throws.
 */
public val Fragment.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.img: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, com.meldenix.cloud.R.id.img)

public val Activity.img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).img

public val Fragment.img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).img

/**
 * This id is fully qualified as com.meldenix.cloud.R because the unqualified R in this file means
 * com.lihang.R.
 */
private inline val AndroidExtensionsBase.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, com.meldenix.cloud.R.id.aura_home_recyclerView)

public val Activity.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView

public val Fragment.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView

private inline val AndroidExtensionsBase.confirm_btn: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.confirm_btn)

public val Activity.confirm_btn: android.widget.TextView
    get() = (this as AndroidExtensionsBase).confirm_btn

public val Fragment.confirm_btn: android.widget.TextView
    get() = (this as AndroidExtensionsBase).confirm_btn
