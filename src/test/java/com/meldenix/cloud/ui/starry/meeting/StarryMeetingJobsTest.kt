/*
 * Runs the Starry meeting flows end to end from the signed-in home: starting a meeting with
 * enterprise members, in-meeting controls, chat, screen share, leaving and deleting records,
 * joining by code, incoming calls, recent records, contacts and enterprise invites. signedIn()
 * writes DATA as starry.json into a temporary folder, points standin.data at it, starts Standin,
 * signs in account 1000042 and grants audio and camera. Tests click real views through
 * StarryScreens, then poll with Start.waitFor until Standin.store, ModelManager or a view model
 * shows the expected state, because requests and push messages complete on other threads. close()
 * closes screens, clears the meeting singletons and the push client's unsent queue, and stops
 * Standin, so every test starts from DATA again.
 */
package com.meldenix.cloud.ui.starry.meeting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.Start
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.activity.StarryCallInActivity
import com.meldenix.cloud.ui.starry.activity.StarryCompanyListActivity
import com.meldenix.cloud.ui.starry.activity.StarryCompanyListContactsActivity
import com.meldenix.cloud.ui.starry.activity.StarryContactAddActivity
import com.meldenix.cloud.ui.starry.activity.StarryContactDetailActivity
import com.meldenix.cloud.ui.starry.activity.StarryContactsActivity
import com.meldenix.cloud.ui.starry.activity.StarryMeetingDetailActivity
import com.meldenix.cloud.ui.starry.activity.StarryMessageActivity
import com.meldenix.cloud.ui.starry.activity.StarryScreens
import com.meldenix.cloud.ui.starry.meeting.bean.ChatSendMsgStatus
import com.meldenix.cloud.ui.starry.meeting.bean.ChatTextMsg
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.model.getTokenByRoomNo2
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryMessageViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import io.agora.rtm.RtmClient
import standin.Push
import com.meldenix.cloud.netty.core.CZURTcpClient
import com.meldenix.cloud.netty.observer.NettyUtils
import com.meldenix.cloud.util.AppClearUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.util.ReflectionHelpers
import standin.Standin
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The Starry jobs from the signed-in home, against the server, push and meeting stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StarryMeetingJobsTest {

    /**
     * User 42 has joinStatus "2" in e1 and "1" in e2. After the invite test moves e2 to 2,
     * enterpriseListJoined contains it, so "2" is the joined state. That is why only e1 is offered
     * when a new meeting is started.
     */
    companion object {
        // Ann (42) is the app's user; Bob and Cat are her colleagues at Acme; Dan invites her to Beta
        private const val DATA = """{"accounts":[{"czurId":"42","accountNo":"1000042","name":"Ann"},
            {"czurId":"43","accountNo":"1000043","name":"Bob"},{"czurId":"44","accountNo":"1000044","name":"Cat"},
            {"czurId":"45","accountNo":"1000045","name":"Dan"}],
            "enterprises":[{"enterpriseId":"e1","enterpriseName":"Acme","portLimit":50,"members":[{"czurId":"42","joinStatus":"2"},
            {"czurId":"43","joinStatus":"2"},{"czurId":"44","joinStatus":"2"}]},
            {"enterpriseId":"e2","enterpriseName":"Beta","portLimit":50,"members":[{"czurId":"45","joinStatus":"2"},{"czurId":"42","joinStatus":"1"}]}],
            "notices":[{"czurId":"42","title":"Welcome to Acme","type":1,"data":""}]}"""
    }

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter rather than a stored value, because Robolectric creates a new application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        File(folder.root, "starry.json").writeText(DATA)
        // standin.data is pointed at the folder holding starry.json before Standin.start().
        // close() clears it only after Standin.stop().
        System.setProperty("standin.data", folder.root.path)
        Standin.start()
        // screens of earlier tests stay registered on the process-wide bus: start with a new one
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        StarryScreens.signIn("1000042")
        // Matches the accountNo and czurId of the first DATA account, the same account passed to
        // signIn.
        StarryPreferences.getInstance(app).starryUserinfoModel = StarryUserInfoModel(accountNo = "1000042", czurId = "42")
        UserPreferences.getInstance(app).setRegid("reg-42")
        UserPreferences.getInstance(app).setUdid("udid-42")
        // Both permissions are granted up front, so the meeting's microphone and camera paths run
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        MeetingModel.isPCEnter = false
    }

    @After
    fun close() {
        StarryScreens.closeAll()
        // the meeting singletons a process would lose
        MeetingModel.isInMeeting.value = false
        MeetingModel.isCallingOutMeeting = false
        MeetingModel.isCallingInMeeting = false
        ModelManager.doClear()
        MeetingModel.doClear()
        // The push client is a singleton. Its channel is closed and its private unSendMessageList
        // emptied by reflection, so a message queued in one test is not sent in the next.
        val push = CZURTcpClient.getInstance()
        push.closeChannel()
        ReflectionHelpers.getField<MutableList<*>>(push, "unSendMessageList").clear()
        Standin.stop()
        System.clearProperty("standin.data")
    }

    /** The home, with the push socket connected (the push service started as the home's tabs start it). */
    private fun home(): StarryActivity {
        val home = StarryScreens.openHome()
        // The Netty state is set to 0 before the service starts. home() then waits until Push has
        // a client registered under "udid-42", the udid saved in signedIn().
        NettyUtils.getInstance().setNettyState(0)
        AppClearUtils.startNettyStarryService()
        assertTrue(Start.waitFor { Push.client("udid-42") != null })
        return home
    }

    /** The next screen started of a class, skipping others. */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        // Drains nextStartedActivity on every poll and drops intents for other classes. Those
        // intents are lost, so a test must call started() in the order the screens open.
        Start.waitFor {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        // On timeout the error lists Standin.requests, showing which calls reached the server
        // before the screen failed to open.
        return found ?: throw AssertionError("${cls.simpleName} not started; requests: ${Standin.requests}")
    }

    /**
     * By default a screen is opened only after the app itself has started it. Tests that open a
     * screen directly pass their own intent instead.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = started(cls)): T = StarryScreens.start(cls, intent)

    private fun rows(list: RecyclerView): List<View> {
        // Without a measure and layout pass, a RecyclerView holds no child views. A 1000×4000 area
        // gives these short lists room to lay out all of their rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }


    /** A request to the stand-in as another user's app (U-ID), JSON body. */
    private fun post(url: String, user: String, json: String) {
        // The U-ID header chooses the account the request acts for. The response is closed without
        // its body being read.
        OkHttpClient().newCall(Request.Builder().url(url).header("U-ID", user)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * Finds a member by nickname and returns null once the member is gone. The removal and rename
     * checks wait on that null or non-null.
     */
    private fun member(name: String) = ModelManager.membersModel.memberList.firstOrNull { it.nickName == name }

    /**
     * single() fails unless exactly one member row exists for the account in the current
     * MeetingModel.room.
     */
    private fun room(account: String) = Standin.store.list("starryMember", "room", MeetingModel.room, "accountNo", account).single()

    /** M3 to M4: Acme's members (Bob and Cat) picked, the call placed; the meeting screen shows the room. */
    private fun newMeetingWithBobAndCat(names: List<String> = listOf("Bob", "Cat"), home: StarryActivity = home()): MeetingMainActivity {
        // Waits for enterpriseListJoined before pressing start, since the company list is built
        // from it. Row 0 is then e1, the only enterprise user 42 has joined at this point.
        val vm = ViewModelProvider(StarryActivity.mainActivity!!)[StarryViewModel::class.java]
        assertTrue(Start.waitFor { vm.enterpriseListJoined.value?.isNotEmpty() == true })
        home.findViewById<View>(R.id.home_start_btn_ll).performClick()
        val list = open(StarryCompanyListActivity::class.java)
        rows(list.findViewById(R.id.recycler_view_company))[0].performClick()
        val contacts = open(StarryCompanyListContactsActivity::class.java)
        rows(contacts.findViewById(R.id.recycler_view_contacts))
            .filter { row -> StarryScreens.texts(row).any { it in names } }
            .forEach { it.performClick() }
        contacts.findViewById<View>(R.id.contact_new_call_btn).performClick()
        val meeting = open(MeetingMainActivity::class.java)
        // Counts in-meeting members against the picked names plus the caller: for example, two
        // names give 3. The failure message lists the members and the requests.
        assertTrue("members ${ModelManager.membersModel.memberList}; requests ${Standin.requests}",
            Start.waitFor { ModelManager.membersModel.memberList.count { it.isInMeeting } == names.size + 1 })
        return meeting
    }

    @Test
    fun aNewMeetingWithTwoContactsShowsThreeMembers() {
        val meeting = newMeetingWithBobAndCat()
        assertEquals(listOf("Ann", "Bob", "Cat"), ModelManager.membersModel.memberList.map { it.nickName }.sorted())
        // isSelf marks the signed-in account's own entry, account 42.
        assertTrue(member("Ann")!!.isSelf)
        assertTrue(meeting.supportFragmentManager.findFragmentById(android.R.id.content) != null)
        // Bob and Cat took the call: the RTC engine reports them, and the screen shows their video places
        assertTrue(Start.waitFor { ModelManager.membersModel.memberList.all { it.status == 2 } })
    }

    @Test
    fun theMeetingControlsReachTheRoom() {
        val meeting = newMeetingWithBobAndCat()
        val vm = ViewModelProvider(meeting)[MeetingViewModel::class.java]
        // The audio status is read before the tap, so the wait checks for any change whatever the
        // starting value is.
        val micBefore = room("1000042")["audioStatus"]
        meeting.findViewById<View>(R.id.tabMicLl).performClick()
        assertTrue(Start.waitFor { room("1000042")["audioStatus"] != micBefore })

        // muteAllAudio is a suspend function, so it is run blocking. Success means both other
        // members' rows show audioStatus 0.
        runBlocking { vm.muteAllAudio() }
        assertTrue(Start.waitFor { room("1000043")["audioStatus"] == 0 && room("1000044")["audioStatus"] == 0 })

        runBlocking { vm.switchLockStatus() }
        assertTrue(Start.waitFor { Standin.store.find("starryRoom", "channel", MeetingModel.room)!!["locked"] == true })

        // The removed member disappears from the member list, and the server row for account
        // 1000044 takes status 4.
        vm.removeTarget(member("Cat")!!)
        assertTrue(Start.waitFor { member("Cat") == null })
        assertEquals(4, room("1000044")["status"])

        // Renames through a copy of the member with a new nickName, then waits for the member list
        // to show the new name.
        vm.updateNicknameTarget(member("Ann")!!.copy(nickName = "Annie"))
        assertTrue(Start.waitFor { member("Annie") != null })
    }

    /** Once the room's chat is joined, Ann writes from the chat screen and Bob writes to the room: both show. */
    @Test
    fun chatSendsAndReceives() {
        val meeting = newMeetingWithBobAndCat()
        // Chat is opened only after chatEnable turns true, matching the note above that writing
        // starts once the room's chat is joined.
        assertTrue(Start.waitFor { ViewModelProvider(meeting)[MeetingViewModel::class.java].chatEnable.value == true })
        meeting.findViewById<View>(R.id.tabChatLl).performClick()
        assertTrue(Start.waitFor { meeting.findViewById<View>(R.id.chatInputEt) != null })
        meeting.findViewById<TextView>(R.id.chatInputEt).text = "hello all"
        meeting.findViewById<View>(R.id.btn_send_tv).performClick()
        // Sends as uid "43" on the room's channel, giving the app one incoming text alongside its
        // own.
        RtmClient.send(MeetingModel.room, "43", "hi Ann", null)
        val texts = { ModelManager.charModel.messages.value.orEmpty().filterIsInstance<ChatTextMsg>() }
        // Waits for exactly two text messages, with the user's own message first and marked
        // SUCCESS. The next line then checks their order and sender flags.
        assertTrue(Start.waitFor { texts().size == 2 && texts()[0].status == ChatSendMsgStatus.SUCCESS })
        assertEquals(listOf("hello all" to true, "hi Ann" to false), texts().map { it.content to it.isSelf })
    }



    /** Ann shares her screen: capture starts, the room marks her sharing and the meeting shows it. */
    @Test
    fun screenShareStarts() {
        val meeting = newMeetingWithBobAndCat()
        ViewModelProvider(meeting)[MeetingViewModel::class.java].startShareScreen(meeting)
        // The room's server row must report sharing, and the local member entry must then follow
        // it.
        assertTrue(Start.waitFor { room("1000042")["sharing"] == true })
        assertTrue(Start.waitFor { member("Ann")?.sharing == true })
    }

    /** A share the server refuses (here an outdated token): a member who joins afterwards still shows. */
    @Test
    fun aRefusedShareStillShowsLaterJoins() {
        val meeting = newMeetingWithBobAndCat(listOf("Bob"))
        val vm = ViewModelProvider(meeting)[MeetingViewModel::class.java]
        // Adds a token row "t-0" for user 42 after the meeting has started, ahead of the share
        // request.
        Standin.store.add("starryToken", standin.Store.item("user", "42", "token", "t-0"))
        vm.startShareScreen(meeting)
        // The wait's result is not asserted. It only gives the refusal time to clear
        // isScreenSharePermissionDialg before a member joins.
        Start.waitFor { !MeetingModel.isScreenSharePermissionDialg } // the refusal is handled
        // Reports uid 44 joining the room through the RTC engine. uidFromAgoraListLive holds uids
        // as strings, hence the check for "44".
        io.agora.rtc2.RtcEngine.member(MeetingModel.room, 44, true, false)
        assertTrue(Start.waitFor { vm.uidFromAgoraListLive.value?.contains("44") == true })
    }

    /** Ann ends her meeting; its record then offers delete, and the delete reaches the server. */
    @Test
    fun leavingTheMeetingEndsItAndItsRecordCanBeDeleted() {
        val meeting = newMeetingWithBobAndCat()
        // stopMeeting ends the meeting for everyone, and both the caller's and a member's rows
        // reach status 5.
        ViewModelProvider(meeting)[MeetingViewModel::class.java].stopMeeting()
        assertTrue(Start.waitFor { room("1000043")["status"] == 5 })
        assertEquals(5, room("1000042")["status"])

        // Exactly one record owned by 42 must exist. Its id opens the detail screen directly.
        val record = Standin.store.list("starryRecord", "owner", "42").single()
        val detail = open(StarryMeetingDetailActivity::class.java, Intent(app, StarryMeetingDetailActivity::class.java)
            .putExtra("meetingTitle", "").putExtra("meetingId", record["id"] as String).putExtra("meetingIsPCEnter", false))
        // The delete button appears only after the detail has loaded, so the wait comes before the
        // click.
        assertTrue(Start.waitFor { detail.findViewById<View>(R.id.user_delete_btn).visibility == View.VISIBLE })
        detail.findViewById<View>(R.id.user_delete_btn).performClick()
        // The delete takes effect only after the confirm dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        assertTrue(Start.waitFor { Standin.store.list("starryRecord", "owner", "42").isEmpty() })
    }

    /** After Ann leaves a meeting, a new one shows its own code and members; the first room hears nothing more. */
    @Test
    fun aSecondMeetingShowsItsOwnRoom() {
        val home = home()
        val first = newMeetingWithBobAndCat(home = home)
        val firstRoom = MeetingModel.room
        // Unlike stopMeeting, exitMeeting leaves only this user. The first activity is destroyed
        // before the second meeting so its observers cannot react to the new room.
        ViewModelProvider(first)[MeetingViewModel::class.java].exitMeeting() // Bob and Cat stay on
        assertTrue(Start.waitFor { first.isFinishing })
        StarryScreens.destroy(first)
        val second = newMeetingWithBobAndCat(listOf("Bob"), home)
        assertEquals(listOf("Ann", "Bob"), ModelManager.membersModel.memberList.map { it.nickName }.sorted())
        val code = Standin.store.find("starryRoom", "channel", MeetingModel.room)!!["meetingCode"] as String
        // The screen shows the code in the form produced by Tools.formateMeetCode, so the raw code
        // from the store is formatted before the comparison.
        assertTrue(Start.waitFor { second.findViewById<TextView>(R.id.meeting_main_meetcode)?.text?.contains(Tools.formateMeetCode(code)) == true })
        // The first room's row for 1000042 has status 5, which here comes from leaving rather than
        // from stopMeeting.
        assertEquals(5, Standin.store.find("starryMember", "room", firstRoom, "accountNo", "1000042")!!["status"])
    }

    /** A token request the server refuses gives an empty token for the room, not a crash. */
    @Test
    fun aRefusedTokenRequestFallsBackToAnEmptyToken() {
        // Sets MeetingModel.room without joining. The expected Token has two empty strings and
        // 123, the room set here.
        ReflectionHelpers.setStaticField(MeetingModel::class.java, "room", "123")
        assertEquals(com.meldenix.cloud.ui.starry.meeting.bean.Token("", "", 123), runBlocking { getTokenByRoomNo2("42") })
    }

    /** The blocking contact check, run off the main thread, answers and hands the detail to the screen. */
    @Test
    fun theBlockingContactCheckRunsOffTheMainThread() {
        val vm = StarryContactViewModel()
        var inCompany: Boolean? = null
        // Running the blocking check on its own thread and joining it keeps the call off the main
        // thread. The detail is posted and appears only after the looper idles.
        kotlin.concurrent.thread { inCompany = vm.isTaInCompanyNew("1000043") }.join()
        assertEquals(false, inCompany)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("1000043", vm.contactDetail.value?.meetingNo)
    }

    /** M2: Dan's meeting (with a password) joined by its code from the home's join button. */
    @Test
    fun joiningByCodeWithThePasswordOpensTheMeeting() {
        // Creates the password-protected meeting as account 45 before the home opens. Its code is
        // then read back from the store.
        post("http://starry.api.example/api//callMeeting", "45",
            """{"isRecoder":false,"meetingName":"Dan's","meetingPassword":"2468","participants":[{"isAdmin":true,"meetingAccout":"1000045"}]}""")
        val code = Standin.store.find("starryRoom", "meetingName", "Dan's")!!["meetingCode"] as String
        val home = home()
        home.findViewById<View>(R.id.home_join_btn_ll).performClick()
        StarryScreens.idle()
        // The first input dialog takes the meeting code. The wait after the yes click looks for a
        // different StarryMeetingInputDialog, the password prompt.
        val dialog = ShadowDialog.getLatestDialog() as StarryMeetingInputDialog
        dialog.editText!!.setText(code)
        dialog.yesButton!!.performClick()
        assertTrue("requests ${Standin.requests}; dialog ${StarryScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)}",
            Start.waitFor { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog() is StarryMeetingInputDialog })
        val password = ShadowDialog.getLatestDialog() as StarryMeetingInputDialog
        password.editText!!.setText("2468")
        password.yesButton!!.performClick()
        open(MeetingMainActivity::class.java)
        assertTrue("members ${ModelManager.membersModel.memberList}; requests ${Standin.requests}",
            Start.waitFor { member("Ann")?.isInMeeting == true && member("Dan") != null })
    }

    /** M5: Bob calls Ann; the call arrives, she accepts and is in Bob's meeting. */
    @Test
    fun anIncomingCallIsAccepted() {
        // The home is opened first so the push client for udid-42 is connected before the call is
        // placed.
        home()
        post("http://starry.api.example/api//callMeeting", "43",
            """{"isRecoder":false,"meetingName":"Bob's","meetingPassword":"","participants":[{"isAdmin":true,"meetingAccout":"1000043"},{"isAdmin":false,"meetingAccout":"1000042"}]}""")
        val call = open(StarryCallInActivity::class.java)
        // The call-in screen receives the caller's nickname in the nicknameFrom extra.
        assertEquals("Bob", call.intent.getStringExtra("nicknameFrom"))
        call.findViewById<View>(R.id.call_in_btn).performClick()
        open(MeetingMainActivity::class.java)
        assertTrue(Start.waitFor { member("Ann")?.status == 2 && member("Bob")?.status == 2 })
    }

    /** M5: Bob calls Ann; she declines, and Bob's room hears it. */
    @Test
    fun anIncomingCallIsDeclined() {
        home()
        post("http://starry.api.example/api//callMeeting", "43",
            """{"isRecoder":false,"meetingName":"Bob's","meetingPassword":"","participants":[{"isAdmin":true,"meetingAccout":"1000043"},{"isAdmin":false,"meetingAccout":"1000042"}]}""")
        open(StarryCallInActivity::class.java).findViewById<View>(R.id.call_out_btn).performClick()
        val bobs = Standin.store.find("starryRoom", "meetingName", "Bob's")!!["channel"]
        // Declining sets this account's member row in the caller's room to status 3.
        assertTrue(Start.waitFor { Standin.store.find("starryMember", "room", bobs, "accountNo", "1000042")!!["status"] == 3 })
    }

    /** M6: a meeting held shows in the recent records; its detail lists the members. */
    @Test
    fun theRecentRecordsAndADetailListTheMeeting() {
        // Two meetings are created. Account 42 takes part only in the second, and the recent list
        // later shows just "Review".
        post("http://starry.api.example/api//callMeeting", "43",
            """{"isRecoder":false,"meetingName":"Standup","meetingPassword":"","participants":[{"isAdmin":true,"meetingAccout":"1000043"},{"isAdmin":false,"meetingAccout":"1000044"}]}""")
        post("http://starry.api.example/api//callMeeting", "42",
            """{"isRecoder":false,"meetingName":"Review","meetingPassword":"","participants":[{"isAdmin":true,"meetingAccout":"1000042"},{"isAdmin":false,"meetingAccout":"1000044"}]}""")
        val home = home()
        val recent = ViewModelProvider(StarryActivity.mainActivity!!)[RecentlyViewModel::class.java]
        home.findViewById<View>(R.id.bottom_tab_recently).performClick()
        assertTrue(Start.waitFor { recent.listRecently.value?.isNotEmpty() == true })
        assertEquals(listOf("Review"), recent.listRecently.value!!.map { it.meetingName })
        val detail = open(StarryMeetingDetailActivity::class.java, Intent(app, StarryMeetingDetailActivity::class.java)
            .putExtra("meetingTitle", "Review").putExtra("meetingId", recent.listRecently.value!![0].id).putExtra("meetingIsPCEnter", false))
        assertTrue(Start.waitFor { detail.findViewById<View>(R.id.detailView).visibility == View.VISIBLE })

        // The clear button needs its confirm dialog. After the confirm, the no-data view shows
        // once the list is empty.
        home.findViewById<View>(R.id.starry_home_clear_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        assertTrue(Start.waitFor { home.findViewById<View>(R.id.starry_msg_nodata).visibility == View.VISIBLE })
    }

    /** M7: a contact added by number shows in the address book until it is deleted. */
    @Test
    fun aContactAddedShowsInTheAddressBookUntilDeleted() {
        home().findViewById<View>(R.id.starry_home_contacts_rl).performClick()
        val book = open(StarryContactsActivity::class.java)
        book.findViewById<View>(R.id.user_add_btn).performClick()
        val add = open(StarryContactAddActivity::class.java)
        add.findViewById<TextView>(R.id.contact_user_name).text = "Danny"
        add.findViewById<TextView>(R.id.contact_mobile_title).text = "1000045"
        // Resets the view's last click time so this click counts as the first one.
        add.findViewById<View>(R.id.contact_add_btn).apply { setLastClickTime(0L) }.performClick()
        assertTrue(Start.waitFor { add.isFinishing })
        val vm = ViewModelProvider(StarryActivity.mainActivity!!)[StarryViewModel::class.java]
        // Reloads the members so addressBookList includes the added contact with remark "Danny"
        // and meetingNo "1000045".
        vm.getEnterpriseMembers()
        assertTrue(Start.waitFor { vm.addressBookList.value?.any { it.remark == "Danny" && it.meetingNo == "1000045" } == true })

        val list = book.findViewById<RecyclerView>(R.id.recycler_view_contacts)
        // Lays the list out again on every call, so rows that arrive later are found. A row
        // matches when any of its texts starts with "Dan".
        val danny = { rows(list).firstOrNull { row -> StarryScreens.texts(row).any { it.startsWith("Dan") } } }
        assertTrue(Start.waitFor { danny() != null })
        danny()!!.performClick()
        open(StarryContactDetailActivity::class.java).findViewById<View>(R.id.user_delete_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        // The no-contact view shows again because the added contact was the only entry in the
        // book.
        assertTrue(Start.waitFor { book.findViewById<View>(R.id.contacts_no_contact).visibility == View.VISIBLE })
    }

    /** M8 and M9: Beta's invite is accepted from the home; the notices list what was sent. */
    @Test
    fun aCompanyInviteIsJoinedAndTheNoticesAreListed() {
        home()
        val vm = ViewModelProvider(StarryActivity.mainActivity!!)[StarryViewModel::class.java]
        assertTrue(Start.waitFor { vm.enterpriseList.value?.any { it.enterpriseName == "Beta" && it.joinStatus == "1" } == true })
        // updateJoinStatus reports 1000 as its result code when the invite is accepted. A reload
        // follows, so enterpriseListJoined picks up e2.
        assertEquals(1000, runBlocking { vm.updateJoinStatus("e2", 2) }.code)
        vm.getEnterpriseMembers()
        assertTrue(Start.waitFor { vm.enterpriseListJoined.value?.any { it.enterpriseName == "Beta" } == true })

        val notices = open(StarryMessageActivity::class.java, Intent(app, StarryMessageActivity::class.java))
        val list = ViewModelProvider(notices)[StarryMessageViewModel::class.java].mNoticesList
        // The notices list must be exactly the one title that DATA gives account 42.
        assertTrue(Start.waitFor { list.value?.map { it.title } == listOf("Welcome to Acme") })
    }
}
