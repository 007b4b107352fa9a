/*
 * Plain View extensions for the item_select_language ids, read with findViewById over the receiver
 * and its descendants. Each read repeats the search, and no AndroidExtensionsBase cast is
 * involved.
 */
package kotlinx.android.synthetic.main.item_select_language.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R

public val View.language_rl
    get() = findViewById<LinearLayout>(R.id.language_rl)

public val View.select_img
    get() = findViewById<ImageView>(R.id.select_img)

public val View.self_tv
    get() = findViewById<TextView>(R.id.self_tv)

public val View.chinese_tv
    get() = findViewById<TextView>(R.id.chinese_tv)
