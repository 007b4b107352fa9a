package kotlinx.android.synthetic.main.belnenex_layout_top_bar.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * Returns the view with the specified id: [R.id.user_back_btn].
 */
public inline val View.user_back_btn: ImageView
    get() {
        // Each read walks this view's subtree with findViewById and caches nothing. The activity
        // top bar view package uses the same names, so star-importing both makes user_back_btn and
        // user_more_btn ambiguous.
        return findViewById(R.id.user_back_btn)
    }

/**
 * Returns the view with the specified id: [R.id.user_title].
 */
public inline val View.user_title: TextView
    get() {
        return findViewById(R.id.user_title)
    }

/**
 * Returns the view with the specified id: [R.id.scan_btn].
 */
public inline val View.scan_btn: ImageView
    get() {
        return findViewById(R.id.scan_btn)
    }

/**
 * Returns the view with the specified id: [R.id.user_more_btn].
 */
public inline val View.user_more_btn: ImageView
    get() {
        return findViewById(R.id.user_more_btn)
    }

/**
 * Returns the view with the specified id: [R.id.add_file_iv].
 */
public inline val View.add_file_iv: ImageView
    get() {
        return findViewById(R.id.add_file_iv)
    }

/**
 * Returns the view with the specified id: [R.id.open_file_browser_iv].
 */
public inline val View.open_file_browser_iv: ImageView
    get() {
        return findViewById(R.id.open_file_browser_iv)
    }

/**
 * Returns the view with the specified id: [R.id.red_pont_fl].
 */
public inline val View.red_pont_fl: FrameLayout
    get() {
        // The FrameLayout type must match the widget in the layout, or the read throws
        // ClassCastException.
        return findViewById(R.id.red_pont_fl)
    }
