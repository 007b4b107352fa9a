/*
 * Resolves the same two mall views on any View root with plain, uncached findViewById, returning
 * null when the id is absent.
 */
package kotlinx.android.synthetic.main.fragment_mall.view

import android.view.View
import android.widget.FrameLayout
import com.meldenix.cloud.R

val View.web_frame: FrameLayout?
    get() {
        return findViewById<FrameLayout?>(R.id.web_frame)
    }

val View.reload_webview_rl: View?
    get() {
        return findViewById<View?>(R.id.reload_webview_rl)
    }
