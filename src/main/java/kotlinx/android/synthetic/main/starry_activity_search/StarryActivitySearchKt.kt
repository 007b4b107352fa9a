/*
 * Exposes the search screen's views by id to activities and fragments: a RelativeLayout, an
 * EditText, an ImageView, three TextViews and a RecyclerView. Every id follows one pattern. A
 * private AndroidExtensionsBase property passes the receiver and id to findViewByIdCached. Public
 * Activity and Fragment properties cast their receiver to AndroidExtensionsBase and read that
 * private property, so both receiver kinds share one lookup path.
 */
package kotlinx.android.synthetic.main.starry_activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers always go through the Activity or Fragment form; being inline, the lookup is
 * placed at each use site.
 */
private inline val AndroidExtensionsBase.starry_search_rl: RelativeLayout
	get() = findViewByIdCached(this, R.id.starry_search_rl)

public val Activity.starry_search_rl: RelativeLayout
	get() = (this as AndroidExtensionsBase).starry_search_rl

/**
 * The cast succeeds only for fragments that implement AndroidExtensionsBase; any other fragment
 * throws ClassCastException on read.
 */
public val Fragment.starry_search_rl: RelativeLayout
	get() = (this as AndroidExtensionsBase).starry_search_rl

/**
 * Typed EditText, so the view under this id must be an EditText or a subclass, or the read fails
 * with ClassCastException.
 */
private inline val AndroidExtensionsBase.starry_search_et: EditText
	get() = findViewByIdCached(this, R.id.starry_search_et)

public val Activity.starry_search_et: EditText
	get() = (this as AndroidExtensionsBase).starry_search_et

public val Fragment.starry_search_et: EditText
	get() = (this as AndroidExtensionsBase).starry_search_et

private inline val AndroidExtensionsBase.starry_search_del_iv: ImageView
	get() = findViewByIdCached(this, R.id.starry_search_del_iv)

public val Activity.starry_search_del_iv: ImageView
	get() = (this as AndroidExtensionsBase).starry_search_del_iv

public val Fragment.starry_search_del_iv: ImageView
	get() = (this as AndroidExtensionsBase).starry_search_del_iv

private inline val AndroidExtensionsBase.starry_search_tv: TextView
	get() = findViewByIdCached(this, R.id.starry_search_tv)

public val Activity.starry_search_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_search_tv

public val Fragment.starry_search_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_search_tv

private inline val AndroidExtensionsBase.starry_search_result_tv: TextView
	get() = findViewByIdCached(this, R.id.starry_search_result_tv)

public val Activity.starry_search_result_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_search_result_tv

public val Fragment.starry_search_result_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_search_result_tv

private inline val AndroidExtensionsBase.starry_no_search_result_tv: TextView
	get() = findViewByIdCached(this, R.id.starry_no_search_result_tv)

public val Activity.starry_no_search_result_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_no_search_result_tv

public val Fragment.starry_no_search_result_tv: TextView
	get() = (this as AndroidExtensionsBase).starry_no_search_result_tv

/**
 * The RecyclerView is returned as found; no adapter or layout manager is set here.
 */
private inline val AndroidExtensionsBase.recycler_view_search_result: RecyclerView
	get() = findViewByIdCached(this, R.id.recycler_view_search_result)

public val Activity.recycler_view_search_result: RecyclerView
	get() = (this as AndroidExtensionsBase).recycler_view_search_result

public val Fragment.recycler_view_search_result: RecyclerView
	get() = (this as AndroidExtensionsBase).recycler_view_search_result
