/*
 * Drives the second account-removal screen, where the user types the signed-in mobile number or
 * email, requests a cancellation code, enters it and confirms in a popup before the removal
 * request is sent. Two text watchers send every edit to checkNextStepButtonToClick, which sets the
 * state of both buttons. A code that is sent starts a 60-second TimeCount, and its ticks and
 * finish toggle the same get-code button through the shared isTimeCountFlag. A successful removal
 * turns off push, stops sync, clears local user data and restarts at the login screen in a fresh
 * task, while failures only show a message.
 */
package com.meldenix.cloud.ui.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StopServiceEvent
import com.meldenix.cloud.event.StopSyncTimeCountEvent
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.core.MiaoHttpEntity
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.account.LoginActivity
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.cloud.util.EtUtils
import com.meldenix.cloud.util.validator.isValidEmail
import com.meldenix.cloud.util.validator.Validator
import com.meldenix.cloud.vendorPush.VendorPushTask
import org.greenrobot.eventbus.EventBus

class UserRemoveAccountTwoActivity :StarryBaseActivity(), View.OnClickListener{
    /**
     * Read when checks run, for the stored mobile, email, user id and channel; the typed account
     * must exactly equal the stored mobile or email before a code is requested or removal is
     * confirmed.
     */
    private val userPreferences = UserPreferences.getInstance(this)
    /**
     * True from a successful code send until TimeCount.onFinish; while set,
     * checkNextStepButtonToClick keeps the get-code button disabled even when the account field
     * has text.
     */
    private var isTimeCountFlag:Boolean = false
    /**
     * Mirrors whether the code field is non-empty, kept up by codeTextWatcher and reset in
     * initComponent; it is one of three conditions for enabling the remove button.
     */
    private var codeHasContent = false
    /**
     * Replaced by a new timer on every successful send; onDestroy cancels it.
     */
    private var timeCount: TimeCount? = null
    /**
     * Millisecond timestamp that failedDelay and successDelay measure elapsed time from when
     * sizing their pause.
     */
    private var currentTime:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        // Light mode turns the status bar icons dark so they stay readable on the white bar set
        // just before.
        BarUtils.setStatusBarLightMode(this,true)
        setContentView(R.layout.user_remove_account_two)
        // Runs after setContentView because every findViewById in it needs the inflated layout;
        // before that the lookups return null and the ?. calls do nothing.
        initComponent()
    }

    private fun initComponent(){
        findViewById<MediumBoldTextView>(R.id.user_title)?.setText(R.string.user_remove_account)
        codeHasContent = false

        findViewById<ImageView>(R.id.user_back_btn)?.setOnClickListener(this)
        // Both action buttons start disabled; only checkNextStepButtonToClick and the countdown
        // callbacks change them afterwards.
        Tools.setViewButtonEnable(findViewById<TextView>(R.id.get_code_btn),false)
        findViewById<TextView>(R.id.get_code_btn)?.isSelected = false
        findViewById<TextView>(R.id.get_code_btn)?.singleClick(this)

        findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isSelected = false
        findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isClickable = false
        findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isEnabled = false
        findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.singleClick(this)

        // Every edit in either field re-runs checkNextStepButtonToClick; these watchers are the
        // only path that enables the remove button.
        findViewById<EditText>(R.id.forget_password_account_edt)?.addTextChangedListener(accountTextWatcher)
        findViewById<EditText>(R.id.forget_password_code_edt)?.addTextChangedListener(codeTextWatcher)

    }

    /**
     * Back closes only this screen; the get-code and remove ids are registered through singleClick
     * in initComponent with this listener.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
            R.id.get_code_btn -> {
                validatorAccount()
            }
            R.id.remove_account_btn -> {
                showConfirmRemoveDialog()
            }
        }
    }

    /**
     * Gates a code request. An empty field shows account_empty, a value that is neither an exact
     * mobile number nor a valid email shows not_login_no, and a well-formed value that differs
     * from the stored mobile or email shows not_login_no1. The comparison is exact string
     * equality, so the signed-in email typed with different letter case counts as a mismatch.
     */
    private fun validatorAccount(){
        val atAccount = findViewById<EditText>(R.id.forget_password_account_edt)?.text.toString()
        if (Validator.isEmpty(atAccount)){
            showMessage(R.string.account_empty)
        } else {
            val compareAccount = findViewById<EditText>(R.id.forget_password_account_edt)?.text.toString()
            val userPreferencesMobile = userPreferences.getUserMobile()
            val userPreferencesEmail = userPreferences.getUserEmail()
            if (RegexUtils.isMobileExact(compareAccount) || isValidEmail(compareAccount)){
                // Mobile format is tested first, so a string passing both checks is compared with
                // the stored mobile only.
                if (RegexUtils.isMobileExact(compareAccount)) {
                    if (compareAccount != userPreferencesMobile){
                        ToastUtils.showLong(R.string.user_remove_account_not_login_no1)
                        return
                    }
                } else {
                    if (compareAccount != userPreferencesEmail){
                        ToastUtils.showLong(R.string.user_remove_account_not_login_no1)
                        return
                    }
                }
            } else {
                ToastUtils.showLong(R.string.user_remove_account_not_login_no)
                return
            }


            // 手机号
            if ((RegexUtils.isMobileExact(atAccount))){
               // Both branches send the raw account text to the same request.
               getIdentifyCode()
            } else if (isValidEmail(atAccount)) {
                // 邮箱
                getIdentifyCode()
            } else {
                showMessage(R.string.account_format_error)
            }
        }
    }

    /**
     * Sends the stored user id, the typed account and a locale value to the passport
     * cancellation-code endpoint. The countdown starts only in onResponse, so a failed send leaves
     * the get-code button usable.
     */
    private fun getIdentifyCode() {
        val user = findViewById<EditText>(R.id.forget_password_account_edt)?.text.toString()
        // Locale.toString gives forms like en_US, which EtUtils.getLocale turns into the value
        // sent.
        val locale = resources.configuration.locale.toString()

        HttpManager.getInstance().requestPassport().cancellationSendCode(userPreferences.getUserId(), user, EtUtils.getLocale(locale), String::class.java, object : MiaoHttpManager.Callback<String> {
            override fun onStart() {
            }

            override fun onResponse(entity: MiaoHttpEntity<String>?) {
                timeCountBegin()
                showMessage(R.string.toast_code_send)
            }

            override fun onFailure(entity: MiaoHttpEntity<String>?) {
                // A null entity gives a null code and falls to the else branch with the generic
                // request_failed_alert; the two one-minute status codes share one message.
                when (entity?.code) {
                    MiaoHttpManager.STATUS_CODE_1_MIN, MiaoHttpManager.STATUS_COND_1_MAIL -> {
                        showMessage(R.string.toast_code_1_min)
                    }
                    MiaoHttpManager.STATUS_5_MIN_4_TIME -> {
                        showMessage(R.string.toast_5_min_4_time)
                    }
                    MiaoHttpManager.STATUS_5_TIME_IN_ONE_DAY -> {
                        showMessage(R.string.toast_5_time_in_one_day)
                    }
                    MiaoHttpManager.STATUS_NOT_USER -> {
                        showMessage(R.string.toast_user_no_exist)
                    }
                    MiaoHttpManager.STATUS_ERROR -> {
                        showMessage(R.string.toast_internal_error)
                    }
                    else -> {
                        showMessage(R.string.request_failed_alert)
                    }
                }
            }

            override fun onError(e: Exception?) {
                // Errors without a parsed entity always get the generic failure message.
                showMessage(R.string.request_failed_alert)
            }
        })
    }

    private fun timeCountBegin() {
        // 60,000 ms at 1,000 ms steps gives roughly sixty ticks, and the flag set right after
        // start keeps the get-code button off for that whole window.
        timeCount = TimeCount(60000, 1000)
        timeCount?.start()
        isTimeCountFlag = true
    }

    /**
     * Repeats the account check from validatorAccount with the same toasts, because the account
     * field can be edited after the code was sent; only a match with the stored mobile or email
     * opens the confirmation popup.
     */
    private fun showConfirmRemoveDialog(){
        val inputAccount = findViewById<EditText>(R.id.forget_password_account_edt)?.text.toString()
        val userPreferencesMobile = userPreferences.getUserMobile()
        val userPreferencesEmail = userPreferences.getUserEmail()
        if (RegexUtils.isMobileExact(inputAccount) || isValidEmail(inputAccount)){
            if (RegexUtils.isMobileExact(inputAccount)) {
                if (inputAccount != userPreferencesMobile){
                    ToastUtils.showLong(R.string.user_remove_account_not_login_no1)
                    return
                }
            } else {
                if (inputAccount != userPreferencesEmail){
                    ToastUtils.showLong(R.string.user_remove_account_not_login_no1)
                    return
                }
            }
        } else {
            ToastUtils.showLong(R.string.user_remove_account_not_login_no)
            return
        }

            val popupWindow = StarryCommonPopup.Builder(this)
                    .setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(getString(R.string.user_remove_account_alert))
                .setPositiveTitle(getString(R.string.user_remove_account_btn))
                .setNegativeTitle(getString(R.string.user_remove_account_btn_cancel))
                .setNegativeTextColor(getColor(R.color.gray_d5))
                .setOnPositiveListener { dialog, which ->
                    confirmIdentifyCode()
                    // Disabling the remove button right after submitting blocks a second submit
                    // while the request is pending; it is enabled again only when a text edit
                    // re-runs checkNextStepButtonToClick, including after a failure.
                    findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isSelected = false
                    findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isClickable = false
                    findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isEnabled = false
                    dialog?.dismiss()
                }
                .setOnNegativeListener { dialog, which ->
                    dialog?.dismiss()
                }
                .create()
            popupWindow.show()
    }


    /**
     * Submits the stored channel and user id with the typed code; the account text is not sent
     * here. Success goes through successDelay to confirmSuccess, and each failure status maps to a
     * message shown via failedDelay, with a null entity falling to the generic message.
     */
    private fun confirmIdentifyCode() {
        val channel = userPreferences.getChannel()
        val userId = userPreferences.getUserId()
        val code = findViewById<EditText>(R.id.forget_password_code_edt)?.text.toString()

        HttpManager.getInstance().requestPassport().cancellationSubmit(channel, userId, code, String::class.java, object : MiaoHttpManager.Callback<String> {
            override fun onStart() {
            }

            override fun onResponse(entity: MiaoHttpEntity<String>?) {
                //  SUCCESS
                successDelay()
            }

            override fun onFailure(entity: MiaoHttpEntity<String>?) {
                when (entity?.code) {
                    MiaoHttpManager.STATUS_INVALID_CODE -> {
                        failedDelay(R.string.user_remove_account_code_fail)
                    }
                    MiaoHttpManager.STATUS_NOT_USER -> {
                        failedDelay(R.string.toast_user_no_exist)
                    }
                    MiaoHttpManager.STATUS_FAIL -> {
                        failedDelay(R.string.toast_internal_error)
                    }
                    else -> {
                        failedDelay(R.string.request_failed_alert)
                    }
                }
            }

            override fun onError(e: Exception?) {
                failedDelay(R.string.request_failed_alert)
            }
        })
    }


    /**
     * Updates codeHasContent in both onTextChanged and afterTextChanged, so each edit recomputes
     * the buttons twice with the same result.
     */
    private val codeTextWatcher = object:TextWatcher{
        override fun afterTextChanged(s: Editable) {
            codeHasContent = s.isNotEmpty()
            checkNextStepButtonToClick()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            codeHasContent = s.isNotEmpty()
            checkNextStepButtonToClick()
        }

    }

    /**
     * Holds no state; it only re-evaluates both buttons, since the account field affects both of
     * them.
     */
    private val accountTextWatcher = object:TextWatcher{
        override fun afterTextChanged(s: Editable) {
            checkNextStepButtonToClick()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            checkNextStepButtonToClick()
        }

    }

    /**
     * Get-code is enabled, selected and dark when the account has text and no countdown runs,
     * otherwise disabled and grey. Remove is enabled only when both fields have text and
     * codeHasContent agrees. Example: account filled, code empty, countdown at 30 s gives a grey
     * get-code button and a disabled remove button.
     */
    private fun checkNextStepButtonToClick(){
        val accountAble = Validator.isNotEmpty(findViewById<EditText>(R.id.forget_password_account_edt)?.text.toString())
        val codeAble = Validator.isNotEmpty(findViewById<EditText>(R.id.forget_password_code_edt)?.text.toString())

        if (accountAble && !isTimeCountFlag){
            Tools.setViewButtonEnable(findViewById<TextView>(R.id.get_code_btn),true)
            findViewById<TextView>(R.id.get_code_btn)?.isSelected = true
            findViewById<TextView>(R.id.get_code_btn).setTextColor(getColor(R.color.black_272f44))
        } else {
            Tools.setViewButtonEnable(findViewById<TextView>(R.id.get_code_btn),false )
            findViewById<TextView>(R.id.get_code_btn)?.isSelected = false
            findViewById<TextView>(R.id.get_code_btn).setTextColor(getColor(R.color.grey_AEAEAE))
        }

        // 验证码不为空并且用户输入了内容
        if (accountAble && codeAble && codeHasContent){
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isSelected = true
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isClickable = true
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isEnabled = true
        } else {
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isSelected = false
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isClickable = false
            findViewById<MediumBoldTextView>(R.id.remove_account_btn)?.isEnabled = false
        }
    }


    /**
     * Inner class so its callbacks can reach this activity's views and isTimeCountFlag.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Re-enables get-code with the resend text and clears the flag whatever the account field
         * holds; with an empty account the button stays enabled until the next edit re-runs
         * checkNextStepButtonToClick.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.get_code_btn)?.setText(R.string.resend_code)
            Tools.setViewButtonEnable(findViewById<TextView>(R.id.get_code_btn),true)
            findViewById<TextView>(R.id.get_code_btn)?.isSelected = true
            isTimeCountFlag = false
            findViewById<TextView>(R.id.get_code_btn).setTextColor(getColor(R.color.black_272f44))
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,400 ms left shows "59 s".
            findViewById<TextView>(R.id.get_code_btn)?.text = (millisUntilFinished / 1000).toString() + " s"
            // Disabling on every tick overrides any enable from a text edit during the countdown.
            Tools.setViewButtonEnable(findViewById<TextView>(R.id.get_code_btn),false)
            findViewById<TextView>(R.id.get_code_btn)?.isSelected =false
            findViewById<TextView>(R.id.get_code_btn).setTextColor(getColor(R.color.grey_AEAEAE))
        }
    }


    /**
     * Cancels any running countdown so its ticks and finish no longer touch views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Validator.isNotEmpty(timeCount)){
            timeCount?.cancel()
        }
    }

    /**
     * Runs on the UI thread via successDelay. Push and sync are stopped before local user data is
     * cleared, and the success message is shown before every activity is finished.
     */
    private fun confirmSuccess() {
        //关闭厂商推送
        VendorPushTask.off()
        //停止文件夹同步
        EventBus.getDefault().post(StopServiceEvent(EventType.STOP_SYNC));
        EventBus.getDefault().post(StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        AppClearUtils.clearAllUserData(application)
        showMessage(R.string.user_remove_account_success)
        // Every activity, this one included, is finished before the login screen is launched.
        ActivityUtils.finishAllActivities()
        var intent = Intent(Utils.getApp(), LoginActivity::class.java)
        // NEW_TASK is needed when starting from the application context, and CLEAR_TASK empties
        // the task so Back cannot return to screens of the removed account.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityUtils.startActivity(intent)
    }


    /**
     * Pauses on a background thread, then posts the message to the UI thread, because views may
     * only be touched there.
     */
    private fun failedDelay(failedText:Int) {
        Thread{
            try {
                // Sleeps 1000 ms minus the time elapsed since currentTime, with a floor of 1 ms:
                // 300 ms elapsed gives 700 ms, and anything over 999 ms gives 1 ms.
                Thread.sleep(maxOf(1, 1000 - (System.currentTimeMillis() - currentTime)))
                runOnUiThread {
                    showMessage(failedText)
                }

            } catch (e: InterruptedException) {
                // If the thread is interrupted during the sleep, the message is never shown.
                e.printStackTrace()
            }

        }.start()
    }

    /**
     * Uses the same pause as failedDelay, then runs confirmSuccess on the UI thread, since it
     * shows a message and starts activities.
     */
    private fun successDelay() {
        Thread{
            try {
                Thread.sleep(maxOf(1, 1000 - (System.currentTimeMillis() - currentTime)))
                runOnUiThread {
                    confirmSuccess()
                }

            } catch (e: InterruptedException) {
                // If the thread is interrupted, confirmSuccess never runs and the user stays on
                // this screen.
                e.printStackTrace()
            }

        }.start()
    }
}
