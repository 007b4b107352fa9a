/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels share its lifetime.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer5(private val activity: ComponentActivity) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
