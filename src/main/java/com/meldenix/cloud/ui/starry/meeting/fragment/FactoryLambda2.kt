/*
 * Supplies the ViewModelProvider.Factory for an owner that is resolved lazily.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's default factory.
 */
public class FactoryLambda2(
        private val thisViewModels: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerDelegate resolves the owner. An owner with a default factory supplies it, and
     * otherwise the fragment's default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory = when (val owner = ownerDelegate.value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
        else -> thisViewModels.defaultViewModelProviderFactory
    }
}
