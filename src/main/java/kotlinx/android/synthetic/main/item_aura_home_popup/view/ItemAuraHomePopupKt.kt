/*
 * Lets code holding a View reach the same four children of item_aura_home_popup by id. Each getter
 * runs findViewById on the receiver's subtree on every read, with no caching.
 */
package kotlinx.android.synthetic.main.item_aura_home_popup.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.aura_home_popup_rl
    get() = findViewById<RelativeLayout>(R.id.aura_home_popup_rl)

public val View.aura_home_popup_right
    get() = findViewById<ImageView>(R.id.aura_home_popup_right)

public val View.new_file_tip
    get() = findViewById<View>(R.id.new_file_tip)

public val View.aura_home_popup_name
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_popup_name)
