/*
 * Extension properties give an Activity or a Fragment typed access to the views of the
 * company-contact search layout. Each public getter casts its receiver to AndroidExtensionsBase
 * and passes that same object, with one R.id, to findViewByIdCached. The Activity and Fragment
 * getters for a given id are identical apart from the receiver type. Whatever lookup and reuse the
 * views get is decided inside findViewByIdCached, not here. A receiver that does not implement
 * AndroidExtensionsBase fails the cast with a ClassCastException before any lookup happens.
 */
package kotlinx.android.synthetic.main.starry_activity_search_company_contact

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private AndroidExtensionsBase variant calls findViewByIdCached directly with this as the
 * base, so no cast is involved.
 */
private inline val AndroidExtensionsBase.starry_search_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_search_rl)

/**
 * The unchecked `as` cast is the only type check. Reading this property on an Activity without
 * AndroidExtensionsBase throws a ClassCastException at the call site, because the getter is
 * inlined there.
 */
public inline val Activity.starry_search_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_rl)
    }

/**
 * The Fragment getter follows the same path as the Activity one, so a Fragment must implement
 * AndroidExtensionsBase too. The result is typed from the property, so the view behind the id must
 * be a RelativeLayout for the value to be used as one.
 */
public inline val Fragment.starry_search_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_rl)
    }

private inline val AndroidExtensionsBase.starry_search_et: EditText
    get() = findViewByIdCached(this, R.id.starry_search_et)

public inline val Activity.starry_search_et: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_et)
    }

public inline val Fragment.starry_search_et: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_et)
    }

private inline val AndroidExtensionsBase.starry_search_del_iv: ImageView
    get() = findViewByIdCached(this, R.id.starry_search_del_iv)

public inline val Activity.starry_search_del_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_del_iv)
    }

public inline val Fragment.starry_search_del_iv: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_del_iv)
    }

private inline val AndroidExtensionsBase.starry_search_tv: TextView
    get() = findViewByIdCached(this, R.id.starry_search_tv)

public inline val Activity.starry_search_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_tv)
    }

public inline val Fragment.starry_search_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_tv)
    }

private inline val AndroidExtensionsBase.starry_search_result_tv: TextView
    get() = findViewByIdCached(this, R.id.starry_search_result_tv)

public inline val Activity.starry_search_result_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_result_tv)
    }

public inline val Fragment.starry_search_result_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_search_result_tv)
    }

private inline val AndroidExtensionsBase.starry_no_search_result_tv: TextView
    get() = findViewByIdCached(this, R.id.starry_no_search_result_tv)

public inline val Activity.starry_no_search_result_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_no_search_result_tv)
    }

public inline val Fragment.starry_no_search_result_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_no_search_result_tv)
    }

/**
 * The list in this layout is reached through recycler_view_search_result_company and not through
 * the id used by the plain search layout. Code moved between the two screens must switch the
 * property name.
 */
private inline val AndroidExtensionsBase.recycler_view_search_result_company: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view_search_result_company)

public inline val Activity.recycler_view_search_result_company: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_search_result_company)
    }

public inline val Fragment.recycler_view_search_result_company: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_search_result_company)
    }

/**
 * space_view is typed as a bare View, so callers get only View members, such as visibility and
 * layout parameters, without casting.
 */
private inline val AndroidExtensionsBase.space_view: View
    get() = findViewByIdCached(this, R.id.space_view)

public inline val Activity.space_view: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.space_view)
    }

/**
 * The last Fragment getter repeats the cast-then-delegate pattern. Any new id added to this layout
 * needs the same trio of private, Activity and Fragment properties to be reachable from both host
 * types.
 */
public inline val Fragment.space_view: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.space_view)
    }
