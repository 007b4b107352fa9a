package kotlinx.android.synthetic.main.activity_sitting_home

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
private inline val AndroidExtensionsBase.sitting_home_frameLayout: FrameLayout
    get() = findViewByIdCached<FrameLayout>(this, com.meldenix.cloud.R.id.sitting_home_frameLayout)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Activity.sitting_home_frameLayout: FrameLayout
    /**
     * The cast requires the Activity to implement AndroidExtensionsBase. Any other Activity throws
     * a ClassCastException on first access, before any lookup runs. The view is then resolved
     * through findViewByIdCached on that base, not through a plain findViewById.
     */
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<FrameLayout>(base, com.meldenix.cloud.R.id.sitting_home_frameLayout)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Fragment.sitting_home_frameLayout: FrameLayout
    /**
     * The same rule applies to fragments: the Fragment must implement AndroidExtensionsBase, or
     * the cast throws.
     */
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<FrameLayout>(base, com.meldenix.cloud.R.id.sitting_home_frameLayout)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
private inline val AndroidExtensionsBase.sitting_home_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, com.meldenix.cloud.R.id.sitting_home_top_bar)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Activity.sitting_home_top_bar: RelativeLayout
    /**
     * The generic type argument fixes the expected class. A view of another class under
     * sitting_home_top_bar fails with a ClassCastException.
     */
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<RelativeLayout>(base, com.meldenix.cloud.R.id.sitting_home_top_bar)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Fragment.sitting_home_top_bar: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<RelativeLayout>(base, com.meldenix.cloud.R.id.sitting_home_top_bar)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
private inline val AndroidExtensionsBase.sitting_home_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, com.meldenix.cloud.R.id.sitting_home_back_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Activity.sitting_home_back_btn: ImageView
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.sitting_home_back_btn)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Fragment.sitting_home_back_btn: ImageView
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<ImageView>(base, com.meldenix.cloud.R.id.sitting_home_back_btn)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
private inline val AndroidExtensionsBase.tv_ip_port_config: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.tv_ip_port_config)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Activity.tv_ip_port_config: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.tv_ip_port_config)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Fragment.tv_ip_port_config: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.tv_ip_port_config)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
private inline val AndroidExtensionsBase.sitting_home_more_btn: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, com.meldenix.cloud.R.id.sitting_home_more_btn)

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Activity.sitting_home_more_btn: RelativeLayout
    /**
     * Being inline, the cast and the lookup are expanded at every call site, so a failing cast is
     * reported at the caller's line.
     */
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<RelativeLayout>(base, com.meldenix.cloud.R.id.sitting_home_more_btn)
    }

/**
 * This property is used to resolve view in kotlin synthetic Kotlin Android Extensions
 */
public val Fragment.sitting_home_more_btn: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).let { base ->
        base.findViewByIdCached<RelativeLayout>(base, com.meldenix.cloud.R.id.sitting_home_more_btn)
    }
