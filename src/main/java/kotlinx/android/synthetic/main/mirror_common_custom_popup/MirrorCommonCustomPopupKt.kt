/*
 * Gives Activity and Fragment hosts typed access to the popup's title, message and two button
 * views, all typed as MediumBoldTextView. The public getters cast the receiver to
 * AndroidExtensionsBase and look the view up through findViewByIdCached with the host as owner. A
 * host that does not implement the interface fails with ClassCastException. The ids come from two
 * resource classes: title and message from com.lihang.R, and both buttons from the app's own R.
 */
package kotlinx.android.synthetic.main.mirror_common_custom_popup

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * The backticks around the id names are plain Kotlin identifier quoting and do not change the id,
 * so title here resolves as R.id.title in com.lihang.R.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.`title`)

@Suppress("UNCHECKED_CAST")
inline val Activity.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.`title`) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.`title`) }

private inline val AndroidExtensionsBase.message: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.`message`)

@Suppress("UNCHECKED_CAST")
inline val Activity.message: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.`message`) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.message: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.`message`) }

/**
 * Spelled out as com.meldenix.cloud.R because the unqualified R in this file is com.lihang.R.
 */
private inline val AndroidExtensionsBase.negative_button: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.`negative_button`)

/**
 * Each button getter writes the full resource path itself, so renaming or moving a button id means
 * updating all three getters for that button.
 */
@Suppress("UNCHECKED_CAST")
inline val Activity.negative_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.`negative_button`) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.negative_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.`negative_button`) }

private inline val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.`positive_button`)

@Suppress("UNCHECKED_CAST")
inline val Activity.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.`positive_button`) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.`positive_button`) }
