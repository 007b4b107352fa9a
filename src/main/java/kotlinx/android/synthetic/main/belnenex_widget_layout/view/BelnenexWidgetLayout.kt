/*
 * Mirrors the five widget-layout accessors on any View. Each read calls findViewById again, with
 * nothing cached here, so repeated access searches the hierarchy each time.
 */
package kotlinx.android.synthetic.main.belnenex_widget_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

val View.belnenex_search_ll: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.belnenex_search_ll)
val View.belnenex_scan: ImageView?
    get() = findViewById<ImageView>(R.id.belnenex_scan)
val View.belnenex_scan_czur_logo: ImageView?
    get() = findViewById<ImageView>(R.id.belnenex_scan_czur_logo)
val View.belnenex_scan_blank: TextView?
    get() = findViewById<TextView>(R.id.belnenex_scan_blank)
val View.belnenex_scan_title: TextView?
    get() = findViewById<TextView>(R.id.belnenex_scan_title)
