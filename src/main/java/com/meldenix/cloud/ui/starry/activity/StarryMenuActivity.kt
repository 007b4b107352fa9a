/*
 * Shows the Starry "more" menu, where rows open the feedback form, the question form or an
 * instructions web page, or start removing the device after a confirmation. onCreate sets the
 * status bar and layout, then runs initComponent before registerEvent, because the back button
 * that registerEvent wires is looked up in initComponent. The remove row opens a yes/no popup. Its
 * positive action calls removeEquipment, which checks connectivity and sends the request through
 * HttpManager. A progress dialog stays up while the request runs. On success, IndexActivity is
 * started and true is posted on the "STARRY_REMOVE" LiveDataBus channel.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.core.MiaoHttpEntity
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.user.UserFeedbackActivity
import com.meldenix.czurutils.log.logE
import com.google.gson.Gson
import java.util.Calendar

class StarryMenuActivity : StarryBaseActivity(), View.OnClickListener {
    // init
    private var userPreferences: UserPreferences? = null
    private var httpManager: HttpManager? = null
    /**
     * Kept as a field so the positive listener can dismiss it. It is assigned in
     * showConfirmDeleteDialog before show(), so it is set whenever a button can be tapped.
     */
    private var commonPopup: CloudCommonPopup? = null

    // view
    private var userBackBtn: ImageView? = null
    private var userTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.starry_activity_menu_home)
        initComponent()
        registerEvent()
    }

    private fun initComponent() {
        userPreferences = UserPreferences.getInstance(this)
        httpManager = HttpManager.getInstance()

        userBackBtn = findViewById<ImageView>(R.id.user_back_btn)
        userTitle = findViewById(R.id.user_title)
        userTitle?.setText(R.string.starry_title_more)
    }

    private fun registerEvent() {
        userBackBtn?.setOnClickListener(this)
        // Every row routes to onClick through the singleClick wrapper, while the back button at
        // the line above uses a plain listener.
        findViewById<View>(R.id.starry_menu_advice_rl).singleClick(this)
        findViewById<View>(R.id.starry_menu_question_rl).singleClick(this)
        findViewById<View>(R.id.starry_menu_delete_rl).singleClick(this)
        findViewById<View>(R.id.starry_menu_instructions_rl).singleClick(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The advice and question rows build the same intent and differ only in the isQuestion
            // extra: false here, true below.
            R.id.starry_menu_advice_rl -> {
                val adviceIntent = Intent(this, UserFeedbackActivity::class.java)
                adviceIntent.putExtra("isQuestion", false)
                adviceIntent.putExtra("type", 6)
                adviceIntent.putExtra("isFromAuraMate", true)
                ActivityUtils.startActivity(adviceIntent)
            }
            R.id.starry_menu_question_rl -> {
                val questionIntent = Intent(this, UserFeedbackActivity::class.java)
                questionIntent.putExtra("isQuestion", true)
                questionIntent.putExtra("type", 6)
                questionIntent.putExtra("isFromAuraMate", true)
                ActivityUtils.startActivity(questionIntent)
            }
            R.id.starry_menu_delete_rl -> {
                showConfirmDeleteDialog()
            }
            R.id.starry_menu_instructions_rl -> {
                // The current time in milliseconds fills the format placeholder of the
                // instructions URL resource, so each tap builds a URL that differs by this value.
                val time = Calendar.getInstance().timeInMillis
                val intent = Intent(this, StarryWebViewActivity::class.java)
                intent.putExtra("title", getString(R.string.starry_menu_instructions))
                intent.putExtra("url", String.format(getString(R.string.starry_menu_instructions_url),time.toString()))
                ActivityUtils.startActivity(intent)
            }
            R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
        }
    }

    private fun showConfirmDeleteDialog() {
        val builder = CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO)
        with(builder) {
            setTitle(resources.getString(R.string.prompt))
            setMessage(resources.getString(R.string.starry_menu_remove_confirm))
            setOnPositiveListener(DialogInterface.OnClickListener { _, _ ->
                commonPopup?.dismiss()
                // The device name sent to the server is the localized R.string.Starry text, not a
                // fixed identifier.
                removeEquipment(getString(R.string.Starry))
            })
            setOnNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            commonPopup = create()
        }
        commonPopup?.show()
    }

    private fun removeEquipment(equipName: String) {
        // When offline, no request is made and only a toast is shown, so the progress dialog never
        // appears.
        if (NetworkUtils.isConnected()) {
            // If userPreferences were null, null would be passed as the user id. Each callback
            // below hides the progress dialog that onStart shows.
            httpManager?.request()?.removeEquipment(userPreferences?.userId, equipName, String::class.java, object : MiaoHttpManager.Callback<String> {
                override fun onStart() {
                    showProgressDialog()
                }

                override fun onResponse(entity: MiaoHttpEntity<String>) {
                    hideProgressDialog()
                    val intent = Intent(this@StarryMenuActivity, IndexActivity::class.java)
                    intent.setFlags(805306368)
                    ActivityUtils.startActivity(intent)
                    // Posted after IndexActivity is started, so observers of "STARRY_REMOVE"
                    // receive true once the removal has succeeded.
                    LiveDataBus.get().with("STARRY_REMOVE").value = true
                }

                override fun onFailure(entity: MiaoHttpEntity<String>?) {
                    hideProgressDialog()
                    logE("removeEquipment.onFailure=" + Gson().toJson(entity))
                    // A failure entity with code 1001 gets the internal-error message. A null
                    // entity or any other code gets the generic request-failed message.
                    if (entity != null && entity.code == 1001) {
                        showMessage(R.string.toast_internal_error)
                    } else {
                        showMessage(R.string.request_failed_alert)
                    }
                }

                override fun onError(e: Exception) {
                    hideProgressDialog()
                    showMessage(R.string.request_failed_alert)
                }
            })
        } else {
            ToastUtils.showLong(R.string.starry_network_error_msg)
        }
    }
}
