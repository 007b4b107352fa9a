/*
 * Robolectric tests of the address book and company screens, each reached the way the home reaches
 * it. The tests open the home first so that StarryActivity.mainActivity holds the StarryViewModel
 * the screens share. They fill that view model or the intent extras with model objects, then
 * follow clicks through the recorded activity intents. Each next screen is started by hand with
 * StarryScreens.start. Where a screen needs the network the request fails here, and the test
 * checks the empty or error state instead.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The address book and the company screens, opened from the Starry home the way it opens them. */
@RunWith(RobolectricTestRunner::class)
class StarryContactsActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @org.junit.After
    fun close() = StarryScreens.closeAll()

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theAddressBookSaysWhenItHasNoContactsAndOffersAdd() {
        val home = StarryScreens.openHome()
        home.findViewById<View>(R.id.starry_home_contacts_rl).performClick()
        // The click only records the intent; the contacts screen is created here from that same
        // intent, so it sees the extras the home put in.
        val contacts = StarryScreens.start(StarryContactsActivity::class.java, nextStarted())
        assertEquals(home.getString(R.string.starry_home_contacts_title), contacts.findViewById<TextView>(R.id.user_title).text.toString())
        // the address book can't be fetched here: the screen ends up empty
        StarryScreens.waitFor { contacts.findViewById<View>(R.id.contacts_no_contact).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, contacts.findViewById<View>(R.id.contacts_no_contact).visibility)

        contacts.findViewById<View>(R.id.user_add_btn).performClick()
        // The add screen is checked by its intent alone and is not created.
        assertEquals(StarryContactAddActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aJoinedCompanyOpensItsMembersForANewMeeting() {
        val home = StarryScreens.openHome()
        val vm = ViewModelProvider(StarryActivity.mainActivity!!)[StarryViewModel::class.java] // the screens share the view model of the first home instance
        val member = StarryAddressBookModel(id = "7", name = "Bob", meetingNo = "1003", accountNo = "1003")
        // The same company object goes into both the full list and the joined list, so the start
        // button finds a joined company instead of showing the no-company toast.
        val company = StarryEnterpriseModel(enterpriseId = "e1", enterpriseName = "Acme", joinStatus = "2", membersList = listOf(member))
        vm.enterpriseList.value = listOf(company)
        vm.enterpriseListJoined.value = listOf(company)
        home.findViewById<View>(R.id.home_start_btn_ll).performClick()
        // With a joined company present, the start button opens the company list instead of
        // toasting.
        val listIntent = shadowOf(home).nextStartedActivity
        assertEquals(StarryCompanyListActivity::class.java.name, listIntent.component!!.className)

        val list = StarryScreens.start(StarryCompanyListActivity::class.java, listIntent)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view_company)
        // A RecyclerView creates its rows only after measure and layout; without this call
        // findViewHolderForAdapterPosition(0) returns null and !! fails.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val membersIntent = nextStarted()
        assertEquals(StarryCompanyListContactsActivity::class.java.name, membersIntent.component!!.className)
        // Tapping the row writes into the shared view model before the members screen starts: the
        // user type becomes "COMPANY" and the current contacts become that company's members.
        assertEquals("COMPANY", vm.currentUserType)
        assertEquals(listOf(member), vm.currentContactsList.value)
        // This call checks that the members screen can be created from that intent with the view
        // model already filled.
        StarryScreens.start(StarryCompanyListContactsActivity::class.java, membersIntent)
    }

    /** Opened from a row of the address book (userModel + userType), and from a company for a member. */
    @Test
    fun aContactDetailShowsTheNumberAndAsksBeforeDeleting() {
        StarryScreens.openHome()
        // Each call starts a new detail screen, recorded so that closeAll destroys it after the
        // test.
        fun detail(model: StarryAddressBookModel, type: String) = StarryScreens.start(StarryContactDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), StarryContactDetailActivity::class.java)
                .putExtra("userModel", model).putExtra("userType", type))

        val contact = detail(StarryAddressBookModel(id = "7", name = "Bob", meetingNo = "1003"), "CONTACT")
        // For an address-book contact, the number line shows meetingNo.
        assertEquals("1003", contact.findViewById<TextView>(R.id.contact_mobile).text.toString())
        contact.findViewById<View>(R.id.user_delete_btn).performClick()
        // The latest dialog is the delete confirmation; its text is searched through its whole
        // view tree.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        org.junit.Assert.assertTrue(confirm.isShowing)
        org.junit.Assert.assertTrue(StarryScreens.texts(confirm.window!!.decorView).contains(contact.getString(R.string.starry_contact_remove_confirm)))

        // A company member given only meetingAccout, with no meetingNo.
        val gone = detail(StarryAddressBookModel(id = "8", name = "Eve", meetingAccout = "000123"), "COMPANY")
        // For this member the number line shows the deleted-account text instead of a number,
        // while the new-call button stays visible.
        assertEquals(gone.getString(R.string.starry_account_delete), gone.findViewById<TextView>(R.id.contact_mobile).text.toString())
        assertEquals(View.VISIBLE, gone.findViewById<View>(R.id.contact_new_call_btn).visibility)
    }

    /** Opened from a company row of the home (an invite) or from a company's contacts (a joined company). */
    @Test
    fun aCompanyDetailOffersJoinForAnInviteAndAsksBeforeLeaving() {
        StarryScreens.openHome()
        val company = StarryEnterpriseModel(enterpriseId = "e1", enterpriseName = "Acme", membersList = listOf(
            StarryAddressBookModel(id = "7", name = "Bob", meetingAccout = "1003", isAdmin = true)))
        fun detail(type: String) = StarryScreens.start(StarryCompanyDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), StarryCompanyDetailActivity::class.java)
                .putExtra("userModel", company).putExtra("userType", type))

        // With "COMPANY_NO" the company shows join and hides exit.
        val invite = detail("COMPANY_NO")
        assertEquals("Acme", invite.findViewById<TextView>(R.id.company_name).text.toString())
        assertEquals("Bob", invite.findViewById<TextView>(R.id.company_admin_name).text.toString())
        assertEquals(View.VISIBLE, invite.findViewById<View>(R.id.company_jion_btn_ll).visibility)
        assertEquals(View.GONE, invite.findViewById<View>(R.id.company_exit_btn_ll).visibility)

        var left: String? = null
        // The observer is registered before the exit so that the value posted on
        // "STARRY_COMPANY_EXIT" is caught; null means nothing was posted.
        com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus.get().with("STARRY_COMPANY_EXIT", String::class.java).observeForever { left = it }
        val joined = detail("COMPANY")
        joined.findViewById<View>(R.id.company_exit_btn).performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Confirming in the exit dialog must post an empty string on the bus, as the assertion
        // requires.
        confirm.findViewById<View>(R.id.positive_button).performClick()
        assertEquals("", left)
    }
}
