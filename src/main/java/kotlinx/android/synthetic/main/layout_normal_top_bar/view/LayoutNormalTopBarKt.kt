/*
 * Exposes the normal top bar's back button and title as extension properties on any View.
 */
package kotlinx.android.synthetic.main.layout_normal_top_bar.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The getter is inline, so each access runs findViewById on the receiver at the call site, and the
 * result is never stored.
 */
val View.normal_back_btn: ImageView
    inline get() = findViewById<ImageView>(R.id.normal_back_btn)

val View.normal_title: MediumBoldTextView
    inline get() = findViewById<MediumBoldTextView>(R.id.normal_title)
