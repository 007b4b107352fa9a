/*
 * Provides View receivers for the three shared-user item views; each read calls findViewById on
 * the receiver with the matching R.id, searching it and its descendants with no cast.
 */
package kotlinx.android.synthetic.main.item_aura_mate_manage_share_user.view

import android.view.View

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.facebook.drawee.view.SimpleDraweeView

public val View.et_user_head_img: SimpleDraweeView
  inline
    get() = findViewById<SimpleDraweeView>(R.id.et_user_head_img)

public val View.et_user_head_name: MediumBoldTextView
  inline
    get() = findViewById<MediumBoldTextView>(R.id.et_user_head_name)

public val View.operate_btn: MediumBoldTextView
  inline
    get() = findViewById<MediumBoldTextView>(R.id.operate_btn)
