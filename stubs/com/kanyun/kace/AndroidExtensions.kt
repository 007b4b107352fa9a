// Stands in for Kace (com.kanyun.kace, kace-runtime), which Maven Central does not serve: an owner of cached view lookups.
package com.kanyun.kace

import android.view.View

interface AndroidExtensions : AndroidExtensionsBase {
    /**
     * Always throws IllegalStateException, so every implementer must supply its own lookup.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        error("Never called.")
    }
}
