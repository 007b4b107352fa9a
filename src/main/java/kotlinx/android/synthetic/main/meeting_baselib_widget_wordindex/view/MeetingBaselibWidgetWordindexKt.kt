/*
 * Exposes the rv_words RecyclerView of any inflated View through a fresh findViewById search on
 * each read.
 */
package kotlinx.android.synthetic.main.meeting_baselib_widget_wordindex.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

@Suppress("UNCHECKED_CAST")
inline val View.rv_words: RecyclerView get() = findViewById(R.id.rv_words)
