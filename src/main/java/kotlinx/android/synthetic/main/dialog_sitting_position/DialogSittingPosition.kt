/*
 * Exposes an ImageView and a TextView from the sitting-position dialog layout as Activity and
 * Fragment extensions, using the same private inline AndroidExtensionsBase accessor and cast as
 * the share-sheet file.
 */
package kotlinx.android.synthetic.main.dialog_sitting_position

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img)

//通过activity直接获取
val Activity.img: ImageView
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).img

//通过Fragment直接获取
val Fragment.img: ImageView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).img

/**
 * The title id is read from com.lihang.R, not from the app's R imported above.
 */
private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached<TextView>(this, com.lihang.R.id.title)

//通过activity直接获取
val Activity.title: TextView
    /**
     * As with the other getters, the receiver must implement AndroidExtensionsBase or the cast
     * throws.
     */
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).title

//通过Fragment直接获取
val Fragment.title: TextView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).title
