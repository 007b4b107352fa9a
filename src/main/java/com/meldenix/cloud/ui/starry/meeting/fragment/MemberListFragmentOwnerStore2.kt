/*
 * Reads the viewModelStore from the owner held in the Lazy, resolving the owner on the first call.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MemberListFragmentOwnerStore2(
        val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
