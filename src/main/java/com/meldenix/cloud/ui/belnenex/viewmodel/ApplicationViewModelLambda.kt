/*
 * A function object returning the view model kept on the app's application class; the cast throws
 * for any other Application.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Application

import com.meldenix.cloud.ui.base.CzurCloudApplication

internal class ApplicationViewModelLambda(private val application: Application) :
    () -> BelneNexApplicationViewModel {
    override fun invoke(): BelneNexApplicationViewModel {
        return (application as CzurCloudApplication).belnenexViewModel1
    }
}
