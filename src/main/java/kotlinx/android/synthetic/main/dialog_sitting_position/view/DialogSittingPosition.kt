/*
 * These are the View-receiver versions of the sitting-position accessors; each read runs
 * findViewById over the receiver's subtree, and title again takes its id from com.lihang.R.
 */
package kotlinx.android.synthetic.main.dialog_sitting_position.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

val View.img: ImageView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<ImageView>(R.id.img)

val View.title: TextView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<TextView>(com.lihang.R.id.title)
