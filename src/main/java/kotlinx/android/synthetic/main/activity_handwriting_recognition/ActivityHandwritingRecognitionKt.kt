/*
 * Gives Activities and Fragments typed access to the handwriting recognition screen: an image, a
 * plain View named anim_view, and a RingProgressBar together with its RelativeLayout container and
 * a TextView. Each id has a private AndroidExtensionsBase getter that looks the view up through
 * findViewByIdCached. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and delegate to it. A receiver that does not implement
 * AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_handwriting_recognition

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.progressbar.RingProgressBar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.handwriting_recognition_img: ImageView
    get() = findViewByIdCached(this, R.id.handwriting_recognition_img)

public val Activity.handwriting_recognition_img: ImageView
    get() = (this as AndroidExtensionsBase).handwriting_recognition_img

public val Fragment.handwriting_recognition_img: ImageView
    get() = (this as AndroidExtensionsBase).handwriting_recognition_img

/**
 * Declared as plain View, so callers get no subclass API without a cast of their own.
 */
private val AndroidExtensionsBase.anim_view: View
    get() = findViewByIdCached(this, R.id.anim_view)

public val Activity.anim_view: View
    get() = (this as AndroidExtensionsBase).anim_view

public val Fragment.anim_view: View
    get() = (this as AndroidExtensionsBase).anim_view

/**
 * progress_rl, progress_bar and progress_tv are looked up independently; reading one does not
 * fetch the others.
 */
private val AndroidExtensionsBase.progress_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.progress_rl)

public val Activity.progress_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).progress_rl

public val Fragment.progress_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).progress_rl

private val AndroidExtensionsBase.progress_bar: RingProgressBar
    get() = findViewByIdCached(this, R.id.progress_bar)

public val Activity.progress_bar: RingProgressBar
    get() = (this as AndroidExtensionsBase).progress_bar

public val Fragment.progress_bar: RingProgressBar
    get() = (this as AndroidExtensionsBase).progress_bar

private val AndroidExtensionsBase.progress_tv: TextView
    get() = findViewByIdCached(this, R.id.progress_tv)

public val Activity.progress_tv: TextView
    get() = (this as AndroidExtensionsBase).progress_tv

public val Fragment.progress_tv: TextView
    get() = (this as AndroidExtensionsBase).progress_tv
