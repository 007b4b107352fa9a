/*
 * View-level counterparts of the common pick dialog accessors: they read the same ids from any
 * view's subtree, calling findViewById afresh on each read, with no cache.
 */
package kotlinx.android.synthetic.main.dialog_common_pick.view

import android.view.View
import android.widget.ImageView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView

public inline val View.image_close
  get() = findViewById<ImageView>(R.id.image_close)

public inline val View.recycler_view
  get() = findViewById<MaxHeightRecyclerView>(R.id.recycler_view)

public inline val View.btn_ensure
  get() = findViewById<MediumBoldTextView>(R.id.btn_ensure)
