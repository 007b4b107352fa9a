package com.meldenix.cloud.ui.starry.frgment

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.util.AppClearUtils

/**
 * 检查 BelneNex 权限
 */
class ClearCacheClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTimeMillis)
            // This runs the BelneNex permission check. requireContext and requireActivity throw
            // IllegalStateException if the fragment is not attached.
            AppClearUtils.checkBelneNexPermission(fragment.requireContext(), fragment.requireActivity())
        }
    }

}
