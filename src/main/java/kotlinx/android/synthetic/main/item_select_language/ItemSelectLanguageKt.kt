/*
 * Gives Activity and Fragment receivers typed access to four views of the item_select_language
 * layout. Each public pair forwards to one private inline getter on AndroidExtensionsBase. That
 * getter calls findViewByIdCached with the receiver and an id from the app's R class.
 */
package kotlinx.android.synthetic.main.item_select_language

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.language_rl: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.language_rl)

/**
 * The cast fails with ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. The Fragment variant below has the same requirement.
 */
public val Activity.language_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).language_rl

public val Fragment.language_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).language_rl

private inline val AndroidExtensionsBase.select_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.select_img)

public val Activity.select_img: ImageView
    get() = (this as AndroidExtensionsBase).select_img

public val Fragment.select_img: ImageView
    get() = (this as AndroidExtensionsBase).select_img

/**
 * The declared type is TextView, so the view with id self_tv is expected to be a TextView or a
 * subclass of it.
 */
private inline val AndroidExtensionsBase.self_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.self_tv)

public val Activity.self_tv: TextView
    get() = (this as AndroidExtensionsBase).self_tv

public val Fragment.self_tv: TextView
    get() = (this as AndroidExtensionsBase).self_tv

private inline val AndroidExtensionsBase.chinese_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.chinese_tv)

public val Activity.chinese_tv: TextView
    get() = (this as AndroidExtensionsBase).chinese_tv

public val Fragment.chinese_tv: TextView
    get() = (this as AndroidExtensionsBase).chinese_tv
