/*
 * Gives any View four typed child properties, each calling findViewById on that view with a fixed
 * R.id on every read; no result is stored between reads.
 */
package kotlinx.android.synthetic.main.item_browser_file_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.widget.IconImageView

public val View.file_type_iv: IconImageView
    get() = findViewById(R.id.file_type_iv)

public val View.file_name_tv: TextView
    get() = findViewById(R.id.file_name_tv)

public val View.arrow_iv: ImageView
    get() = findViewById(R.id.arrow_iv)

public val View.selected_iv: ImageView
    get() = findViewById(R.id.selected_iv)
