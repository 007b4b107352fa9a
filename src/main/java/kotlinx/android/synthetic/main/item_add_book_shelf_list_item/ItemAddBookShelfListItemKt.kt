/*
 * Exposes book_add_item and add_book_rl, both RelativeLayout, on Activity and Fragment. Each
 * public getter casts its receiver to AndroidExtensionsBase, which throws ClassCastException if
 * the receiver does not implement it. The getter then uses the private findViewByIdCached lookup.
 */
package kotlinx.android.synthetic.main.item_add_book_shelf_list_item

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.book_add_item
    get() = findViewByIdCached<RelativeLayout>(this, R.id.book_add_item)

public val Activity.book_add_item
    get() = (this as AndroidExtensionsBase).book_add_item

public val Fragment.book_add_item
    get() = (this as AndroidExtensionsBase).book_add_item

private val AndroidExtensionsBase.add_book_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.add_book_rl)

public val Activity.add_book_rl
    get() = (this as AndroidExtensionsBase).add_book_rl

public val Fragment.add_book_rl
    get() = (this as AndroidExtensionsBase).add_book_rl
