package com.meldenix.cloud.ui.starry.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldenix.cloud.Start
import com.meldenix.cloud.model.RegisterModel
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Test support: a signed-in Starry user in a new process, and what the user sees. */
object StarryScreens {

    fun signIn(accountNo: String = "1002") {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100))
        val app = RuntimeEnvironment.getApplication()
        Start.freshProcess()
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false)
        FirstPreferences.getInstance(app).setIsFirstIgnoreBattery(false)
        val user = RegisterModel()
        user.id = "42"
        user.token = "t-1"
        user.name = "Ann"
        UserPreferences.getInstance(app).setUser(user)
        UserPreferences.getInstance(app).setIsUserLogin(true)
        StarryPreferences.getInstance(app).hasShowedPermissionsDialog = true
        StarryPreferences.getInstance(app).accountNo = accountNo
        StarryPreferences.getInstance(app).starryUserinfoModel = StarryUserInfoModel(accountNo = accountNo)
        app.onCreate()
        StarryActivity.mainActivity = null
    }

    /** Opens the Starry home as the device list does; with no IndexActivity below, it relaunches itself once. */
    fun openHome(intent: Intent = Intent(RuntimeEnvironment.getApplication(), StarryActivity::class.java)): StarryActivity {
        val first = start(StarryActivity::class.java, intent)
        val again = shadowOf(first).nextStartedActivity
        val home = start(StarryActivity::class.java, again)
        idle()
        return home
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Creates, starts and resumes a screen; [closeAll] destroys it after the test (blankj keeps a list of live screens). */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(cls, intent)
        started += controller
        return controller.setup().get()
    }

    fun closeAll() {
        for (c in started.reversed()) {
            try {
                c.pause().stop().destroy()
            } catch (e: RuntimeException) {
                // already finished and destroyed
            }
        }
        started.clear()
        StarryActivity.mainActivity = null
    }

    /** Destroys a finished screen, as Android does after finish(). */
    fun destroy(screen: Activity) {
        started.filter { it.get() === screen }.forEach { started -= it; it.pause().stop().destroy() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background requests answer on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
    }

    /** Text of the latest toast, whether shown as plain text or as a custom view (blankj ToastUtils). */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        return toast.view?.let { texts(it).joinToString(" ") }
    }

    fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }
}
