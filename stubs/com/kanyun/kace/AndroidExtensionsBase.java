// Stands in for Kace (com.kanyun.kace, kace-runtime), which Maven Central does not serve: the base of the owners that the
// generated kotlinx.android.synthetic accessors look views up in.
package com.kanyun.kace;

import android.view.View;

/**
 * An owner of views (Activity, Fragment or View) whose synthetic accessors look views up by id.
 */
public interface AndroidExtensionsBase {
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id);
}
