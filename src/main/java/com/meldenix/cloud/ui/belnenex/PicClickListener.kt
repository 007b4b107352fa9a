/*
 * Debounced click handler that resolves ic_launcher.png in the public Downloads directory and
 * passes it to initComponent9Runnable. The runnable runs on a newly started thread rather than the
 * UI thread.
 */
package com.meldenix.cloud.ui.belnenex

import android.os.Environment
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.blankj.utilcode.util.FileUtils
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class PicClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Accepted when the gap since this view's stored click is above thresholdMillis. For
        // example, with a 500 ms threshold, clicks at 2000 and 2400 ms drop the second. A
        // Checkable view is accepted regardless.
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            val data = (clickedView as LinearLayout)
            logI("belnenex_main_bottom_pic_ll.singleClick")
            val conditionFile =
                FileUtils.getFileByPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/ic_launcher.png")
            logI("BelneNexActivity.belnenex_main_bottom_pic_ll.name=" + conditionFile)
            Thread(initComponent9Runnable(owner, conditionFile)).start()
        }
    }
}
