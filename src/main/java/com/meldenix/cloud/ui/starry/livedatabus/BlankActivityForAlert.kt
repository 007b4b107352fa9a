/*
 * An otherwise empty activity with a transparent status bar shows one alert or toast, picked by
 * the "blankActivityType" intent extra, and finishes once that popup is gone. initData drops any
 * earlier popup, observes the "STARRY_BLANK_CLOSE" bus channel and calls one show method, which
 * stores its dialog in commonPopup. The one-second timer, onPause, onDestroy and the bus observer
 * all read that field to decide whether to finish. Confirming an alert or pressing back sets an
 * empty string on that channel and finishes, and every dismiss listener clears commonPopup before
 * finishing.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopupAlert
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonToast
import com.meldenix.czurutils.log.logE
import java.util.Timer
import java.util.TimerTask

open class BlankActivityForAlert : BaseActivity() {
    /**
     * Prefix for the error log lines written from the initData catch blocks and for the onDestroy
     * log line.
     */
    val TAG = "BlankActivityForAlert:"
    var commonPopup: Dialog? = null
    /**
     * Created once in onCreate and cancelled in onDestroy; its single task is never rescheduled.
     */
    private var checkPopupVisableTimer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.transparent)
        setContentView(R.layout.starry_activity_blank)
        initData(intent)


        if (checkPopupVisableTimer == null) {
            checkPopupVisableTimer = Timer()
        }
        // Close this blank activity after a second unless a popup is showing
        checkPopupVisableTimer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's own thread one second after onCreate. If a popup is
                // showing then, nothing happens, and closing is left to the popup listeners,
                // onPause and the bus observer.
                if (commonPopup != null && commonPopup?.isShowing!!) {
                } else {
                    finish()
                }
            }

        }, 1000)
    }

    fun initData(intent: Intent?) {
        ActivityUtils.getActivityList()

        // A missing extra falls back to the removed alert, so an intent with no type still shows a
        // popup.
        val blankActivityType = intent?.getStringExtra("blankActivityType")
                ?: "ACTIVITY_TYPE_REMOVED"
        // Any popup left from an earlier call is dismissed first, so only one dialog is referenced
        // at a time; if dismiss throws, the error is logged and the reference is dropped anyway.
        try {
            if (commonPopup != null) {
                commonPopup?.dismiss()
                commonPopup = null
            }
        } catch (e: Exception) {
            logE(TAG + "initData:e=" + e)
            commonPopup = null
        }

        // The observer is bound to this activity's lifecycle. On any value it finishes only while
        // commonPopup is set, or when dismiss throws; if a dismiss listener already cleared the
        // field, it does nothing.
        LiveDataBus.get().with("STARRY_BLANK_CLOSE", String::class.java).observe(this@BlankActivityForAlert, Observer {
            try {
                if (commonPopup != null) {
                    commonPopup?.dismiss()
                    commonPopup = null
                    finish()
                }
            } catch (e: Exception) {
                logE(TAG + "initData:e=" + e)
                commonPopup = null
                finish()
            }
        })

        // A type string that matches no branch shows nothing, so commonPopup stays null and the
        // one-second timer finishes the activity.
        when (blankActivityType) {
            "ACTIVITY_TYPE_STOP" -> showStopDialog()
            "ACTIVITY_TYPE_REMOVED" -> showRemovedDialog()
            "ACTIVITY_TYPE_QUITSHARE" -> showQuitShareDialogAutoClose()
            "ACTIVITY_TYPE_STOP_FORCE" -> showStopForceDialog()
            "ACTIVITY_TYPE_RECALL" -> {
                // The name comes from the second param extra and is formatted into the recall
                // message; it is empty when the extra is missing.
                val recallParam = intent?.getStringExtra("ACTIVITY_STARRY_BLANK_PARAM2") ?: ""
                showRecallDialog(recallParam)
            }
            "ACTIVITY_TYPE_OTHER_JOIN" -> showStarryMeetingOtherJoined()
        }

    }

    /**
     * All four alert builders (stop, stop force, removed, quit share) and the other-joined alert
     * share one shape. The positive button and the back key both set the close signal, dismiss and
     * finish. The dismiss listener clears commonPopup and finishes.
     */
    private fun showStopDialog() {
        commonPopup = StarryCommonPopupAlert
                .Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_popupwindow_msg_overmeeting))
                .setOnPositiveListener { dialog, _ ->
                    LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                    dialog?.dismiss()
                    finish()
                }
                .setOnKeyBackListener { dialog, what, _ ->
                    if (what == KeyEvent.KEYCODE_BACK) {
                        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                        dialog?.dismiss()
                        finish()
                    }
                    // The back callback returns false on every key, whether or not it was back.
                    false
                }
                .setOnDismissListener {
                    // Clearing the field here makes the timer, onPause and the bus observer treat
                    // the popup as gone.
                    commonPopup = null
                    finish()
                }
                .create()
        commonPopup?.show()
    }

    private fun showStopForceDialog() {
        commonPopup = StarryCommonPopupAlert
                .Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_popupwindow_msg_stop_force))
                .setOnPositiveListener { dialog, _ ->
                    LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                    dialog?.dismiss()
                    finish()
                }
                .setOnKeyBackListener { dialog, what, _ ->
                    if (what == KeyEvent.KEYCODE_BACK) {
                        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                        dialog?.dismiss()
                        finish()
                    }
                    false
                }
                .setOnDismissListener {
                    commonPopup = null
                    finish()
                }
                .create()
        commonPopup?.show()
    }

    private fun showRemovedDialog() {
        commonPopup = StarryCommonPopupAlert
                .Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setPositiveTitle(getString(R.string.ok))
                .setMessage(getString(R.string.starry_popupwindow_msg_removed))
                .setOnPositiveListener { dialog, _ ->
                    LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                    dialog?.dismiss()
                    finish()
                }
                .setOnKeyBackListener { dialog, what, _ ->
                    if (what == KeyEvent.KEYCODE_BACK) {
                        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                        dialog?.dismiss()
                        finish()
                    }
                    false
                }
                .setOnDismissListener {
                    commonPopup = null
                    finish()
                }
                .create()
        commonPopup?.show()
    }

    private fun showRecallDialog(recallName: String) {
        // This local timer closes the toast after 10 * 1000 = 10,000 ms. A positive tap cancels
        // the timer first, so the delayed task cannot dismiss a toast that is already closed.
        val timer = Timer()
        val recallToast = StarryCommonToast
                .Builder(this)
                .setMessage(getString(R.string.starry_recall_msg, recallName))
                .setOnPositiveListener { dialog, _ ->
                    timer.cancel()
                    dialog?.dismiss()
                    finish()
                }
                .setOnDismissListener {
                    commonPopup = null
                    finish()
                }
                .create()
        // Storing the toast in commonPopup keeps the one-second check and onPause from finishing
        // the activity while it is visible.
        commonPopup = recallToast
        recallToast.show()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling inside the task ends the timer after this one run; the dismiss and
                // finish calls run on the timer thread.
                timer.cancel()
                recallToast.dismiss()
                finish()
            }
        }, 10 * 1000L)
    }

    /**
     * This alert has the same structure as the stop alert with the quit-share message and has no
     * timer of its own.
     */
    private fun showQuitShareDialogAutoClose() {
        commonPopup = StarryCommonPopupAlert
                .Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_popupwindow_msg_quitshare))
                .setOnPositiveListener { dialog, _ ->
                    LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                    dialog?.dismiss()
                    finish()
                }
                .setOnKeyBackListener { dialog, what, _ ->
                    if (what == KeyEvent.KEYCODE_BACK) {
                        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                        dialog?.dismiss()
                        finish()
                    }
                    false
                }
                .setOnDismissListener {
                    commonPopup = null
                    finish()
                }
                .create()
        commonPopup?.show()
    }

    private fun showStarryMeetingOtherJoined() {
        commonPopup = StarryCommonPopupAlert
                .Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_meeting_other_joined))
                .setOnPositiveListener { dialog, _ ->
                    LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                    dialog?.dismiss()
                    finish()
                }
                .setOnKeyBackListener { dialog, what, _ ->
                    if (what == KeyEvent.KEYCODE_BACK) {
                        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
                        dialog?.dismiss()
                        finish()
                    }
                    false
                }
                .setOnDismissListener {
                    commonPopup = null
                    finish()
                }
                .create()
        commonPopup?.show()
    }

    override fun onPause() {
        super.onPause()
        // The condition reduces to "no popup is showing." For example, a null popup or a dismissed
        // dialog finishes the activity when it pauses, while a visible alert keeps it alive.
        if (commonPopup == null || (commonPopup != null) && !commonPopup?.isShowing!!) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        android.util.Log.i(TAG, "onDestroy")
        // Dismissing here keeps the dialog window from outliving its activity.
        if (commonPopup != null) {
            commonPopup?.dismiss()
            commonPopup = null
        }

        // Cancelling prevents a pending one-second task from calling finish after destruction.
        if (checkPopupVisableTimer != null) {
            checkPopupVisableTimer?.cancel()
        }
    }
}
