/*
 * Adds three View getters that call findViewById on the receiver on every access. The result is
 * cast to a non-null type, so an absent id or a mismatched view class throws instead of returning
 * null.
 */
package kotlinx.android.synthetic.main.item_aura_mate_transfer_share.view

import com.meldenix.cloud.R

public val android.view.View.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    inline get() = findViewById(R.id.et_user_head_img) as com.facebook.drawee.view.SimpleDraweeView

public val android.view.View.et_user_head_name: android.widget.TextView
    inline get() = findViewById(R.id.et_user_head_name) as android.widget.TextView

public val android.view.View.aura_home_popup_right: android.widget.ImageView
    inline get() = findViewById(R.id.aura_home_popup_right) as android.widget.ImageView
