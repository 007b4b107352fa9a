/*
 * Reaches the et_files_time_tv TextView of item_et_files_title from an Activity or Fragment by
 * casting it to AndroidExtensionsBase and resolving the id with findViewByIdCached; otherwise the
 * cast fails.
 */
package kotlinx.android.synthetic.main.item_et_files_title

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_files_time_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.et_files_time_tv)

val Activity.et_files_time_tv: TextView
    get() = (this as AndroidExtensionsBase).et_files_time_tv

val Fragment.et_files_time_tv: TextView
    get() = (this as AndroidExtensionsBase).et_files_time_tv
