/*
 * Exposes the title, content, cancel, separator and confirm views of a dialog layout as properties
 * on any View; each getter runs findViewById on that view at every access.
 */
package kotlinx.android.synthetic.main.my_sitting_sensitity_dialog.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.dialog_title: TextView
    get() = findViewById(R.id.dialog_title)


public val View.dialog_content: TextView
    get() = findViewById(R.id.dialog_content)


public val View.cancel: TextView
    get() = findViewById(R.id.cancel)


public val View.sep: View
    get() = findViewById(R.id.sep)


public val View.confirm: TextView
    get() = findViewById(R.id.confirm)
