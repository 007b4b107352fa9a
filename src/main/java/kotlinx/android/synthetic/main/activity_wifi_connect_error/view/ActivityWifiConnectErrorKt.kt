/*
 * Lets code reach six views of an inflated layout as properties on any View. Each read calls
 * findViewById on the receiver with a fixed R.id, so nothing is stored between reads and an id
 * that is not found gives null.
 */
package kotlinx.android.synthetic.main.activity_wifi_connect_error.view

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

public val View.retry_text_2
    get() = findViewById<TextView>(R.id.retry_text_2)

public val View.wifi_connect_error_on_btn
    get() = findViewById<TextView>(R.id.wifi_connect_error_on_btn)

public val View.wifi_connect_error_off_btn
    get() = findViewById<TextView>(R.id.wifi_connect_error_off_btn)
