/*
 * Exposes the views of the et_pick_date dialog layout (a button, a progress bar, a text view and a
 * recycler view) as typed extension properties on Activity and Fragment. Each public getter casts
 * its receiver to AndroidExtensionsBase and passes that same object, with the view's resource id,
 * to findViewByIdCached. The receiver must therefore implement that interface, or the cast throws
 * ClassCastException. The getters are inline, so the lookup call is placed at each use site and
 * runs on every read. The same JvmName in the view subpackage does not clash, because the packages
 * differ.
 */
@file:JvmName("DialogEtPickDateKt")

package kotlinx.android.synthetic.main.dialog_et_pick_date

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.CustomRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_pick_date_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_pick_date_btn)

/**
 * The base object appears twice: findViewByIdCached is called on it and also receives it as its
 * first argument.
 */
public inline val Activity.et_pick_date_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_pick_date_btn) }

/**
 * The Fragment form goes through the same cast as the Activity form; only the receiver type
 * differs.
 */
public inline val Fragment.et_pick_date_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_pick_date_btn) }

private inline val AndroidExtensionsBase.et_pick_date_progress: ProgressBar
    get() = findViewByIdCached<ProgressBar>(this, R.id.et_pick_date_progress)

public inline val Activity.et_pick_date_progress: ProgressBar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ProgressBar>(base, R.id.et_pick_date_progress) }

public inline val Fragment.et_pick_date_progress: ProgressBar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ProgressBar>(base, R.id.et_pick_date_progress) }

private inline val AndroidExtensionsBase.et_pick_date_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_pick_date_tv)

public inline val Activity.et_pick_date_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_pick_date_tv) }

public inline val Fragment.et_pick_date_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<MediumBoldTextView>(base, R.id.et_pick_date_tv) }

private inline val AndroidExtensionsBase.et_pick_date_rv: CustomRecyclerView
    get() = findViewByIdCached<CustomRecyclerView>(this, R.id.et_pick_date_rv)

public inline val Activity.et_pick_date_rv: CustomRecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<CustomRecyclerView>(base, R.id.et_pick_date_rv) }

public inline val Fragment.et_pick_date_rv: CustomRecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<CustomRecyclerView>(base, R.id.et_pick_date_rv) }
