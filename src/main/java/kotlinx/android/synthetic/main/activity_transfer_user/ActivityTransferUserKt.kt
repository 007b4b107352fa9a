/*
 * Exposes the transfer-user screen's RecyclerView to Activity and Fragment receivers. Both public
 * getters cast their receiver to AndroidExtensionsBase and reuse one private inline getter, which
 * passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_transfer_user

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches view lookups.
private inline val AndroidExtensionsBase.et_transfer_recyclerView
    @JvmName("getEt_transfer_recyclerView")
    get() = findViewByIdCached<RecyclerView>(this, R.id.et_transfer_recyclerView)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase.
 */
public val Activity.et_transfer_recyclerView
    @JvmName("getEt_transfer_recyclerView")
    get() = (this as AndroidExtensionsBase).et_transfer_recyclerView

public val Fragment.et_transfer_recyclerView
    @JvmName("getEt_transfer_recyclerView")
    get() = (this as AndroidExtensionsBase).et_transfer_recyclerView
