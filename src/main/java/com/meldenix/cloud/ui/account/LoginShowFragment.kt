/*
 * Shows the login entry screen with two buttons. One button starts screen notifications and runs
 * the belnenex permission check. The other stops screen notifications and posts true on the
 * "LOGIN_SHOW_LOGIN_BTN" bus key, for observers of that key to act on. Both click handlers share
 * the isBtnClick flag, which each launched block holds true for 800 ms, so clicks on either button
 * are skipped until it clears. A result with request code 777 restarts notifications and repeats
 * the permission check.
 */
package com.meldenix.cloud.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.czurutils.log.logI
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.delay

class LoginShowFragment : Fragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Starts false, so the first click on either button goes through. For example, a belnenex
     * click at t=0 keeps it true until about t=800 ms, so a login click at t=300 passes its own
     * debounce but does nothing.
     */
    private val isBtnClick: MutableLiveData<Boolean> = MutableLiveData(false)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.login_show_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewByIdCached comes from the delegated AndroidExtensionsImpl; if the lookup returns
        // null, the let block is skipped and the button gets no listener.
        findViewByIdCached<DrawableCenterOneLineTextView>(this, R.id.loginshow_btn_belnenex)?.let { belnenexBtn ->
            belnenexBtn.setOnClickListener {
                // Ignore repeated clicks within 800 ms, except on checkable views
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - belnenexBtn.getLastClickTime() > 800 || (belnenexBtn as View) is Checkable) {
                    belnenexBtn.setLastClickTime(currentTimeMillis)
                    logI("loginshow_btn_belnenex")
                    // The value is nullable, so this compares to false rather than negating it; a
                    // null value would also skip the action.
                    if (isBtnClick.value == false) {
                        launch {
                            isBtnClick.value = true
                            AppClearUtils.startScreenNotify()
                            AppClearUtils.checkBelneNexPermission(
                                requireContext(),
                                requireActivity()
                            )
                            // The flag stays set for 800 ms after checkBelneNexPermission returns,
                            // not counting the time the check itself takes.
                            delay(800)
                            isBtnClick.value = false
                        }
                    }
                }
            }
        }
        findViewByIdCached<TextView>(this, R.id.loginshow_btn_login)?.let { loginBtn ->
            loginBtn.setOnClickListener {
                // Ignore repeated clicks within 800 ms, except on checkable views
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - loginBtn.getLastClickTime() > 800 || loginBtn is Checkable) {
                    loginBtn.setLastClickTime(currentTimeMillis)
                    logI("loginshow_btn_login")
                    Thread.sleep(200)
                    // This uses the same shared flag, so a belnenex action still in its 800 ms
                    // window blocks this button too.
                    if (isBtnClick.value == false) {
                        launch {
                            // Unlike the belnenex button, this stops screen notifications before the
                            // flag is set and the event is posted.
                            AppClearUtils.stopScreenNotify()
                            isBtnClick.value = true
                            // LiveDataBus keys channels by string, so observers must use exactly
                            // this key to receive the event.
                            LiveDataBus.get().with("LOGIN_SHOW_LOGIN_BTN").value = true
                            delay(800)
                            isBtnClick.value = false
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 777 restarts screen notifications and re-runs the belnenex permission
        // check; other results are ignored.
        if (requestCode == 777) {
            launch {
                AppClearUtils.startScreenNotify()
                // The 500 ms pause comes between restarting notifications and the permission
                // check, and only when RomUtils.isXiaoMi() is true; otherwise the check follows at
                // once.
                if (RomUtils.isXiaoMi()) {
                    delay(500)
                }
                AppClearUtils.checkBelneNexPermission(
                    requireContext(),
                    requireActivity()
                )
            }
        }
    }

}
