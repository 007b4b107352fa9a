/*
 * Extension properties on View that fetch the file browser top bar's back, title, more, scan,
 * add-file and red_pont_fl views by resource id. Each read calls findViewById on the receiver
 * again, with no cache, so keep the result when reading it often.
 */
package kotlinx.android.synthetic.main.file_browser_layout_top_bar.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.user_back_btn: ImageView
    get() = findViewById<ImageView>(R.id.user_back_btn)

public val View.user_title: TextView
    get() = findViewById<TextView>(R.id.user_title)

public val View.user_more_btn: ImageView
    get() = findViewById<ImageView>(R.id.user_more_btn)

public val View.scan_btn: ImageView
    get() = findViewById<ImageView>(R.id.scan_btn)

public val View.add_file_iv: ImageView
    get() = findViewById<ImageView>(R.id.add_file_iv)

public val View.red_pont_fl: FrameLayout
    get() = findViewById<FrameLayout>(R.id.red_pont_fl)
