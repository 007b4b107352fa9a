package com.cytavel.kace;

import android.view.View;

/**
 * An owner of views (Activity, Fragment or View) whose synthetic accessors look views up by id.
 */
public interface AndroidExtensionsBase {
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id);
}
