/*
 * Gives Activities and Fragments typed properties for the views of a file-browser screen layout:
 * two RecyclerViews, a folder status icon and label, a top bar, and cancel and start labels. Each
 * view has one private getter on AndroidExtensionsBase that looks its id up through
 * findViewByIdCached. It also has public Activity and Fragment getters that cast the receiver to
 * AndroidExtensionsBase and delegate to that getter. No state is kept here, and any caching lives
 * behind findViewByIdCached.
 */
package kotlinx.android.synthetic.main.belnenex_activity_child_file_browser

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment lookups go through the cached view lookup of AndroidExtensionsBase
private inline val AndroidExtensionsBase.top_bar: View
    get() = findViewByIdCached(this, R.id.top_bar)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such Activities can use these properties.
 */
public val Activity.top_bar: View
    get() = (this as AndroidExtensionsBase).top_bar

/**
 * Same cast as for Activity: a Fragment that does not implement AndroidExtensionsBase fails on
 * first access, not at compile time.
 */
public val Fragment.top_bar: View
    get() = (this as AndroidExtensionsBase).top_bar

/**
 * Private and inline so that the Activity and Fragment getters below share one lookup per id
 * without exposing it on AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.file_browser_tab_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.file_browser_tab_rv)

public val Activity.file_browser_tab_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).file_browser_tab_rv

public val Fragment.file_browser_tab_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).file_browser_tab_rv

private inline val AndroidExtensionsBase.file_browser_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.file_browser_rv)

public val Activity.file_browser_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).file_browser_rv

public val Fragment.file_browser_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).file_browser_rv

private inline val AndroidExtensionsBase.file_browser_folder_status_iv: ImageView
    get() = findViewByIdCached(this, R.id.file_browser_folder_status_iv)

public val Activity.file_browser_folder_status_iv: ImageView
    get() = (this as AndroidExtensionsBase).file_browser_folder_status_iv

public val Fragment.file_browser_folder_status_iv: ImageView
    get() = (this as AndroidExtensionsBase).file_browser_folder_status_iv

private inline val AndroidExtensionsBase.file_browser_folder_status_tv: TextView
    get() = findViewByIdCached(this, R.id.file_browser_folder_status_tv)

public val Activity.file_browser_folder_status_tv: TextView
    get() = (this as AndroidExtensionsBase).file_browser_folder_status_tv

public val Fragment.file_browser_folder_status_tv: TextView
    get() = (this as AndroidExtensionsBase).file_browser_folder_status_tv

private inline val AndroidExtensionsBase.cancel_tv: TextView
    get() = findViewByIdCached(this, R.id.cancel_tv)

public val Activity.cancel_tv: TextView
    get() = (this as AndroidExtensionsBase).cancel_tv

public val Fragment.cancel_tv: TextView
    get() = (this as AndroidExtensionsBase).cancel_tv

private inline val AndroidExtensionsBase.start_tv: TextView
    get() = findViewByIdCached(this, R.id.start_tv)

public val Activity.start_tv: TextView
    get() = (this as AndroidExtensionsBase).start_tv

public val Fragment.start_tv: TextView
    get() = (this as AndroidExtensionsBase).start_tv
