/*
 * Offers the same seven share-sheet views as extensions on any View, for code that holds an
 * inflated view rather than an Activity or Fragment. Each getter is inline and calls
 * View.findViewById, which searches the receiver and its descendants again on every read, with no
 * cache and no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.dialog_share_bottom_sheet.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.bottom_share_ll: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    /**
     * Call it on the sheet's root or on an ancestor of the row, because a view outside the
     * receiver's subtree cannot be found from here.
     */
    inline get() = findViewById<LinearLayout>(R.id.bottom_share_ll)

val View.weixin_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<LinearLayout>(R.id.weixin_share)

val View.friend_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<LinearLayout>(R.id.friend_share)

val View.qq_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<LinearLayout>(R.id.qq_share)

val View.qq_zone_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<LinearLayout>(R.id.qq_zone_share)

val View.weibo_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<LinearLayout>(R.id.weibo_share)

val View.share_dialog_cancel_btn: TextView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    inline get() = findViewById<TextView>(R.id.share_dialog_cancel_btn)
