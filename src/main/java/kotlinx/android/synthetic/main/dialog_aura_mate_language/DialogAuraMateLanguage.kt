/*
 * Binds a dialog's back button, message text and confirm button as Activity and Fragment
 * properties. Each goes through a private AndroidExtensionsBase getter that calls
 * findViewByIdCached, plus two public wrappers that cast the receiver to that type. The message
 * lookup uses a different R class than the other two, so the inflated layout must carry that id.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_language

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * back_btn also exists as a View extension in the copy_popup package, and both look up
 * R.id.back_btn. The import at each call site decides which version applies.
 */
private inline val AndroidExtensionsBase.back_btn: ImageView
    get() : ImageView = findViewByIdCached<ImageView>(this, R.id.back_btn)

public val Activity.back_btn: ImageView
    get() : ImageView = (this as AndroidExtensionsBase).back_btn

public val Fragment.back_btn: ImageView
    get() : ImageView = (this as AndroidExtensionsBase).back_btn

// The id is taken from the com.lihang library's resources
private inline val AndroidExtensionsBase.message: MediumBoldTextView
    get() : MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, com.lihang.R.id.message)

public val Activity.message: MediumBoldTextView
    get() : MediumBoldTextView = (this as AndroidExtensionsBase).message

public val Fragment.message: MediumBoldTextView
    get() : MediumBoldTextView = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.confirm_btn: MediumBoldTextView
    get() : MediumBoldTextView = findViewByIdCached<MediumBoldTextView>(this, R.id.confirm_btn)

public val Activity.confirm_btn: MediumBoldTextView
    get() : MediumBoldTextView = (this as AndroidExtensionsBase).confirm_btn

public val Fragment.confirm_btn: MediumBoldTextView
    get() : MediumBoldTextView = (this as AndroidExtensionsBase).confirm_btn
