/*
 * View-receiver versions of the activity_webview accessors call findViewById on the receiver on
 * every read and skip the owner cache, so they work on any view whose subtree holds these ids.
 */
package kotlinx.android.synthetic.main.activity_webview.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.webview_title: RelativeLayout
    get() = findViewById(R.id.webview_title)
val View.webview_back_btn: ImageView
    get() = findViewById(R.id.webview_back_btn)
val View.webview_title_tv: TextView
    get() = findViewById(R.id.webview_title_tv)
val View.web_frame: FrameLayout
    get() = findViewById(R.id.web_frame)
val View.reload_webview_rl: View
    get() = findViewById(R.id.reload_webview_rl)
