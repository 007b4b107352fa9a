/*
 * Per-View findViewById lookups for the handwriting guide layout, run anew on each access.
 * handwriting_confirm_btn here is a TextView but a ProgressButton in the handwriting-count view
 * package, so the import decides its type.
 */
package kotlinx.android.synthetic.main.activity_handwriting_guide.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

public val View.handwriting_guide_top_bar
    get() = findViewById<RelativeLayout>(R.id.handwriting_guide_top_bar)

public val View.handwriting_guide_rl
    get() = findViewById<RelativeLayout>(R.id.handwriting_guide_rl)

public val View.handwriting_unused_icon
    get() = findViewById<ImageView>(R.id.handwriting_unused_icon)

public val View.handwriting_confirm_btn
    get() = findViewById<TextView>(R.id.handwriting_confirm_btn)
