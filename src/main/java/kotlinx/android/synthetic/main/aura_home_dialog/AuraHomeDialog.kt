/*
 * Gives an Activity or Fragment typed access to the img, title and aura_home_recyclerView views of
 * a layout. Each public property casts its receiver to AndroidExtensionsBase and hands off to a
 * private inline getter. That getter looks the view up by id through the base's
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.aura_home_dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.img)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).img

public val Fragment.img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).img

/**
 * The title id comes from com.lihang.R, while img and the list use com.meldenix.cloud.R. Changing that
 * import changes which id is looked up.
 */
private inline val AndroidExtensionsBase.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, com.lihang.R.id.title)

public val Activity.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

public val Fragment.title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

/**
 * The id comes from com.meldenix.cloud.R, the class imported at the top.
 */
private inline val AndroidExtensionsBase.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.aura_home_recyclerView)

public val Activity.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView

public val Fragment.aura_home_recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).aura_home_recyclerView
