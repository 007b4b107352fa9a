/*
 * Wraps an owner-producing lambda as a Function0 that calls it again on every invoke, without
 * caching.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] produced by [ownerProducer].
 */
public class OwnerProducerLambda2(private val ownerProducer: () -> ViewModelStoreOwner)
    : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
