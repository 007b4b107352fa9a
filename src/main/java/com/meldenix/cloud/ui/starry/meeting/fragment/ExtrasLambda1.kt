package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras: those of [extrasProducer] if given, otherwise the owner's
 * defaults, otherwise empty extras.
 */
public class ExtrasLambda1(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    /**
     * The owner is resolved only when extrasProducer is null, because the producer's non-null
     * result skips the elvis fallback.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
            ?: when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
}
