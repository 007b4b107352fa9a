package kotlinx.android.synthetic.main.belnenex_layout_activity_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R

/**
 * Returns the view with the specified id: [R.id.title_cl].
 */
public inline val View.title_cl: ConstraintLayout
    get() {
        // Each read runs findViewById again, searching this view and its children; nothing is
        // cached, so keep the result in a local when it is used more than once.
        return findViewById(R.id.title_cl)
    }

/**
 * Returns the view with the specified id: [R.id.user_back_btn].
 */
public inline val View.user_back_btn: ImageView
    get() {
        return findViewById(R.id.user_back_btn)
    }

/**
 * Returns the view with the specified id: [R.id.linearLayout2].
 */
public inline val View.linearLayout2: LinearLayout
    get() {
        return findViewById(R.id.linearLayout2)
    }

/**
 * Returns the view with the specified id: [R.id.belnenex_device_name_tv].
 */
public inline val View.belnenex_device_name_tv: TextView
    get() {
        return findViewById(R.id.belnenex_device_name_tv)
    }

/**
 * Returns the view with the specified id: [R.id.belnenex_disconnect_cl].
 */
public inline val View.belnenex_disconnect_cl: ConstraintLayout
    get() {
        return findViewById(R.id.belnenex_disconnect_cl)
    }

/**
 * Returns the view with the specified id: [R.id.user_more_btn].
 */
public inline val View.user_more_btn: ImageView
    get() {
        // The plain and _front widgets have separate ids. The return type is non-null, so a
        // receiver without this id throws NullPointerException here instead of giving null. The
        // top bar view package also defines user_back_btn and user_more_btn for View.
        return findViewById(R.id.user_more_btn)
    }

/**
 * Returns the view with the specified id: [R.id.duankai_tv].
 */
public inline val View.duankai_tv: TextView
    get() {
        return findViewById(R.id.duankai_tv)
    }

/**
 * Returns the view with the specified id: [R.id.belnenex_disconnect_cl_front].
 */
public inline val View.belnenex_disconnect_cl_front: ConstraintLayout
    get() {
        return findViewById(R.id.belnenex_disconnect_cl_front)
    }

/**
 * Returns the view with the specified id: [R.id.user_more_btn_front].
 */
public inline val View.user_more_btn_front: ImageView
    get() {
        return findViewById(R.id.user_more_btn_front)
    }

/**
 * Returns the view with the specified id: [R.id.duankai_tv_front].
 */
public inline val View.duankai_tv_front: TextView
    get() {
        return findViewById(R.id.duankai_tv_front)
    }
