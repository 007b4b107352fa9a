/*
 * Looks up the same two views as the Activity and Fragment variant, but on a View, with plain
 * findViewById on every read.
 */
package kotlinx.android.synthetic.main.black_right_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R

public val View.img: ImageView
    get() = findViewById<ImageView>(R.id.img)

public val View.title: TextView
    get() = findViewById<TextView>(com.lihang.R.id.title)
