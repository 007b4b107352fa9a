/*
 * Reloads the current contact's detail. It shows a progress dialog, shows the name edit button and
 * hides the add-to button, then requests the detail by contact id.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

class ContactDetailRefresher(private val activity: StarryContactDetailActivity) {

    fun refresh() {
        activity.showProgressDialog()
        // The ?. lets the refresh go on when an id is missing from the layout.
        activity.findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
        val onLoaded = ContactDetailLoadedCallback(activity)
        activity.viewModel.getContactDetailV2(activity.currentAddressBookModel.id) { onLoaded() }
    }

}
