/*
 * Callback that only hides the activity's progress dialog when invoked.
 */
package com.meldenix.cloud.ui.starry.activity

internal class EditAddressBookNameHideProgress(private val activity: StarryContactDetailActivity) : Function0<Unit>{

    override fun invoke() {
        activity.hideProgressDialog()
    }

}
