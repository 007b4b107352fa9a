/*
 * Calls the stored producer on every invocation and returns the ViewModelStoreOwner it yields.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MemberListFragmentOwnerProducer(
        val ownerProducer: () -> ViewModelStoreOwner) {
    operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
