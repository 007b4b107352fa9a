/*
 * View-based versions of the two light-layout properties. Each read calls findViewById on the
 * receiver View and its children.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_light.view

import android.view.View
import android.widget.ImageView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.normal_back_btn: ImageView
    get() = findViewById(R.id.normal_back_btn)

public val View.normal_title: MediumBoldTextView
    get() = findViewById(R.id.normal_title)
