/*
 * Picks CreationExtras by falling back in turn: the producer's non-null result, the lazily
 * resolved owner's default extras, and finally CreationExtras.Empty.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MemberListFragmentExtras2(
        val extrasProducer: (() -> CreationExtras)?,
        val ownerDelegate: Lazy<ViewModelStoreOwner>
) {
    operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
