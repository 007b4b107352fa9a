/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, for lazy ViewModel
 * creation.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer1(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
