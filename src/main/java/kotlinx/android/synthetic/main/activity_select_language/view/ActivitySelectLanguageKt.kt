/*
 * Lets any View reach the select-language title bar, both buttons and the language list by id.
 * Each access re-runs findViewById over the view and its descendants, so repeated reads repeat the
 * search.
 */
package kotlinx.android.synthetic.main.activity_select_language.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.layout_title: RelativeLayout
    get() = this.findViewById(R.id.layout_title)

public val View.select_language_cancel_btn: MediumBoldTextView
    get() = this.findViewById(R.id.select_language_cancel_btn)

public val View.select_language_btn: MediumBoldTextView
    get() = this.findViewById(R.id.select_language_btn)

public val View.language_recyclerView: RecyclerView
    get() = this.findViewById(R.id.language_recyclerView)
