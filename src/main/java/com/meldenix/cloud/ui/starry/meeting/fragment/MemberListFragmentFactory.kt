/*
 * Chooses a view-model factory. It uses the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default factory.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MemberListFragmentFactory (
        val fragment: Fragment,
        val ownerDelegate: Lazy<ViewModelStoreOwner>
    ){
    operator fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
