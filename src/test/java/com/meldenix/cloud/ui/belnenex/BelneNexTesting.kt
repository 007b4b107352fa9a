package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Runs the main looper until [done] holds, letting the SDK's threads talk to the local receiver. The
 * looper's clock moves with the wall clock, so delays posted to the main thread come due.
 */
fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/**
 * The text of the latest toast (utilcode shows its text in a view of its own). With the overlay
 * right granted utilcode draws toasts as overlay windows instead: tests take the right back once
 * the screen has checked it.
 */
fun latestToastText(): String? {
    ShadowLooper.idleMainLooper()
    val toast = ShadowToast.getLatestToast() ?: return null
    val view = toast.view ?: return ShadowToast.getTextOfLatestToast()
    return texts(view).firstOrNull() ?: ShadowToast.getTextOfLatestToast()
}

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Ends the SDK's control link (the SDK is one per process), so the next test starts unconnected. The heartbeat
 * stops first: it reconnects a link that it finds closed; one beat already under way may still do so, and is
 * answered with another disconnect.
 */
fun dropSdkLink() {
    com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService.stopHeartBeat()
    val device = com.belnenex.api.BelneNexAPI.init(org.robolectric.RuntimeEnvironment.getApplication()).device()
    var last = 0L
    waitFor("the SDK link to close") {
        if (device.isDeviceConnect && System.currentTimeMillis() - last > 1000) {
            device.disconnectDevice("test")
            last = System.currentTimeMillis()
        }
        !device.isDeviceConnect
    }
}

/** The home screen of a signed-in user whose device list (cached) holds BelneNex. */
fun openHome(): com.meldenix.cloud.ui.home.IndexActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(100))
    com.meldenix.cloud.Start.freshProcess()
    com.meldenix.cloud.preferences.FirstPreferences.getInstance(app).setIsFirstEnterApp(false)
    val user = com.meldenix.cloud.model.RegisterModel()
    user.id = "42"
    user.token = "t-1"
    com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setUser(user)
    com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setIsUserLogin(true)
    com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setFirstInVersion408(false)
    app.onCreate()
    // the home screen takes the account's device list from the server (stand-in) over its cache
    standin.Standin.store.delete("func", "userId", "42")
    standin.Standin.store.add("func", standin.Store.item("userId", "42", "key", "BelneNex", "alias", "BelneNex", "isActive", true))
    io.realm.Realm.getDefaultInstance().executeTransaction { r ->
        r.where(com.meldenix.cloud.entity.realm.HomeCacheEntity::class.java).findAll().deleteAllFromRealm()
        r.createObject(com.meldenix.cloud.entity.realm.HomeCacheEntity::class.java, 0)
            .setHomeListGson("[{\"key\":\"BelneNex\",\"alias\":\"BelneNex\",\"isActive\":true}]")
    }
    return org.robolectric.Robolectric.buildActivity(com.meldenix.cloud.ui.home.IndexActivity::class.java,
        android.content.Intent(app, com.meldenix.cloud.ui.home.IndexActivity::class.java).putExtra("needSync", true)).setup().get()
}

/**
 * Signed in with the rights granted, the BelneNex tile tapped on the home screen: the cast screen opens
 * and at once opens the finder. Returns both; the cast screen is paused while the finder is in front.
 */
fun openFromTile(): Pair<org.robolectric.android.controller.ActivityController<BelneNexActivity>, FindDeviceActivity> {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val home = openHome()
    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT)
    val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.meldenix.cloud.R.id.home_list)
    waitFor("the BelneNex tile") { list.adapter?.itemCount == 2 }
    list.measure(1080, 1920)
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.meldenix.cloud.R.id.equipment_rl).performClick()
    val cast = org.robolectric.Robolectric.buildActivity(BelneNexActivity::class.java, startedScreen(BelneNexActivity::class.java)).setup()
    val find = org.robolectric.Shadows.shadowOf(cast.get()).nextStartedActivityForResult
    org.junit.Assert.assertEquals(779, find.requestCode)
    cast.pause()
    return cast to org.robolectric.Robolectric.buildActivity(FindDeviceActivity::class.java, find.intent).setup().get()
}

/** What Android does when a callback is registered while a network is up: the finder hears that the network is there. */
fun networkUp() {
    val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val shadow = org.robolectric.Shadows.shadowOf(cm)
    shadow.networkCallbacks.forEach { it.onAvailable(cm.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
}

/** The pin dialog the finder shows for a receiver that wants its password. */
fun pinDialog(): com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog {
    waitFor("the pin dialog") {
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog)?.isShowing == true
    }
    return org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog
}

/** The finder lists the stand-in receiver; a tap and its pin connect it. */
fun connectInFinder(finder: FindDeviceActivity) {
    networkUp()
    val list = finder.findViewById<android.widget.ListView>(com.meldenix.cloud.R.id.lv_devices_list)
    waitFor("the receiver in the list") { list.adapter.count > 0 }
    list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    val dialog = pinDialog()
    dialog.editText!!.setText(standin.BelneNexReceiver.pin().lowercase())
    dialog.findViewById<View>(com.meldenix.cloud.R.id.button_yes)!!.performClick()
    waitFor("the connected result") { finder.isFinishing }
}

/** From the tile to a cast screen connected to the stand-in receiver, back in front with its heartbeat running. */
fun connectedFromTile(): org.robolectric.android.controller.ActivityController<BelneNexActivity> {
    val (cast, finder) = openFromTile()
    connectInFinder(finder)
    val shadowFinder = org.robolectric.Shadows.shadowOf(finder)
    org.robolectric.Shadows.shadowOf(cast.get()).receiveResult(finder.intent, shadowFinder.resultCode, shadowFinder.resultIntent)
    cast.resume()
    waitFor("the first heartbeat") {
        com.meldenix.cloud.Start.services()
        standin.BelneNexReceiver.received.any { it.contains("\"heartbeat\"") }
    }
    return cast
}

/** The screen-capture consent as the system hands it back: a projection token that MediaProjectionManager turns into a MediaProjection. */
fun consentData(): android.content.Intent {
    val type = Class.forName("android.media.projection.IMediaProjection")
    lateinit var token: android.os.Binder
    val projection = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when {
            m.name == "asBinder" -> token
            m.returnType == java.lang.Boolean.TYPE -> true
            m.returnType == Integer.TYPE -> 0
            else -> null
        }
    } as android.os.IInterface
    token = object : android.os.Binder() {
        override fun queryLocalInterface(descriptor: String) = projection
    }
    val extras = android.os.Bundle()
    extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token)
    return android.content.Intent().putExtras(extras)
}

/**
 * The transfer dialog the app shows, by the app's own handle: a dialog shown later elsewhere (seen: a plain one
 * without text) can be the latest dialog.
 */
fun transferDialog(what: String): android.app.Dialog {
    waitFor(what) { com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager.getDialog()?.isShowing == true }
    return com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager.getDialog()!!
}

/** The file share's verification code, as the receiver shows it, typed into the app's dialog. */
fun passVerifyCode() {
    val dialog = transferDialog("the verification code dialog")
    dialog.findViewById<android.widget.EditText>(com.meldenix.cloud.R.id.edt).setText(standin.BelneNexReceiver.pin())
    dialog.findViewById<View>(com.meldenix.cloud.R.id.positive_button).performClick()
}

/** As the documents picker hands over the files picked (made in the app's files, shared by its provider). */
fun pickedFiles(vararg names: String): android.content.Intent {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // the provider keeps the roots it read first for the whole process; each test has a files folder of its own
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val uris = names.map { name ->
        val file = java.io.File(app.filesDir, name).apply { writeText("$name on the receiver") }
        androidx.core.content.FileProvider.getUriForFile(app, "com.meldenix.global.cloud.fileProvider", file)
    }
    val clip = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
    return android.content.Intent().apply { clipData = clip }
}

/** The next screen of this class that the program started (other starts before it are passed over). */
fun startedScreen(cls: Class<*>): android.content.Intent {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    var found: android.content.Intent? = null
    waitFor("${cls.simpleName} to start") {
        found = generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == cls.name }
        found != null
    }
    return found!!
}
