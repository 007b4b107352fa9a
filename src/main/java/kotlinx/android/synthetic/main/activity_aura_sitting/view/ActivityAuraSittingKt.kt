/*
 * View extensions with the same ids as the owner-based sitting properties, for code that holds a
 * view rather than an Activity or Fragment. Unlike those versions, each read is a direct, uncached
 * findViewById on the receiver's subtree.
 */
package kotlinx.android.synthetic.main.activity_aura_sitting.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView

public val View.normal_back_btn
    get() = findViewById<ImageView>(R.id.normal_back_btn)

public val View.normal_title
    get() = findViewById<MediumBoldTextView>(R.id.normal_title)

public val View.switch_long_sitting
    get() = findViewById<SwitchView>(R.id.switch_long_sitting)

public val View.tv_tip
    get() = findViewById<TextView>(R.id.tv_tip)

public val View.recycler_view
    get() = findViewById<RecyclerView>(R.id.recycler_view)
