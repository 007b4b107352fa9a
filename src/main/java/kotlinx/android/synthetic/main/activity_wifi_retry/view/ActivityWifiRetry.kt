/*
 * The retry layout's widgets as extensions on any View, such as an inflated layout root, where
 * each is searched for among that view and its descendants; every read repeats findViewById, with
 * nothing cached.
 */
package kotlinx.android.synthetic.main.activity_wifi_retry.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

public val View.wifi_retry_top_bar: View
    get() = findViewById(R.id.wifi_retry_top_bar)

public val View.wifi_retry_img: ImageView
    get() = findViewById(R.id.wifi_retry_img)

public val View.retry_text_1: TextView
    get() = findViewById(R.id.retry_text_1)

public val View.retry_text_2: TextView
    get() = findViewById(R.id.retry_text_2)

public val View.retry_text_3: TextView
    get() = findViewById(R.id.retry_text_3)

public val View.wifi_retry_question_to_call_tv: TextView
    get() = findViewById(R.id.wifi_retry_question_to_call_tv)

public val View.wifi_retry_btn: TextView
    get() = findViewById(R.id.wifi_retry_btn)
