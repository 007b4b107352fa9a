/*
 * Declares the same three connect-fail views as View extensions. Each read calls findViewById on
 * the receiver rather than going through AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_connect_fail.view

import android.view.View
import android.widget.ImageView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.img_back: ImageView
    get() = findViewById(R.id.img_back)

public val View.tv_dial: MediumBoldTextView
    get() = findViewById(R.id.tv_dial)

public val View.tv_reconnect: MediumBoldTextView
    get() = findViewById(R.id.tv_reconnect)
