/*
 * Extension properties let any View fetch the sitting-volume screen's child views by resource id.
 * Each read calls findViewById again with no caching, so a receiver without that id yields null.
 */
package kotlinx.android.synthetic.main.activity_sitting_volume.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting

public val View.sitting_home_minus_btn
    @JvmName("getSitting_home_minus_btn")
    get() = findViewById<ImageView>(R.id.sitting_home_minus_btn)

public val View.sitting_home_plus_btn
    @JvmName("getSitting_home_plus_btn")
    get() = findViewById<ImageView>(R.id.sitting_home_plus_btn)

public val View.sitting_home_vol_level_tv
    @JvmName("getSitting_home_vol_level_tv")
    get() = findViewById<MediumBoldTextView>(R.id.sitting_home_vol_level_tv)

public val View.seekBar
    @JvmName("getSeekBar")
    get() = findViewById<BubbleSeekBarSitting>(R.id.seekBar)

public val View.sitting_volume_note_tv
    @JvmName("getSitting_volume_note_tv")
    get() = findViewById<MediumBoldTextView>(R.id.sitting_volume_note_tv)
