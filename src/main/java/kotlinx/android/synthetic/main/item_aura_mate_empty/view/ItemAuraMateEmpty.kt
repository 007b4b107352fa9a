/*
 * Gives any View the four empty-state views as properties, each found by a plain findViewById on
 * the receiver and its descendants with the matching R.id, without the AndroidExtensionsBase cast;
 * every read repeats the search.
 */
package kotlinx.android.synthetic.main.item_aura_mate_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.aura_mate_empty_rl: RelativeLayout
  inline
    get() = findViewById<RelativeLayout>(R.id.aura_mate_empty_rl)

public val View.aura_home_empty_inner_rl: LinearLayout
  inline
    get() = findViewById<LinearLayout>(R.id.aura_home_empty_inner_rl)

public val View.aura_home_add_btn: ImageView
  inline
    get() = findViewById<ImageView>(R.id.aura_home_add_btn)

public val View.add_aura_mate_tv: MediumBoldTextView
  inline
    get() = findViewById<MediumBoldTextView>(R.id.add_aura_mate_tv)
