/*
 * Debounced click handler that runs the block returned by initComponent6Block on the IO
 * dispatcher, through the activity's launch helper.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import kotlinx.coroutines.Dispatchers

class LaunchBlockClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            owner.launch(Dispatchers.IO) {
                // Both building the block and calling it happen inside the coroutine, on IO.
                initComponent6Block(owner)()
            }
        }
    }
}
