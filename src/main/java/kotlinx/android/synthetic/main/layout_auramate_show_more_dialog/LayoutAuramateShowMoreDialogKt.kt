/*
 * Exposes ib_known as a MediumBoldTextView to an Activity or Fragment, through a cast to
 * AndroidExtensionsBase and a call to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_auramate_show_more_dialog

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ib_known: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.ib_known)

public val android.app.Activity.ib_known: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).ib_known

/**
 * Because the getter is private and inline, each public accessor compiles the lookup into its own
 * body, so the private getter is never called at run time.
 */
public val androidx.fragment.app.Fragment.ib_known: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).ib_known
