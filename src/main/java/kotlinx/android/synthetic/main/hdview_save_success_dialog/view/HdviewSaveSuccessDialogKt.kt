/*
 * Gives any View the img, tv1 and tv2 properties. Each read runs a new findViewById search of that
 * view's subtree.
 */
package kotlinx.android.synthetic.main.hdview_save_success_dialog.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.img
    get() = findViewById<ImageView>(R.id.img)

public val View.tv1
    get() = findViewById<MediumBoldTextView>(R.id.tv1)

public val View.tv2
    get() = findViewById<MediumBoldTextView>(R.id.tv2)
