/*
 * Runs when contact detail loading completes: it hides the progress dialog, then starts observing
 * the loaded detail.
 */
package com.meldenix.cloud.ui.starry.activity

internal class ContactDetailLoadedCallback(private val activity: StarryContactDetailActivity) : Function0<Unit>{

    override fun invoke() {
        activity.hideProgressDialog()
        activity.observeDtail()
    }
}
