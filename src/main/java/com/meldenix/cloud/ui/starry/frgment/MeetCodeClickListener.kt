/*
 * Debounced click handler that opens the fragment's meeting-code dialog. Checkable views skip the
 * interval check. The click time is recorded on clickedView, not on the view passed to onClick.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

/**
 * 输入会议编号
 */
class MeetCodeClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTimeMillis)
            // With ADJUST_NOTHING the window neither resizes nor pans when the keyboard appears
            // for the dialog.
            fragment.requireActivity().window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            fragment.openDlgMeetCode()
        }
    }

}
