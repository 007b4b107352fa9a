/*
 * Exposes the language list on Activity and Fragment by casting the receiver to
 * AndroidExtensionsBase and calling its findViewByIdCached, so the host must implement that type
 * or each read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_change_language

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.language_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.language_recyclerView)

public inline val Activity.language_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.language_recyclerView)

public inline val Fragment.language_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.language_recyclerView)
