/*
 * Gives the same five ids as properties on any View; each read calls findViewById on that view's
 * tree again, with nothing kept between reads.
 */
package kotlinx.android.synthetic.main.my_sitting_dialog.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public val View.dialog_title: TextView
    get() = findViewById<TextView>(R.id.dialog_title)
public val View.dialog_content: TextView
    get() = findViewById<TextView>(R.id.dialog_content)
public val View.cancel: TextView
    get() = findViewById<TextView>(R.id.cancel)
public val View.sep: View
    get() = findViewById<View>(R.id.sep)
public val View.confirm: TextView
    get() = findViewById<TextView>(R.id.confirm)
