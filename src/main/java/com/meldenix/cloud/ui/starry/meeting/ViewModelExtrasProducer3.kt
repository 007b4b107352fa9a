/*
 * Returns the caller's CreationExtras when a producer is given, otherwise the activity's default
 * ViewModel creation extras.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer3(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
