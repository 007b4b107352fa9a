/*
 * Reads the same two views from any View by calling findViewById on it, so each access searches
 * the hierarchy again.
 */
package kotlinx.android.synthetic.main.item_et_user_head.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

val View.et_user_head_img: SimpleDraweeView?
	get() = findViewById(R.id.et_user_head_img)

val View.et_user_head_name: TextView?
	get() = findViewById(R.id.et_user_head_name)
