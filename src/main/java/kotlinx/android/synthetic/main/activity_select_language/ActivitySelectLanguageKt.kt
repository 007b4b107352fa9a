/*
 * Gives Activity and Fragment typed properties for the select-language screen's title bar, its two
 * MediumBoldTextView buttons and the language RecyclerView. Each view has a private
 * AndroidExtensionsBase getter that does the id lookup through findViewByIdCached. Public Activity
 * and Fragment getters cast their receiver to AndroidExtensionsBase and delegate to that private
 * getter, so adding a view means adding all three properties.
 */
package kotlinx.android.synthetic.main.activity_select_language

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is passed twice: once as the object called and once as the argument
 * findViewByIdCached receives.
 */
private val AndroidExtensionsBase.layout_title: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.layout_title)

public val Activity.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

/**
 * This fails with ClassCastException when the Fragment is not an AndroidExtensionsBase.
 */
public val Fragment.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

private val AndroidExtensionsBase.select_language_cancel_btn: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.select_language_cancel_btn)

public val Activity.select_language_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).select_language_cancel_btn

public val Fragment.select_language_cancel_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).select_language_cancel_btn

private val AndroidExtensionsBase.select_language_btn: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.select_language_btn)

public val Activity.select_language_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).select_language_btn

public val Fragment.select_language_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).select_language_btn

private val AndroidExtensionsBase.language_recyclerView: RecyclerView
    get() = this.findViewByIdCached(this, R.id.language_recyclerView)

public val Activity.language_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).language_recyclerView

public val Fragment.language_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).language_recyclerView
