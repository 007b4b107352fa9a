/*
 * Reads four views from a View that is already inflated. Each property calls findViewById on its
 * receiver with a fixed id on every access, so repeated reads repeat the search and can return
 * null.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect_success.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.wifi_connect_success_top_bar
    get() = findViewById<View>(R.id.wifi_connect_success_top_bar)

public val View.wifi_retry_img
    get() = findViewById<ImageView>(R.id.wifi_retry_img)

public val View.retry_text_1
    get() = findViewById<TextView>(R.id.retry_text_1)

public val View.wifi_connect_success_btn
    get() = findViewById<TextView>(R.id.wifi_connect_success_btn)
