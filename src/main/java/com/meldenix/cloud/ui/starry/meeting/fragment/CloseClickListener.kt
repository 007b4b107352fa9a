/*
 * Closes the member list on a debounced tap of its close control, first clearing the control bar
 * view model's reference to the fragment and then dismissing the fragment.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class CloseClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable views bypass the time gap, so every tap on them passes.
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as ImageView)
            /**
             * 关闭按钮
             */
            logI("MemberListFragment.btnCloseIv-关闭")
            // Cleared before dismiss so the view model no longer points at the fragment being
            // closed.
            fragment.controlBarVM.memberListFragment = null
            fragment.dismiss()
        }
    }
}
