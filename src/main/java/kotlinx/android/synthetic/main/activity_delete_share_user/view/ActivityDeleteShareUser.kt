/*
 * Reads the same four ids as the Activity and Fragment properties, but from any View. Each read
 * calls findViewById on the receiver with no cast to AndroidExtensionsBase, so it works on any
 * inflated view that contains these ids.
 */
package kotlinx.android.synthetic.main.activity_delete_share_user.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.et_delete_share_user_back_btn
        get() = findViewById<ImageView>(R.id.et_delete_share_user_back_btn)

public val View.et_delete_share_user_title
        get() = findViewById<MediumBoldTextView>(R.id.et_delete_share_user_title)

public val View.et_delete_share_user_finish_btn
        get() = findViewById<MediumBoldTextView>(R.id.et_delete_share_user_finish_btn)

public val View.et_delete_share_user_recyclerView
        get() = findViewById<RecyclerView>(R.id.et_delete_share_user_recyclerView)
