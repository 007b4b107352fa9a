/*
 * Gives Activity and Fragment code typed access to an ImageView, a MaxHeightRecyclerView and a
 * RelativeLayout by resource id. Public getters cast the receiver to AndroidExtensionsBase and
 * call findViewByIdCached with it and the id, while the private forms call it directly. The
 * getters are inline, so each use expands into this cast and call.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_search_wifi

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached(this, R.id.img_back)

public inline val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back)

public inline val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back)

private inline val AndroidExtensionsBase.rv_wifi: MaxHeightRecyclerView
    get() = findViewByIdCached(this, R.id.rv_wifi)

/**
 * The view with id rv_wifi must be a MaxHeightRecyclerView in the layout, since the lookup result
 * is returned as that type.
 */
public inline val Activity.rv_wifi: MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_wifi)

public inline val Fragment.rv_wifi: MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_wifi)

private inline val AndroidExtensionsBase.rl_input_by_hand: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_input_by_hand)

public inline val Activity.rl_input_by_hand: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_input_by_hand)

/**
 * Fragment callers must implement AndroidExtensionsBase as well, or the cast fails with
 * ClassCastException at the access.
 */
public inline val Fragment.rl_input_by_hand: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_input_by_hand)
