/*
 * Returns the activity's default ViewModelProvider.Factory on each invoke, for lazily created
 * ViewModels.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer4(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
