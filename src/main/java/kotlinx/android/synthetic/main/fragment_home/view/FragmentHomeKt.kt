/*
 * Exposes the views of a home layout as nullable extension properties on any View, each resolving
 * its id with findViewById on the receiver's own subtree. Nothing is cached, so every read repeats
 * the tree search, and keeping the result in a local avoids repeated walks. A property returns
 * null when the receiver's hierarchy holds no view with that id, for example on a root that does
 * not contain this layout.
 */
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.damping.VerticalRecyclerView

/**
 * The type argument must match the inflated class, because a view of another class under this id
 * fails the cast on return instead of yielding null.
 */
val View.rl_default: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.rl_default)
    }

val View.has_equipment_top_bar_rl: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.has_equipment_top_bar_rl)
    }

val View.has_equipment_add_btn: ImageView?
    get() {
        return findViewById<ImageView?>(R.id.has_equipment_add_btn)
    }

val View.home_list: VerticalRecyclerView?
    get() {
        return findViewById<VerticalRecyclerView?>(R.id.home_list)
    }

val View.index_no_equipment_container: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.index_no_equipment_container)
    }

val View.no_equipment_bg_img: ImageView?
    get() {
        return findViewById<ImageView?>(R.id.no_equipment_bg_img)
    }

val View.no_equipment_bg_ll: LinearLayout?
    get() {
        return findViewById<LinearLayout?>(R.id.no_equipment_bg_ll)
    }

val View.no_equipment_title_add_btn: ImageView?
    get() {
        return findViewById<ImageView?>(R.id.no_equipment_title_add_btn)
    }

val View.no_equipment_add_btn: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.no_equipment_add_btn)
    }

val View.no_equipment_add_rl: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.no_equipment_add_rl)
    }

val View.no_equipment_add_top_img: ImageView?
    get() {
        return findViewById<ImageView?>(R.id.no_equipment_add_top_img)
    }

val View.index_no_equipment_bottom_rl: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.index_no_equipment_bottom_rl)
    }

val View.no_equipment_bg_mini_icon: ImageView?
    get() {
        return findViewById<ImageView?>(R.id.no_equipment_bg_mini_icon)
    }
