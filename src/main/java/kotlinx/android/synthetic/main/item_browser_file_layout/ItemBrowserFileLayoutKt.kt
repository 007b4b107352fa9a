/*
 * Exposes the browser file row's views to Activity and Fragment receivers. Each getter casts the
 * receiver to AndroidExtensionsBase and resolves the id through findViewByIdCached. A receiver
 * that does not implement AndroidExtensionsBase throws ClassCastException on access. The declared
 * property types fix what the layout must hold under each id.
 */
package kotlinx.android.synthetic.main.item_browser_file_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.widget.IconImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as the app's IconImageView, so the element with id file_type_iv must be that class or a
 * subclass. A plain ImageView there would fail the cast to the declared type when read.
 */
private inline val AndroidExtensionsBase.file_type_iv: IconImageView
    get() = findViewByIdCached<IconImageView>(this, R.id.file_type_iv)

public inline val Activity.file_type_iv: IconImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<IconImageView>(this, R.id.file_type_iv)

public inline val Fragment.file_type_iv: IconImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<IconImageView>(this, R.id.file_type_iv)

private inline val AndroidExtensionsBase.file_name_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.file_name_tv)

public inline val Activity.file_name_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.file_name_tv)

public inline val Fragment.file_name_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.file_name_tv)

private inline val AndroidExtensionsBase.arrow_iv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.arrow_iv)

/**
 * arrow_iv and selected_iv are declared as plain ImageView, so any ImageView subclass in the
 * layout satisfies them.
 */
public inline val Activity.arrow_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.arrow_iv)

public inline val Fragment.arrow_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.arrow_iv)

private inline val AndroidExtensionsBase.selected_iv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.selected_iv)

public inline val Activity.selected_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.selected_iv)

public inline val Fragment.selected_iv: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.selected_iv)
