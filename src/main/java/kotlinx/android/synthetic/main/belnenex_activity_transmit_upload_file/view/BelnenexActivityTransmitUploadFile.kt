/*
 * Extension properties on View that look up child views by id; every read calls findViewById again
 * on the receiver, which searches the receiver and its descendants, and nothing is stored.
 */
package kotlinx.android.synthetic.main.belnenex_activity_transmit_upload_file.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public val View.belnenex_layout_top_bar_rl get() = findViewById<View>(R.id.belnenex_layout_top_bar_rl)

public val View.file_list_rv get() = findViewById<RecyclerView>(R.id.file_list_rv)

public val View.empty_tips_tv get() = findViewById<TextView>(R.id.empty_tips_tv)

public val View.done_tv get() = findViewById<TextView>(R.id.done_tv)
