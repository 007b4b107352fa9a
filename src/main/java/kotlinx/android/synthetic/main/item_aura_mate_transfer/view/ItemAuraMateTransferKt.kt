/*
 * Gives a View typed getters for the same three ids. Because each getter is inline, every access
 * expands to a fresh findViewById search, and a missing id or the wrong view type makes the cast
 * throw.
 */
package kotlinx.android.synthetic.main.item_aura_mate_transfer.view

import com.meldenix.cloud.R

public val android.view.View.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    inline get() = findViewById(R.id.et_user_head_img) as com.facebook.drawee.view.SimpleDraweeView

public val android.view.View.et_user_head_name: android.widget.TextView
    inline get() = findViewById(R.id.et_user_head_name) as android.widget.TextView

public val android.view.View.add_share_user_btn: android.widget.TextView
    inline get() = findViewById(R.id.add_share_user_btn) as android.widget.TextView
