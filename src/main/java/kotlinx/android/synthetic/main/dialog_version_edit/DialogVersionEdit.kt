/*
 * Exposes three views of the version-edit dialog as Activity and Fragment extensions: the
 * current-version TextView, the version EditText and the btn_ensure Button. Each public getter
 * casts its receiver to AndroidExtensionsBase. It then goes through a private inline accessor that
 * calls findViewByIdCached with the app's R id, so both receivers share one lookup path.
 */
package kotlinx.android.synthetic.main.dialog_version_edit

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_current_version: TextView
    get() = findViewByIdCached<TextView>(this, R.id.tv_current_version)

//通过activity直接获取
val Activity.tv_current_version: TextView
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).tv_current_version

//通过Fragment直接获取
val Fragment.tv_current_version: TextView
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).tv_current_version

/**
 * Because it is typed EditText, callers can read and edit its text without a further cast.
 */
private inline val AndroidExtensionsBase.et_version: EditText
    get() = findViewByIdCached<EditText>(this, R.id.et_version)

//通过activity直接获取
val Activity.et_version: EditText
    /**
     * The compiler accepts any Activity here, but the as cast is checked at run time and throws
     * ClassCastException if the Activity is not an AndroidExtensionsBase.
     */
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).et_version

//通过Fragment直接获取
val Fragment.et_version: EditText
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).et_version

private inline val AndroidExtensionsBase.btn_ensure: Button
    get() = findViewByIdCached<Button>(this, R.id.btn_ensure)

//通过activity直接获取
val Activity.btn_ensure: Button
    @Suppress(
            "NOTHING_TO_INLINE",
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).btn_ensure

//通过Fragment直接获取
val Fragment.btn_ensure: Button
    /**
     * The Fragment getters leave NOTHING_TO_INLINE out of the suppression list; otherwise the
     * lookup is the same as for the Activity.
     */
    @Suppress(
            "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    get() = (this as AndroidExtensionsBase).btn_ensure
