package kotlinx.android.synthetic.main.item_et_transfer_user_head.view

import android.view.View

/**
 * Reference to the `R.id.et_user_head_img` view, looked up on each access.
 */
inline val View.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(com.meldenix.cloud.R.id.et_user_head_img)

/**
 * Reference to the `R.id.et_user_head_name` view, looked up on each access.
 */
inline val View.et_user_head_name: android.widget.TextView get() = findViewById(com.meldenix.cloud.R.id.et_user_head_name)
