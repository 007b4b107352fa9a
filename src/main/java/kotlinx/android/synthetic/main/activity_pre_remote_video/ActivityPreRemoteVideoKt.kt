/*
 * Gives the remote video screen's Activity or Fragment typed access to its widgets: video
 * containers, camera switch controls, a loading overlay, call buttons and texts, and two
 * ConstraintLayout Groups. Every widget ID appears three times, as a public Activity getter, a
 * public Fragment getter and a private getter on AndroidExtensionsBase, and all three reach
 * findViewByIdCached with the same ID. The public getters require the host to implement
 * AndroidExtensionsBase, since they cast to it before any lookup.
 */
package kotlinx.android.synthetic.main.activity_pre_remote_video

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.remote_video_view_container: FrameLayout
    get() {
        // Using a hard cast rather than a safe cast means a host that lacks AndroidExtensionsBase
        // fails at once with ClassCastException instead of yielding null.
        val base = this as AndroidExtensionsBase
        // The same object is passed as receiver and as first argument; the type argument sets what
        // the found view is returned as, here FrameLayout.
        return base.findViewByIdCached<FrameLayout>(base, R.id.remote_video_view_container)
    }

/**
 * Same lookup as the Activity form; a Fragment reaches it only if its class implements
 * AndroidExtensionsBase, otherwise the cast below throws.
 */
public val Fragment.remote_video_view_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<FrameLayout>(base, R.id.remote_video_view_container)
    }

/**
 * Private, so only code in this file can use this overload; it needs no cast because the receiver
 * already has the base type.
 */
private val AndroidExtensionsBase.remote_video_view_container: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.remote_video_view_container)

public val Activity.local_video_view_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<FrameLayout>(base, R.id.local_video_view_container)
    }

public val Fragment.local_video_view_container: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<FrameLayout>(base, R.id.local_video_view_container)
    }

private val AndroidExtensionsBase.local_video_view_container: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, R.id.local_video_view_container)

/**
 * The returned type is fixed by the declaration, so if the layout puts a non-ImageView under this
 * ID the read throws ClassCastException rather than returning the wrong widget.
 */
public val Activity.remote_video_back_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.remote_video_back_btn)
    }

public val Fragment.remote_video_back_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.remote_video_back_btn)
    }

private val AndroidExtensionsBase.remote_video_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.remote_video_back_btn)

/**
 * The camera switch has three widgets (background, icon, label), each resolved by its own lookup,
 * so reading all three makes three findViewByIdCached calls.
 */
public val Activity.change_camera_bg: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.change_camera_bg)
    }

public val Fragment.change_camera_bg: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.change_camera_bg)
    }

private val AndroidExtensionsBase.change_camera_bg: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.change_camera_bg)

public val Activity.change_camera_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.change_camera_icon)
    }

public val Fragment.change_camera_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.change_camera_icon)
    }

private val AndroidExtensionsBase.change_camera_icon: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.change_camera_icon)

/**
 * MediumBoldTextView is a project class; this getter only needs the view under the ID to be an
 * instance of it.
 */
public val Activity.change_camera_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.change_camera_tv)
    }

public val Fragment.change_camera_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.change_camera_tv)
    }

private val AndroidExtensionsBase.change_camera_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.change_camera_tv)

/**
 * The loading container and loading_img are separate getters; holding one does not give the other,
 * and each read does its own lookup.
 */
public val Activity.video_loading_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.video_loading_rl)
    }

public val Fragment.video_loading_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.video_loading_rl)
    }

private val AndroidExtensionsBase.video_loading_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.video_loading_rl)

public val Activity.loading_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.loading_img)
    }

public val Fragment.loading_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.loading_img)
    }

private val AndroidExtensionsBase.loading_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.loading_img)

/**
 * The Activity and Fragment forms are separate extension properties, so Kotlin picks one by the
 * static receiver type; a Fragment reference never resolves through the Activity form.
 */
public val Activity.dialog_out_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.dialog_out_btn)
    }

public val Fragment.dialog_out_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.dialog_out_btn)
    }

private val AndroidExtensionsBase.dialog_out_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.dialog_out_btn)

/**
 * Typed as plain View, so only View members are available without a further cast.
 */
public val Activity.call_bg: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.call_bg)
    }

public val Fragment.call_bg: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.call_bg)
    }

private val AndroidExtensionsBase.call_bg: View
    get() = findViewByIdCached<View>(this, R.id.call_bg)

/**
 * call_text_1 and call_text_2 are distinct IDs with identical typing; swapping them in callers
 * changes which text widget is touched without any compile error.
 */
public val Activity.call_text_1: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_text_1)
    }

public val Fragment.call_text_1: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_text_1)
    }

private val AndroidExtensionsBase.call_text_1: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.call_text_1)

public val Activity.call_text_2: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_text_2)
    }

public val Fragment.call_text_2: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_text_2)
    }

private val AndroidExtensionsBase.call_text_2: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.call_text_2)

/**
 * call_out_btn and call_in_btn are both ImageView, so the compiler cannot catch one used for the
 * other; only the R.id constant differs.
 */
public val Activity.call_out_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_out_btn)
    }

public val Fragment.call_out_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_out_btn)
    }

private val AndroidExtensionsBase.call_out_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.call_out_btn)

public val Activity.call_in_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_in_btn)
    }

public val Fragment.call_in_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_in_btn)
    }

private val AndroidExtensionsBase.call_in_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.call_in_btn)

/**
 * Group comes from ConstraintLayout: setting its visibility applies to the widgets it references
 * in the layout, so those widgets can be toggled together through this one getter.
 */
public val Activity.call_group: Group
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<Group>(base, R.id.call_group)
    }

public val Fragment.call_group: Group
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<Group>(base, R.id.call_group)
    }

private val AndroidExtensionsBase.call_group: Group
    get() = findViewByIdCached<Group>(this, R.id.call_group)

/**
 * The transfer controls follow the call controls: a button, a label and a Group, resolved by three
 * separate IDs.
 */
public val Activity.call_transfer_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_transfer_btn)
    }

public val Fragment.call_transfer_btn: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.call_transfer_btn)
    }

private val AndroidExtensionsBase.call_transfer_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.call_transfer_btn)

public val Activity.call_transfer_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_transfer_tv)
    }

public val Fragment.call_transfer_tv: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.call_transfer_tv)
    }

private val AndroidExtensionsBase.call_transfer_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.call_transfer_tv)

/**
 * Second Group in this file; like call_group it acts on the widgets listed for it in the layout,
 * and its lookup is independent of call_group.
 */
public val Activity.call_transfer_group: Group
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<Group>(base, R.id.call_transfer_group)
    }

/**
 * Fragment form; every property in this file follows the same Activity, Fragment, private base
 * order.
 */
public val Fragment.call_transfer_group: Group
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<Group>(base, R.id.call_transfer_group)
    }

/**
 * The private counterpart ends the file; like the other private overloads it takes the base
 * directly and needs no cast.
 */
private val AndroidExtensionsBase.call_transfer_group: Group
    get() = findViewByIdCached<Group>(this, R.id.call_transfer_group)
