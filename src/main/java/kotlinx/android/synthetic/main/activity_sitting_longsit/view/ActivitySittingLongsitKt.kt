/*
 * Gives the same seven lookups on any View receiver. Each read calls findViewById on the receiver,
 * so only that view and its descendants are searched, and the lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.activity_sitting_longsit.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.recycler_view: RecyclerView
    get() {
        return findViewById(R.id.recycler_view) as RecyclerView
    }

val View.space_view2: View
    get() {
        // The found View is returned without a cast. The other getters here throw when
        // findViewById returns null for a missing id.
        return findViewById(R.id.space_view2)
    }

val View.jing_main_sitting_rl: RelativeLayout
    get() {
        return findViewById(R.id.jing_main_sitting_rl) as RelativeLayout
    }

val View.jing_main_setting_tv: MediumBoldTextView
    get() {
        return findViewById(R.id.jing_main_setting_tv) as MediumBoldTextView
    }

val View.jing_main_setting_statue_img: ImageView
    get() {
        return findViewById(R.id.jing_main_setting_statue_img) as ImageView
    }

val View.jing_main_setting_value_tv: MediumBoldTextView
    get() {
        return findViewById(R.id.jing_main_setting_value_tv) as MediumBoldTextView
    }

val View.jing_main_setting_img: ImageView
    get() {
        return findViewById(R.id.jing_main_setting_img) as ImageView
    }
