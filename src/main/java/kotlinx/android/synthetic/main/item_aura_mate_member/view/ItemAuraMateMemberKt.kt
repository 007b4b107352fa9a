/*
 * Gives any View typed getters for two child views. Every read repeats findViewById, and the cast
 * throws when no view has that id.
 */
package kotlinx.android.synthetic.main.item_aura_mate_member.view

import com.meldenix.cloud.R

public val android.view.View.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    inline get() = findViewById(R.id.et_user_head_img) as com.facebook.drawee.view.SimpleDraweeView

public val android.view.View.et_user_head_name: android.widget.TextView
    inline get() = findViewById(R.id.et_user_head_name) as android.widget.TextView
