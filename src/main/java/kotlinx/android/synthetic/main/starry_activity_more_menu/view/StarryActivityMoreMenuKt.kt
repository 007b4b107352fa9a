/*
 * Covers the same three menu ids as the activity-level properties, but each read calls
 * findViewById under the given View and stores nothing.
 */
package kotlinx.android.synthetic.main.starry_activity_more_menu.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public inline val View.msg_menu_select: TextView
	get() = findViewById(R.id.msg_menu_select)

public inline val View.msg_menu_read: TextView
	get() = findViewById(R.id.msg_menu_read)

public inline val View.msg_menu_delete: TextView
	get() = findViewById(R.id.msg_menu_delete)
