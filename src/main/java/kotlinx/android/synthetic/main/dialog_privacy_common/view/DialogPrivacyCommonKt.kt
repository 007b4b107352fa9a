package kotlinx.android.synthetic.main.dialog_privacy_common.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Use findViewById(R.id.title_rl) to access 'title_rl' widget
 */
public val View.title_rl: RelativeLayout
    get() = findViewById(R.id.title_rl)

/**
 * Use findViewById(com.lihang.R.id.title) to access 'title' widget
 */
public val View.title: MediumBoldTextView
    get() = findViewById(com.lihang.R.id.title)

/**
 * Use findViewById(R.id.add_tag_back_btn) to access 'add_tag_back_btn' widget
 */
public val View.add_tag_back_btn: ImageView
    get() = findViewById(R.id.add_tag_back_btn)

/**
 * Use findViewById(R.id.web_frame) to access 'web_frame' widget
 */
public val View.web_frame: FrameLayout
    get() = findViewById(R.id.web_frame)

/**
 * Use findViewById(R.id.reload_webview_rl) to access 'reload_webview_rl' widget
 */
public val View.reload_webview_rl: RelativeLayout
    get() = findViewById(R.id.reload_webview_rl)

/**
 * Use findViewById(R.id.reload_btn) to access 'reload_btn' widget
 */
public val View.reload_btn: MediumBoldTextView
    get() = findViewById(R.id.reload_btn)

/**
 * Use findViewById(R.id.button_ll) to access 'button_ll' widget
 */
public val View.button_ll: LinearLayout
    get() = findViewById(R.id.button_ll)

/**
 * Use findViewById(R.id.negative_button) to access 'negative_button' widget
 */
public val View.negative_button: MediumBoldTextView
    get() = findViewById(R.id.negative_button)

/**
 * Use findViewById(R.id.positive_button) to access 'positive_button' widget
 */
public val View.positive_button: MediumBoldTextView
    get() = findViewById(R.id.positive_button)
