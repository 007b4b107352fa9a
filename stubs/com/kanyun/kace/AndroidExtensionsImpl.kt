// Stands in for Kace (com.kanyun.kace, kace-runtime), which Maven Central does not serve: the cached view lookup that
// owners delegate to.
package com.kanyun.kace

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The per-owner cached lookup: a view found once is kept while it stays under the owner's root view
 * (a fragment's view recreated or an activity's content set again makes a new lookup).
 */
class AndroidExtensionsImpl : AndroidExtensions {
    private val cache = HashMap<Int, View>()
    private var root: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        val container: View? = when (owner) {
            is Activity -> owner.window?.decorView
            is Fragment -> owner.view
            is View -> owner
            else -> null
        }
        if (container !== root) {
            cache.clear()
            root = container
        }
        cache[id]?.let { v -> if (v === container || generateSequence(v.parent) { it.parent }.any { it === container }) return v as T }
        val view: View? = container?.findViewById(id)
        if (view != null) cache[id] = view
        return view as T
    }
}
