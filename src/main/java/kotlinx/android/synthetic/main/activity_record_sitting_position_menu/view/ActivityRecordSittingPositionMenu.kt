/*
 * Gives any View typed properties for the children of the sitting-position menu layout: the remind
 * switch, the three sensitivity rows with their images, the record row and the volume controls.
 * Each getter calls findViewById on the receiver at every access, with no caching, and casts the
 * result to the declared type.
 */
package kotlinx.android.synthetic.main.activity_record_sitting_position_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.progressbar.AuraMateProgressBar
import com.github.iielse.switchbutton.SwitchView

/**
 * The cast is non-null, so the getter throws instead of returning null if this id is not found
 * under the receiver or the view has another type.
 */
public val View.sitting_position_menu_remind_switch_btn: SwitchView
    get() {
        return findViewById(R.id.sitting_position_menu_remind_switch_btn) as SwitchView
    }


public val View.sitting_position_menu_sensitivity_rl: LinearLayout
    get() {
        return findViewById(R.id.sitting_position_menu_sensitivity_rl) as LinearLayout
    }


public val View.sensitivity_high_rl: RelativeLayout
    get() {
        return findViewById(R.id.sensitivity_high_rl) as RelativeLayout
    }


public val View.sensitivity_high_right: ImageView
    get() {
        return findViewById(R.id.sensitivity_high_right) as ImageView
    }


public val View.sensitivity_middel_rl: RelativeLayout
    get() {
        return findViewById(R.id.sensitivity_middel_rl) as RelativeLayout
    }


public val View.sensitivity_middle_right: ImageView
    get() {
        return findViewById(R.id.sensitivity_middle_right) as ImageView
    }


public val View.sensitivity_low_rl: RelativeLayout
    get() {
        return findViewById(R.id.sensitivity_low_rl) as RelativeLayout
    }


public val View.sensitivity_low_right: ImageView
    get() {
        return findViewById(R.id.sensitivity_low_right) as ImageView
    }


public val View.sitting_position_menu_record_rl: RelativeLayout
    get() {
        return findViewById(R.id.sitting_position_menu_record_rl) as RelativeLayout
    }


public val View.volume_rl: RelativeLayout
    get() {
        return findViewById(R.id.volume_rl) as RelativeLayout
    }


public val View.vol_minus: ImageView
    get() {
        return findViewById(R.id.vol_minus) as ImageView
    }


public val View.vol_tv: TextView
    get() {
        return findViewById(R.id.vol_tv) as TextView
    }


public val View.vol_plus: ImageView
    get() {
        return findViewById(R.id.vol_plus) as ImageView
    }


public val View.vol_ll: LinearLayout
    get() {
        return findViewById(R.id.vol_ll) as LinearLayout
    }


/**
 * The layout must declare this app component class for vol_progress, or the cast fails when the
 * property is read.
 */
public val View.vol_progress: AuraMateProgressBar
    get() {
        return findViewById(R.id.vol_progress) as AuraMateProgressBar
    }
