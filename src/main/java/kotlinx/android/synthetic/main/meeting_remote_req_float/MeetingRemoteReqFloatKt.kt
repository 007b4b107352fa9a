/*
 * Gives Activity and Fragment hosts typed access to the five views of the remote request float:
 * close and logo images, an info text, and negative and positive texts. Each view has one private
 * getter on AndroidExtensionsBase and two public ones. The public getters cast the host to that
 * interface and then call findViewByIdCached with the host as owner. A host that does not
 * implement the interface throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.meeting_remote_req_float

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.closeIv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.closeIv)

/**
 * The generic argument ImageView sets the returned type, so the layout must declare closeIv as an
 * ImageView or a subclass of it.
 */
@Suppress("UNCHECKED_CAST")
inline val Activity.closeIv: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.closeIv) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.closeIv: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.closeIv) }

private inline val AndroidExtensionsBase.mainLogoIv: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.mainLogoIv)

@Suppress("UNCHECKED_CAST")
inline val Activity.mainLogoIv: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.mainLogoIv) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.mainLogoIv: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ImageView>(base, R.id.mainLogoIv) }

/**
 * infoTv, negativeTv and positiveTv follow the same three-getter pattern typed as TextView, where
 * only the id and type change. Adding a view to this layout means writing all three getters for
 * it.
 */
private inline val AndroidExtensionsBase.infoTv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.infoTv)

@Suppress("UNCHECKED_CAST")
inline val Activity.infoTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.infoTv) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.infoTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.infoTv) }

private inline val AndroidExtensionsBase.negativeTv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.negativeTv)

@Suppress("UNCHECKED_CAST")
inline val Activity.negativeTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.negativeTv) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.negativeTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.negativeTv) }

private inline val AndroidExtensionsBase.positiveTv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.positiveTv)

@Suppress("UNCHECKED_CAST")
inline val Activity.positiveTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.positiveTv) }

@Suppress("UNCHECKED_CAST")
inline val Fragment.positiveTv: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<TextView>(base, R.id.positiveTv) }
