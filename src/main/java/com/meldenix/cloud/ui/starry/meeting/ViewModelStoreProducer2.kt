/*
 * Returns the activity's ViewModelStore on each invoke, tying ViewModels to that activity.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
