/*
 * Activity and Fragment accessors for the three widgets of the common pick dialog. Each accessor
 * goes through a private AndroidExtensionsBase variant that resolves the view with
 * findViewByIdCached instead of searching the hierarchy on every read.
 */
package kotlinx.android.synthetic.main.dialog_common_pick

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Both public variants of each widget share this single lookup, so the id and expected widget type
 * are declared once per view.
 */
private inline val AndroidExtensionsBase.image_close: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.image_close)

// Activities and fragments using these accessors are expected to implement AndroidExtensionsBase
public val Activity.image_close: ImageView
  get() = (this as AndroidExtensionsBase).image_close

/**
 * The cast throws ClassCastException at the first read when the receiver does not implement
 * AndroidExtensionsBase, and nothing checks this at compile time.
 */
public val Fragment.image_close: ImageView
  get() = (this as AndroidExtensionsBase).image_close

private inline val AndroidExtensionsBase.recycler_view: MaxHeightRecyclerView
  get() = findViewByIdCached<MaxHeightRecyclerView>(this, R.id.recycler_view)

public val Activity.recycler_view: MaxHeightRecyclerView
  get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: MaxHeightRecyclerView
  get() = (this as AndroidExtensionsBase).recycler_view

private inline val AndroidExtensionsBase.btn_ensure: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.btn_ensure)

public val Activity.btn_ensure: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).btn_ensure

public val Fragment.btn_ensure: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).btn_ensure
