package kotlinx.android.synthetic.main.activity_sitting_happy_time.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.rl_top_bar: RelativeLayout
    /**
     * Searches this view and its descendants on every read, with no caching. Because the getter is
     * inline, the lookup is copied into each call site. The result type is declared non-null, so
     * an id missing from the tree fails at the call instead of yielding null.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.rl_top_bar)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_back_btn: ImageView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_back_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_select_all_btn: MediumBoldTextView
    /**
     * The view found under this id is cast to MediumBoldTextView. If the layout declares a
     * different view class for it, the access throws a ClassCastException.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_select_all_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_no_title_tv: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_no_title_tv)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_title_tv: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_title_tv)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_cancel_btn: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_cancel_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_unselected_top_bar_rl: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_unselected_top_bar_rl)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_title_img: ImageView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_title_img)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_files_multi_select_btn: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.et_files_multi_select_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.rl_tool_bar_switch: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.rl_tool_bar_switch)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_happy_time_switch_title: TextView
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_happy_time_switch_title)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_happy_time_switch: SwitchView
    /**
     * Typed as the SwitchView from com.github.iielse.switchbutton, so a platform Switch under this
     * id would fail the cast.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_happy_time_switch)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.rl_tool_bar: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.rl_tool_bar)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_note_title_tv: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_note_title_tv)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.et_alert_title_tv: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.et_alert_title_tv)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.refresh_layout: SmartRefreshLayout
    /**
     * The id comes from com.meldenix.cloud.R, so this resolves only in a tree inflated from resources
     * that declare refresh_layout.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.refresh_layout)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.ll_empty: LinearLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.ll_empty)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.recycler_view: RecyclerView
    /**
     * If more than one descendant carries this id, findViewById returns the first one its search
     * reaches.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.recycler_view)
