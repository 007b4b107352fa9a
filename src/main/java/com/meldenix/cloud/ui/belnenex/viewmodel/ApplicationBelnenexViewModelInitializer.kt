/*
 * Returns the application-wide BelneNexApplicationViewModel by casting the Application to
 * CzurCloudApplication and reading belnenexViewModel1 on each call.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Application
import com.meldenix.cloud.ui.base.CzurCloudApplication

internal class ApplicationBelnenexViewModelInitializer(
    private val application: Application,
) : () -> BelneNexApplicationViewModel {
    override fun invoke(): BelneNexApplicationViewModel {
        return (application as CzurCloudApplication)
            .belnenexViewModel1
    }
}
