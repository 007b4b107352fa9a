/*
 * Lets code holding any View reach the message screen's children by id. Each property runs
 * findViewById on its receiver at every read, so it searches that view and its descendants, and
 * nothing is kept between reads. The declared type becomes findViewById's type argument, so a view
 * of another class under that id fails the cast when read.
 */
package kotlinx.android.synthetic.main.starry_activity_message.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Typed only as View, so callers need their own cast to use any subclass members.
 */
public inline val View.starry_layout_top_bar_rl: View
	get() = findViewById(R.id.starry_layout_top_bar_rl)

public inline val View.starry_layout_top_bar_sel_rl: View
	get() = findViewById(R.id.starry_layout_top_bar_sel_rl)

public inline val View.refreshLayout: SmartRefreshLayout
	get() = findViewById(R.id.refreshLayout)

public inline val View.messageList: RecyclerView
	get() = findViewById(R.id.messageList)

public inline val View.msg_bottom_bar_del_outer_rl: RelativeLayout
	get() = findViewById(R.id.msg_bottom_bar_del_outer_rl)

public inline val View.msg_bottom_bar_del_rl: RelativeLayout
	get() = findViewById(R.id.msg_bottom_bar_del_rl)

public inline val View.msg_btn_del: ImageView
	get() = findViewById(R.id.msg_btn_del)

public inline val View.msg_btn_del_tv: TextView
	get() = findViewById(R.id.msg_btn_del_tv)

public inline val View.starry_msg_nodata: View
	get() = findViewById(R.id.starry_msg_nodata)
