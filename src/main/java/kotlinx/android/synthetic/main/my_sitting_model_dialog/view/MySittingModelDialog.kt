/*
 * Gives the four model-dialog ids as properties on any View, and each read searches that view's
 * tree with findViewById again.
 */
package kotlinx.android.synthetic.main.my_sitting_model_dialog.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R

public val View.dialog_title: TextView
    get() = findViewById<TextView>(R.id.dialog_title)
public val View.dialog_content: TextView
    get() = findViewById<TextView>(R.id.dialog_content)
public val View.cancel: TextView
    get() = findViewById<TextView>(R.id.cancel)
public val View.confirm: TextView
    get() = findViewById<TextView>(R.id.confirm)
