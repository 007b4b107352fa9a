/*
 * Debounced click handler that opens StarryContactsActivity with the address book list from the
 * fragment's view model and the contact-type extras. It only does so when clickNoNetwork returns
 * false. It uses fragment.getString, so it must run while the fragment is attached.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryContactsActivity
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

/**
 * 联系人
 */
class ContactsClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A click counts when more than intervalMillis has passed since the time stored on
        // clickedView. For example, with an interval of 500, a last click at 1000 and now at 1400,
        // the gap is 400 and the click is ignored; Checkable views always pass.
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTimeMillis)
            logI("MeetFragment.starry_home_contacts_rl.联系人点击")
            // The timestamp is already updated, so a blocked tap still starts a new interval.
            if (!fragment.viewModel.clickNoNetwork()) {
                fragment.viewModel.setCurrentUserTypeContact()
                val intent = Intent(fragment.activity, StarryContactsActivity::class.java)
                intent.putExtra("INTENT_FROM_TYPE", 1)
                // The list is copied into a fresh ArrayList, so a null address book value still
                // sends an empty list.
                val accountModel = arrayListOf<StarryAddressBookModel>()
                (fragment.viewModel.addressBookList.value)?.let {
                    accountModel.addAll(it)
                }
                intent.putExtra("userModel", accountModel)
                intent.putExtra("userType", "CONTACT")
                intent.putExtra("userTitle", fragment.getString(R.string.starry_home_contacts_title))
                ActivityUtils.startActivity(intent)
            }
        }
    }

}
