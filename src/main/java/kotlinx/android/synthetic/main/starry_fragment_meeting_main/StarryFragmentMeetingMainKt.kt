/*
 * Exposes six views of the meeting main layout as typed properties on any Activity or Fragment.
 * Each public property casts its receiver to AndroidExtensionsBase and hands off to a private
 * inline property with the same name. That private property resolves the matching R.id through
 * findViewByIdCached, passing the receiver along. An Activity or Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException the first time one of these properties is read.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_main

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is inline, its body is copied into both public getters below, so both
 * receiver kinds share one lookup path keyed by the receiver and R.id.meetMainContainer.
 */
private inline val AndroidExtensionsBase.meetMainContainer: ConstraintLayout
    get() = findViewByIdCached(this, R.id.meetMainContainer)

public val Activity.meetMainContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).meetMainContainer

/**
 * The Fragment overload passes the fragment itself to the lookup, not its host activity.
 */
public val Fragment.meetMainContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).meetMainContainer

private inline val AndroidExtensionsBase.displayLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.displayLayout)

public val Activity.displayLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).displayLayout

public val Fragment.displayLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).displayLayout

private inline val AndroidExtensionsBase.controlTopBarLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.controlTopBarLayout)

public val Activity.controlTopBarLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).controlTopBarLayout

public val Fragment.controlTopBarLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).controlTopBarLayout

/**
 * Each property name here matches its R.id name exactly, so recording_rl reads R.id.recording_rl.
 * Renaming a layout id means renaming the property and all its callers too.
 */
private inline val AndroidExtensionsBase.recording_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.recording_rl)

public val Activity.recording_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).recording_rl

public val Fragment.recording_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).recording_rl

private inline val AndroidExtensionsBase.recording_iv: ImageView
    get() = findViewByIdCached(this, R.id.recording_iv)

public val Activity.recording_iv: ImageView
    get() = (this as AndroidExtensionsBase).recording_iv

public val Fragment.recording_iv: ImageView
    get() = (this as AndroidExtensionsBase).recording_iv

/**
 * The closing pair follows the same pattern as every pair above: a private lookup, then Activity
 * and Fragment wrappers that depend on the cast.
 */
private inline val AndroidExtensionsBase.controlBarLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.controlBarLayout)

public val Activity.controlBarLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).controlBarLayout

public val Fragment.controlBarLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).controlBarLayout
