/*
 * Exposes the views of the activity_imageloader_view layout as typed properties on Activity and
 * Fragment receivers, so screen code can write save_show_img instead of looking up ids by hand.
 * Each id comes in three forms: a private one on AndroidExtensionsBase, and public ones for
 * Activity and Fragment. The public getters cast the receiver to AndroidExtensionsBase and hand
 * the lookup to findViewByIdCached with the resource id. Because every property is inline, its
 * getter body is copied into each call site, so the cast and the lookup run on every access, and
 * the receiver must implement AndroidExtensionsBase or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_imageloader_view

import android.app.Activity
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * In the receiver-side form, the receiver itself is both the object findViewByIdCached is called
 * on and its first argument.
 */
private inline val AndroidExtensionsBase.save_loading_rl: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.save_loading_rl)
/**
 * The cast is unchecked, so calling this on an Activity that does not implement
 * AndroidExtensionsBase compiles but fails at access with ClassCastException.
 */
public inline val Activity.save_loading_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_loading_rl)
    }
/**
 * The Fragment itself, not its host Activity, is what gets cast and passed to findViewByIdCached,
 * so the Fragment class must implement AndroidExtensionsBase.
 */
public inline val Fragment.save_loading_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_loading_rl)
    }
private inline val AndroidExtensionsBase.save_loading_img: ImageView
    get() = this.findViewByIdCached(this, R.id.save_loading_img)
public inline val Activity.save_loading_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_loading_img)
    }
public inline val Fragment.save_loading_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_loading_img)
    }
private inline val AndroidExtensionsBase.hdview_ablum_rl: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.hdview_ablum_rl)
public inline val Activity.hdview_ablum_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_ablum_rl)
    }
public inline val Fragment.hdview_ablum_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_ablum_rl)
    }
/**
 * The id here is plain gridView, unlike the prefixed ids around it, and R.id.gridView must exist
 * in the generated resources for this file to compile.
 */
private inline val AndroidExtensionsBase.gridView: GridView
    get() = this.findViewByIdCached(this, R.id.gridView)
public inline val Activity.gridView: GridView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gridView)
    }
public inline val Fragment.gridView: GridView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.gridView)
    }
private inline val AndroidExtensionsBase.hdview_btn_back: ImageView
    get() = this.findViewByIdCached(this, R.id.hdview_btn_back)
public inline val Activity.hdview_btn_back: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_back)
    }
public inline val Fragment.hdview_btn_back: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_back)
    }
private inline val AndroidExtensionsBase.hdview_picture_rl: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.hdview_picture_rl)
public inline val Activity.hdview_picture_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_picture_rl)
    }
public inline val Fragment.hdview_picture_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_picture_rl)
    }
/**
 * The declared type is SubsamplingScaleImageView, so callers get that class's API directly, and
 * the element with this id must be that view class.
 */
private inline val AndroidExtensionsBase.save_show_img: SubsamplingScaleImageView
    get() = this.findViewByIdCached(this, R.id.save_show_img)
public inline val Activity.save_show_img: SubsamplingScaleImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_show_img)
    }
public inline val Fragment.save_show_img: SubsamplingScaleImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.save_show_img)
    }
private inline val AndroidExtensionsBase.hdview_btn_close: ImageView
    get() = this.findViewByIdCached(this, R.id.hdview_btn_close)
public inline val Activity.hdview_btn_close: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_close)
    }
public inline val Fragment.hdview_btn_close: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_close)
    }
/**
 * This property and the next return LinearLayout containers rather than ImageView, so listeners or
 * visibility changes set through them act on the container.
 */
private inline val AndroidExtensionsBase.hdview_btn_fav_ll: LinearLayout
    get() = this.findViewByIdCached(this, R.id.hdview_btn_fav_ll)
public inline val Activity.hdview_btn_fav_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_fav_ll)
    }
public inline val Fragment.hdview_btn_fav_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_fav_ll)
    }
/**
 * As with every entry here, the Activity and Fragment getters below repeat the same cast and id,
 * so changing the id means editing all three forms.
 */
private inline val AndroidExtensionsBase.hdview_btn_ablum_ll: LinearLayout
    get() = this.findViewByIdCached(this, R.id.hdview_btn_ablum_ll)
public inline val Activity.hdview_btn_ablum_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_ablum_ll)
    }
public inline val Fragment.hdview_btn_ablum_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.hdview_btn_ablum_ll)
    }
