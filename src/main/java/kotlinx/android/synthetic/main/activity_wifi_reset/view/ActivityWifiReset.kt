/*
 * Extension properties on View that look up widgets of the reset layout by resource id, calling
 * findViewById on every access with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_wifi_reset.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import pl.droidsonroids.gif.GifImageView

public val View.wifi_retry_top_bar: View
    get() = findViewById(R.id.wifi_retry_top_bar)

/**
 * Typed as GifImageView, so the view found under this id must be a GifImageView; any other type
 * fails with ClassCastException when the property is read.
 */
public val View.wifi_reset_gif: GifImageView
    get() = findViewById(R.id.wifi_reset_gif)

public val View.retry_text_1: TextView
    get() = findViewById(R.id.retry_text_1)

public val View.retry_text_2: TextView
    get() = findViewById(R.id.retry_text_2)

public val View.wifi_reset_next_step_btn: TextView
    get() = findViewById(R.id.wifi_reset_next_step_btn)
