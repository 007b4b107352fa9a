/*
 * Exposes seven views of one layout as typed extension properties on Activity and Fragment. Each
 * getter casts the receiver to AndroidExtensionsBase, resolves the id through findViewByIdCached
 * on that base, and casts the found view to its declared type. The Activity and Fragment getters
 * for one id differ only in receiver, so a change to an id or a widget type must be made in both.
 */
package kotlinx.android.synthetic.main.activity_sitting_longsit

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

val Activity.recycler_view: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        // The `as` cast throws when the lookup yields null or a view of another class, so the
        // layout must declare recycler_view as a RecyclerView.
        return base.findViewByIdCached(base, R.id.recycler_view) as RecyclerView
    }

val Fragment.recycler_view: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.recycler_view) as RecyclerView)
    }

val Activity.space_view2: View
    get() {
        val base = this as AndroidExtensionsBase
        // There is no cast here: the result is returned as a plain View, so any view class under
        // space_view2 is accepted.
        return base.findViewByIdCached(base, R.id.space_view2)
    }

val Fragment.space_view2: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.space_view2)
    }

val Activity.jing_main_sitting_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.jing_main_sitting_rl) as RelativeLayout
    }

val Fragment.jing_main_sitting_rl: RelativeLayout
    get() {
        // A Fragment receiver must itself implement AndroidExtensionsBase, or this first cast
        // throws ClassCastException before any lookup happens.
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.jing_main_sitting_rl) as RelativeLayout)
    }

val Activity.jing_main_setting_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        // The cast is to MediumBoldTextView exactly, so a plain TextView under this id would make
        // it throw.
        return base.findViewByIdCached(base, R.id.jing_main_setting_tv) as MediumBoldTextView
    }

val Fragment.jing_main_setting_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.jing_main_setting_tv) as MediumBoldTextView)
    }

val Activity.jing_main_setting_statue_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.jing_main_setting_statue_img) as ImageView
    }

val Fragment.jing_main_setting_statue_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.jing_main_setting_statue_img) as ImageView)
    }

val Activity.jing_main_setting_value_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.jing_main_setting_value_tv) as MediumBoldTextView
    }

val Fragment.jing_main_setting_value_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.jing_main_setting_value_tv) as MediumBoldTextView)
    }

val Activity.jing_main_setting_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        // Each read repeats both casts and the findViewByIdCached call. Holding the returned
        // ImageView in a local avoids repeating them.
        return base.findViewByIdCached(base, R.id.jing_main_setting_img) as ImageView
    }

val Fragment.jing_main_setting_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return (base.findViewByIdCached(base, R.id.jing_main_setting_img) as ImageView)
    }
