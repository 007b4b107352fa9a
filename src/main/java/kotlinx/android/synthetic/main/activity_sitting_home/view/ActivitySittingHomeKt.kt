package kotlinx.android.synthetic.main.activity_sitting_home.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_home_frameLayout: FrameLayout
    /**
     * Unlike the Activity and Fragment accessors, this one needs no AndroidExtensionsBase. It
     * searches the receiver's subtree on each read and fails if the id is missing.
     */
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_home_frameLayout)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_home_top_bar: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_home_top_bar)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_home_back_btn: ImageView
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_home_back_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.tv_ip_port_config: MediumBoldTextView
    inline get() = findViewById(com.meldenix.cloud.R.id.tv_ip_port_config)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val View.sitting_home_more_btn: RelativeLayout
    inline get() = findViewById(com.meldenix.cloud.R.id.sitting_home_more_btn)
