/*
 * Exposes the seven views of the share bottom-sheet layout as extension properties on Activity and
 * Fragment: six LinearLayout rows and one cancel TextView. Each view has a private inline accessor
 * on AndroidExtensionsBase that looks up its id with findViewByIdCached. The public Activity and
 * Fragment getters cast their receiver to AndroidExtensionsBase and delegate to that accessor, so
 * both kinds of receiver reach a view through the same lookup.
 */
package kotlinx.android.synthetic.main.dialog_share_bottom_sheet

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so its body is copied into the two public getters below and stays out of the
 * package's public API; the id comes from the app's R class.
 */
private inline val AndroidExtensionsBase.bottom_share_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.bottom_share_ll)

//通过activity直接获取
val Activity.bottom_share_ll: LinearLayout
    /**
     * The receiver must implement AndroidExtensionsBase; the as cast throws ClassCastException for
     * an Activity that does not.
     */
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).bottom_share_ll

//通过Fragment直接获取
val Fragment.bottom_share_ll: LinearLayout
    /**
     * Same cast rule as the Activity getter: reading this on a Fragment that is not an
     * AndroidExtensionsBase throws ClassCastException.
     */
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).bottom_share_ll

/**
 * Same pattern as bottom_share_ll, with only the id and the property name changed, so each view
 * needs one such trio of declarations.
 */
private inline val AndroidExtensionsBase.weixin_share: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.weixin_share)

//通过activity直接获取
val Activity.weixin_share: LinearLayout
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).weixin_share

//通过Fragment直接获取
val Fragment.weixin_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).weixin_share

private inline val AndroidExtensionsBase.friend_share: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.friend_share)

//通过activity直接获取
val Activity.friend_share: LinearLayout
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).friend_share

//通过Fragment直接获取
val Fragment.friend_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).friend_share

private inline val AndroidExtensionsBase.qq_share: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.qq_share)

//通过activity直接获取
val Activity.qq_share: LinearLayout
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).qq_share

//通过Fragment直接获取
val Fragment.qq_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).qq_share

private inline val AndroidExtensionsBase.qq_zone_share: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.qq_zone_share)

//通过activity直接获取
val Activity.qq_zone_share: LinearLayout
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).qq_zone_share

//通过Fragment直接获取
val Fragment.qq_zone_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).qq_zone_share

private inline val AndroidExtensionsBase.weibo_share: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.weibo_share)

//通过activity直接获取
val Activity.weibo_share: LinearLayout
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).weibo_share

//通过Fragment直接获取
val Fragment.weibo_share: LinearLayout
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).weibo_share

/**
 * Unlike the six rows above, this view is typed TextView; the type argument and the property type
 * change together.
 */
private inline val AndroidExtensionsBase.share_dialog_cancel_btn: TextView
    get() = findViewByIdCached<TextView>(this, R.id.share_dialog_cancel_btn)

//通过activity直接获取
val Activity.share_dialog_cancel_btn: TextView
    /**
     * The cast is repeated on every read, and the getter keeps no reference of its own.
     */
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).share_dialog_cancel_btn

//通过Fragment直接获取
val Fragment.share_dialog_cancel_btn: TextView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).share_dialog_cancel_btn
