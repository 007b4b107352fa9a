/*
 * Starts or stops screen sharing on a debounced tap of the share button, with the work done in a
 * block passed to fragment.launch. In share mode, a selfShareStatus of false shows a warning
 * dialog and ends the block. The admin flag of the user's member entry picks which dialog appears.
 * Otherwise a status of true asks for confirmation to stop sharing. Any other status starts
 * sharing, unless meetVM.clickNoNetwork() returns true.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class InitViewShareClickListener (private val singleClick: View, private val time: Long, private val fragment: ControlBarFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime =System.currentTimeMillis()
            if (currentTime-singleClick.lastClickTime>time || singleClick is Checkable){
                singleClick.lastClickTime = currentTime
                singleClick.apply {
                    val mainBtn = this as LinearLayout
                    logI("ControlBarFragment.tabShareLl-分享按钮")
                    fragment.launch {
                        // The check reads shareMode and selfMember when the block runs, not when
                        // the tap arrives.
                        if (MeetingModel.shareMode) {
                            val isAdmin = ModelManager.membersModel.selfMember.isAdmin
                            logI("ControlBarFragment.MembersModel.selfMember=${ModelManager.membersModel.selfMember}")
                            if (fragment.meetVM.selfShareStatus.value == false) {//显示警告弹窗
                                if (isAdmin) {
                                    fragment.showAdminWarmAlertDialog()
                                } else {
                                    fragment.showWarmAlertDialog()
                                }
                                // This leaves only the launch block. The stamp set above stays, so
                                // a tap right after closing the dialog is still throttled.
                                return@launch
                            }
                        }
                        // The comparison is against true, so any other value, null included, goes
                        // to the start branch.
                        if (fragment.meetVM.selfShareStatus.value == true) {//停止投屏
                            fragment.showConfirmShareScreenChangeOnDialog()
                        } else {
                            // In share mode this branch is reached only when the status is neither
                            // false nor true, such as null. Outside share mode any non-true status
                            // reaches it.
                            if (!fragment.meetVM.clickNoNetwork()) {
                                fragment.meetVM.startShareScreen(fragment.requireActivity() as AppCompatActivity)
                            }

                        }
                    }
                }
            }
        }
}
