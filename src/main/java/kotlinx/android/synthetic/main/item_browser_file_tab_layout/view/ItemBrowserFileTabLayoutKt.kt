/*
 * Gives any View arrow_iv and file_name_tv getters that call findViewById with a fixed R.id on
 * each read.
 */
package kotlinx.android.synthetic.main.item_browser_file_tab_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.arrow_iv: ImageView
    get() = findViewById(R.id.arrow_iv)

public val View.file_name_tv: TextView
    get() = findViewById(R.id.file_name_tv)
