/*
 * Provides the same two lookups as extensions on a plain View, calling findViewById on the
 * receiver at each read.
 */
package kotlinx.android.synthetic.main.item_wrong_quetion_object.view

import com.meldenix.cloud.R

public val android.view.View.item: android.widget.LinearLayout
    get() = findViewById(R.id.item)

public val android.view.View.object_name: android.widget.TextView
    get() = findViewById(R.id.object_name)
