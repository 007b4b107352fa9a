/*
 * Lets code holding any View reach three views in that View's hierarchy by id, as typed
 * properties. Each getter is an inline findViewById call, so nothing is stored and every read
 * searches again.
 */
package kotlinx.android.synthetic.main.activity_edit_wrong_tag.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

@kotlin.Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
public inline val View.edit_tag_top_bar: android.view.View
  get() = findViewById<android.view.View>(R.id.edit_tag_top_bar)

@kotlin.Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
public inline val View.tag_recyclerView: RecyclerView
  get() = findViewById<RecyclerView>(R.id.tag_recyclerView)

@kotlin.Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
public inline val View.finish_btn: TextView
  get() = findViewById<TextView>(R.id.finish_btn)
