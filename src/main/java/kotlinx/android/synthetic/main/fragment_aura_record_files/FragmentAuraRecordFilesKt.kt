/*
 * Exposes the child views of the same layout as properties on Activity and Fragment receivers,
 * each one a lookup by R.id through findViewByIdCached. The public getters cast the receiver to
 * AndroidExtensionsBase and pass it along with the id. This means they work only on activities and
 * fragments that implement that interface. Each id appears in three forms: a private one on
 * AndroidExtensionsBase, and public ones on Activity and Fragment. The public forms repeat the
 * same call rather than delegating to the private one.
 */
package kotlinx.android.synthetic.main.fragment_aura_record_files

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Takes the interface directly as receiver, so it needs no cast, and it makes the same call as the
 * two public forms below.
 */
private val AndroidExtensionsBase.aura_home_current_item_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_current_item_rl)

/**
 * For an Activity that is not an AndroidExtensionsBase, reading this property throws
 * ClassCastException at the cast below.
 */
public val Activity.aura_home_current_item_rl: RelativeLayout
    get() {
        // After this cast, this is smart-cast for the rest of the getter, so the next line can
        // hand it to findViewByIdCached as an AndroidExtensionsBase.
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_current_item_rl)
    }

/**
 * In the Fragment form, the fragment itself, not its host activity, must implement
 * AndroidExtensionsBase, or the cast throws.
 */
public val Fragment.aura_home_current_item_rl: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_current_item_rl)
    }

private val AndroidExtensionsBase.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_unselected_top_bar_rl)

public val Activity.aura_home_unselected_top_bar_rl: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_unselected_top_bar_rl)
    }

public val Fragment.aura_home_unselected_top_bar_rl: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_unselected_top_bar_rl)
    }

private val AndroidExtensionsBase.aura_home_multi_select_btn: RelativeLayout
    get() = findViewByIdCached(this, R.id.aura_home_multi_select_btn)

public val Activity.aura_home_multi_select_btn: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_multi_select_btn)
    }

/**
 * The Activity and Fragment versions are separate extensions so the same name resolves in both
 * kinds of screen code, and both pass identical arguments to findViewByIdCached.
 */
public val Fragment.aura_home_multi_select_btn: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_multi_select_btn)
    }

private val AndroidExtensionsBase.aura_home_select_all_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_select_all_btn)

/**
 * The result is taken as MediumBoldTextView, so the layout must hold that class under this id for
 * the value to be usable as one.
 */
public val Activity.aura_home_select_all_btn: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_select_all_btn)
    }

public val Fragment.aura_home_select_all_btn: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_select_all_btn)
    }

private val AndroidExtensionsBase.aura_home_cancel_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_home_cancel_btn)

public val Activity.aura_home_cancel_btn: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_cancel_btn)
    }

public val Fragment.aura_home_cancel_btn: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_cancel_btn)
    }

private val AndroidExtensionsBase.aura_files_title_tv: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.aura_files_title_tv)

public val Activity.aura_files_title_tv: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_files_title_tv)
    }

public val Fragment.aura_files_title_tv: MediumBoldTextView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_files_title_tv)
    }

private val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.refresh_layout)
    }

public val Fragment.refresh_layout: SmartRefreshLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.refresh_layout)
    }

private val AndroidExtensionsBase.aura_mate_empty_rl: LinearLayout
    get() = findViewByIdCached(this, R.id.aura_mate_empty_rl)

public val Activity.aura_mate_empty_rl: LinearLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_mate_empty_rl)
    }

public val Fragment.aura_mate_empty_rl: LinearLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_mate_empty_rl)
    }

/**
 * The element type comes only from the declared return type, since findViewByIdCached receives
 * nothing but the owner and the id.
 */
private val AndroidExtensionsBase.aura_home_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.aura_home_recyclerView)

public val Activity.aura_home_recyclerView: RecyclerView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_recyclerView)
    }

public val Fragment.aura_home_recyclerView: RecyclerView
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.aura_home_recyclerView)
    }

private val AndroidExtensionsBase.loading_container: RelativeLayout
    get() = findViewByIdCached(this, R.id.loading_container)

public val Activity.loading_container: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        return findViewByIdCached(this, R.id.loading_container)
    }

public val Fragment.loading_container: RelativeLayout
    get() {
        this as AndroidExtensionsBase
        // The id is passed as a plain Int, so a wrong R.id constant still compiles and shows up
        // only at run time.
        return findViewByIdCached(this, R.id.loading_container)
    }
