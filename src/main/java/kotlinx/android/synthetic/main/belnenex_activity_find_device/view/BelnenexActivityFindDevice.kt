/*
 * Exposes views of the find-device layout as View extension properties; each getter runs
 * findViewById on its receiver and descendants at every read, with no caching.
 */
package kotlinx.android.synthetic.main.belnenex_activity_find_device.view

import android.view.View

import com.meldenix.cloud.R

val View.belnenex_layout_top_bar_rl : android.view.View
    get() = findViewById(R.id.belnenex_layout_top_bar_rl)

val View.belnenex_search_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_search_ll)

val View.belnenex_pincode : android.widget.EditText
    get() = findViewById(R.id.belnenex_pincode)

val View.belnenex_connect : android.widget.ImageView
    get() = findViewById(R.id.belnenex_connect)

val View.belnenex_scan : android.widget.ImageView
    get() = findViewById(R.id.belnenex_scan)

/**
 * Reading this throws if the id is missing under the receiver or is not a SmartRefreshLayout,
 * since the getter's non-null type forces a check.
 */
val View.refresh_layout : com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById(R.id.refresh_layout)

val View.lv_devices_list : android.widget.ListView
    get() = findViewById(R.id.lv_devices_list)

val View.belnenex_scaning_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_scaning_ll)

val View.belnenex_scaning : android.widget.TextView
    get() = findViewById(R.id.belnenex_scaning)
