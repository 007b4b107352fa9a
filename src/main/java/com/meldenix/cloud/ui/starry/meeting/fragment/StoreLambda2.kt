package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
public class StoreLambda2(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    /**
     * The first call resolves the lazy owner; later calls reuse it.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
