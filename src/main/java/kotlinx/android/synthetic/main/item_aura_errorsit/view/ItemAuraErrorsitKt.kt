/*
 * View-receiver counterparts of the Activity and Fragment getters for the same two ids, using
 * plain findViewById on every read.
 */
package kotlinx.android.synthetic.main.item_aura_errorsit.view

import android.view.View
import android.widget.CheckBox
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

public val View.et_files_img
    get() = findViewById<SimpleDraweeView>(R.id.et_files_img)

public val View.check
    get() = findViewById<CheckBox>(R.id.check)
