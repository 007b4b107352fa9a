/*
 * Reads widgets of a dialog layout from any View by resource id; every read runs findViewById
 * again over that view and its children, yielding null on no match.
 */
package kotlinx.android.synthetic.main.dialog_initmate.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.tv_title: TextView?
    get() = findViewById<TextView>(R.id.tv_title)

public val View.tv_content: TextView?
    get() = findViewById<TextView>(R.id.tv_content)

public val View.view_1: View?
    get() = findViewById(R.id.view_1)

public val View.tv_cancel: TextView?
    get() = findViewById<TextView>(R.id.tv_cancel)

public val View.tv_agree: TextView?
    get() = findViewById<TextView>(R.id.tv_agree)
