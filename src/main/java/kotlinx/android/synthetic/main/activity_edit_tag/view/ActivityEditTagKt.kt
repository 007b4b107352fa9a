/*
 * View-receiver versions of the tag-editing screen's three lookups. They call findViewById on
 * every read with no cache, for use on an inflated layout rather than from an Activity or
 * Fragment.
 */
package kotlinx.android.synthetic.main.activity_edit_tag.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public inline val View.edit_tag_top_bar
    get() = this.findViewById<View>(R.id.edit_tag_top_bar)

public inline val View.tag_recyclerView
    get() = this.findViewById<RecyclerView>(R.id.tag_recyclerView)

public inline val View.cancel_tag_btn
    get() = this.findViewById<MediumBoldTextView>(R.id.cancel_tag_btn)
