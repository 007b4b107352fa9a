/*
 * Exposes the dialog_loading container and image views as nullable properties on Activity and
 * Fragment, looked up through findViewByIdCached after casting the receiver to
 * AndroidExtensionsBase, so the host class must be of that type.
 */
package kotlinx.android.synthetic.main.dialog_loading

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.dialog_view: RelativeLayout?
    get() = findViewByIdCached(this, R.id.dialog_view) as RelativeLayout?

public val Activity.dialog_view: RelativeLayout?
    get() {
        // Throws ClassCastException if the Activity is not an AndroidExtensionsBase; a missing
        // view yields null.
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.dialog_view) as RelativeLayout?
    }

public val Fragment.dialog_view: RelativeLayout?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.dialog_view) as RelativeLayout?
    }

private val AndroidExtensionsBase.img: ImageView?
    get() = findViewByIdCached(this, R.id.img) as ImageView?

public val Activity.img: ImageView?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.img) as ImageView?
    }

public val Fragment.img: ImageView?
    get() {
        // The Fragment receiver is cast the same way, with the same failure when it does not
        // implement the base type.
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.img) as ImageView?
    }
