/*
 * Gives Activity and Fragment access to four views of the missed video item: a point image, a name
 * label, a date label and a call-now button. Each view has three properties. A private
 * AndroidExtensionsBase getter finds the view through findViewByIdCached and casts it, and two
 * public getters on Activity and Fragment cast their receiver to AndroidExtensionsBase and call
 * that private getter.
 */
package kotlinx.android.synthetic.main.item_missed_video

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The `as ImageView` cast throws if the lookup returns null, for example when the id is not in the
 * inflated layout.
 */
private val AndroidExtensionsBase.missed_video_point: ImageView
    get() = this.findViewByIdCached(this, R.id.missed_video_point) as ImageView

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.missed_video_point: ImageView
    get() = (this as AndroidExtensionsBase).missed_video_point

public val Fragment.missed_video_point: ImageView
    get() = (this as AndroidExtensionsBase).missed_video_point

/**
 * Cast to the project's MediumBoldTextView, not a plain TextView, so the view behind this id must
 * be that class.
 */
private val AndroidExtensionsBase.missed_video_name: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.missed_video_name) as MediumBoldTextView

public val Activity.missed_video_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).missed_video_name

public val Fragment.missed_video_name: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).missed_video_name

private val AndroidExtensionsBase.missed_video_date: TextView
    get() = this.findViewByIdCached(this, R.id.missed_video_date) as TextView

public val Activity.missed_video_date: TextView
    get() = (this as AndroidExtensionsBase).missed_video_date

public val Fragment.missed_video_date: TextView
    get() = (this as AndroidExtensionsBase).missed_video_date

/**
 * The button is typed as MediumBoldTextView, so the same cast rule holds for it as for
 * missed_video_name.
 */
private val AndroidExtensionsBase.call_now_btn: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.call_now_btn) as MediumBoldTextView

public val Activity.call_now_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).call_now_btn

public val Fragment.call_now_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).call_now_btn
