/*
 * Exposes named child views of an inflated layout as read-only extension properties on any View,
 * so code holding the root can write root.tv_title instead of calling findViewById. Every getter
 * follows one pattern: it searches the receiver's hierarchy for a fixed id from R and casts the
 * result to a fixed widget type. Nothing is cached or shared, so each read repeats the search, and
 * a read only succeeds on a receiver whose hierarchy holds that id.
 */
package kotlinx.android.synthetic.main.activity_sitting_update.view

import com.meldenix.cloud.R

/**
 * If the receiver's tree lacks this id, findViewById returns null and the cast to a non-null type
 * throws instead of yielding null.
 */
val android.view.View.noupdate_main_ll: android.widget.LinearLayout
        /**
         * The getter is inline, so each use site gets its own copy of the lookup and cast.
         */
        inline
    get() = this.findViewById(R.id.noupdate_main_ll) as android.widget.LinearLayout

/**
 * The view with this id must be a MediumBoldTextView or a subclass; a plain TextView in the layout
 * would make the cast throw.
 */
val android.view.View.tv_title_no: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.tv_title_no) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.update_main_rl: android.widget.RelativeLayout
        inline
    get() = this.findViewById(R.id.update_main_rl) as android.widget.RelativeLayout

val android.view.View.img_state: android.widget.ImageView
        inline
    get() = this.findViewById(R.id.img_state) as android.widget.ImageView

val android.view.View.tv_title: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.tv_title) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.tv_warn: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.tv_warn) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.size_time_ll: android.widget.LinearLayout
        inline
    get() = this.findViewById(R.id.size_time_ll) as android.widget.LinearLayout

val android.view.View.tv_size: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.tv_size) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.tv_time: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.tv_time) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.update_btn_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.update_btn_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.rl_progress: android.widget.RelativeLayout
        inline
    get() = this.findViewById(R.id.rl_progress) as android.widget.RelativeLayout

/**
 * Despite the ll ending, this id is cast to RelativeLayout, so the view declared in the layout
 * must be a RelativeLayout for the read to pass.
 */
val android.view.View.update_download_title_ll: android.widget.RelativeLayout
        inline
    get() = this.findViewById(R.id.update_download_title_ll) as android.widget.RelativeLayout

val android.view.View.update_download_title_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.update_download_title_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.update_download_cancel: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewById(R.id.update_download_cancel) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.view.View.dp_game_progress: com.meldenix.cloud.ui.mirror.component.DownLoadProgressBar
        inline
    get() = this.findViewById(R.id.dp_game_progress) as com.meldenix.cloud.ui.mirror.component.DownLoadProgressBar

/**
 * tv_size1 is a separate id from tv_size and is cast to a plain TextView, so the two may be
 * different widget classes.
 */
val android.view.View.tv_size1: android.widget.TextView
        inline
    get() = this.findViewById(R.id.tv_size1) as android.widget.TextView

val android.view.View.update_support_msg_tv: android.widget.TextView
        inline
    get() = this.findViewById(R.id.update_support_msg_tv) as android.widget.TextView

val android.view.View.update_support_msg2_tv: android.widget.TextView
        inline
    get() = this.findViewById(R.id.update_support_msg2_tv) as android.widget.TextView

val android.view.View.update_support_copy: android.widget.TextView
        inline
    get() = this.findViewById(R.id.update_support_copy) as android.widget.TextView

val android.view.View.update_log_ll: android.widget.LinearLayout
        inline
    get() = this.findViewById(R.id.update_log_ll) as android.widget.LinearLayout

/**
 * Each read repeats the search, so setting an adapter and then a layout manager through two reads
 * walks the tree twice; holding it in a local value avoids the second search.
 */
val android.view.View.rv_update_log: androidx.recyclerview.widget.RecyclerView
        inline
    get() = this.findViewById(R.id.rv_update_log) as androidx.recyclerview.widget.RecyclerView

val android.view.View.update_log_content: android.widget.TextView
        inline
    get() = this.findViewById(R.id.update_log_content) as android.widget.TextView
