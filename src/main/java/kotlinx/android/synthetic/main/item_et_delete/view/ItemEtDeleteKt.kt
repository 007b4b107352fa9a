/*
 * Exposes the same three item_et_delete views on any View, searching that view's subtree with
 * findViewById on each read and keeping no cache.
 */
package kotlinx.android.synthetic.main.item_et_delete.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

val View.et_user_head_img: SimpleDraweeView get() = findViewById(R.id.et_user_head_img)

val View.et_user_head_name: TextView get() = findViewById(R.id.et_user_head_name)

val View.check: CheckBox get() = findViewById(R.id.check)
