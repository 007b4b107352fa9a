/*
 * Exposes the same five view ids as View extension properties, for use on an inflated view tree
 * rather than an Activity or Fragment. Each read runs findViewById on the receiver anew and
 * returns null if no descendant has the id.
 */
package kotlinx.android.synthetic.main.belnenex_activity_transmit_download_file.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public val View.belnenex_layout_top_bar_rl
    get() = findViewById<View>(R.id.belnenex_layout_top_bar_rl)
public val View.file_list_rv
    get() = findViewById<RecyclerView>(R.id.file_list_rv)
public val View.empty_tips_tv
    get() = findViewById<TextView>(R.id.empty_tips_tv)
public val View.show_more_history_tv
    get() = findViewById<TextView>(R.id.show_more_history_tv)
public val View.done_tv
    get() = findViewById<TextView>(R.id.done_tv)
