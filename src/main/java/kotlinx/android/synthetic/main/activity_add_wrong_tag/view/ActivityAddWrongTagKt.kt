/*
 * Reads the same two ids from any View's own subtree, repeating the findViewById search on every
 * access.
 */
package kotlinx.android.synthetic.main.activity_add_wrong_tag.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

public val View.edit_tag_top_bar
    get() = findViewById<View>(R.id.edit_tag_top_bar)

public val View.tag_recyclerView
    get() = findViewById<RecyclerView>(R.id.tag_recyclerView)
