/*
 * Gives any View typed properties for the same file-browser layout ids, for use on an inflated
 * layout or one of its ancestors. Each getter is inline and calls findViewById on the receiver at
 * every access, with no caching, so repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.belnenex_activity_child_file_browser.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public inline val View.top_bar: View
    get() = this.findViewById(R.id.top_bar)

public inline val View.file_browser_tab_rv: RecyclerView
    get() = this.findViewById(R.id.file_browser_tab_rv)

public inline val View.file_browser_rv: RecyclerView
    get() = this.findViewById(R.id.file_browser_rv)

public inline val View.file_browser_folder_status_iv: ImageView
    get() = this.findViewById(R.id.file_browser_folder_status_iv)

public inline val View.file_browser_folder_status_tv: TextView
    get() = this.findViewById(R.id.file_browser_folder_status_tv)

public inline val View.cancel_tv: TextView
    get() = this.findViewById(R.id.cancel_tv)

public inline val View.start_tv: TextView
    get() = this.findViewById(R.id.start_tv)
