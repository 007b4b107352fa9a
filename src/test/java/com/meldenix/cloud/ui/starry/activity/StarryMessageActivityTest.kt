/*
 * Robolectric test of StarryMessageActivity's notice list, driven straight through its view
 * model's LiveData. A non-empty list must hide the no-data view and show the more button, and an
 * empty list must do the reverse.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.model.Notice
import com.meldenix.cloud.ui.starry.viewmodel.StarryMessageViewModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StarryMessageActivityTest {

    @Before
    fun signedIn() = StarryScreens.signIn()

    @org.junit.After
    fun close() = StarryScreens.closeAll()

    /** Opened by the home's message button; the notices shown follow what the view model holds. */
    @Test
    fun theNoticeListShowsItsNoticesOrTheEmptyState() {
        val screen = StarryScreens.start(StarryMessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StarryMessageActivity::class.java))
        assertEquals(screen.getString(R.string.starry_title_message), screen.findViewById<TextView>(R.id.user_title).text.toString())
        // The view model is taken with the screen as its owner, so it is the instance the screen
        // observes; setting its value on the main thread updates the views at once.
        val notices = ViewModelProvider(screen)[StarryMessageViewModel::class.java].mNoticesList

        notices.value = listOf(Notice(id = 1, title = "Invited", createTime = Date(), updateTime = Date()))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.starry_msg_nodata).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.user_more_btn).visibility)

        // An empty list, not null, is what switches the screen back to its no-data state in this
        // test.
        notices.value = emptyList()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.starry_msg_nodata).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.user_more_btn).visibility)
    }
}
