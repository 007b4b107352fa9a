/*
 * Gives any View typed access to the et_pick_date views by calling findViewById on that view. That
 * call searches the view and its descendants on every read, and nothing here caches the result.
 */
@file:JvmName("DialogEtPickDateKt")

package kotlinx.android.synthetic.main.dialog_et_pick_date.view

import android.view.View
import android.widget.ProgressBar
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.CustomRecyclerView

public inline val View.et_pick_date_btn
    get() = findViewById<MediumBoldTextView>(R.id.et_pick_date_btn)

public inline val View.et_pick_date_progress
    get() = findViewById<ProgressBar>(R.id.et_pick_date_progress)

public inline val View.et_pick_date_tv
    get() = findViewById<MediumBoldTextView>(R.id.et_pick_date_tv)

public inline val View.et_pick_date_rv
    get() = findViewById<CustomRecyclerView>(R.id.et_pick_date_rv)
