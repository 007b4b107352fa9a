/*
 * Shows or hides a top action bar with a fly-from-top animation, hiding it when the user is idle
 * and showing it otherwise. The AnimParam is built on the first update, so the view must exist by
 * then.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import com.meldenix.cloud.ui.starry.meeting.utils.anim.AnimParam
import com.meldenix.cloud.ui.starry.meeting.utils.anim.hide
import com.meldenix.cloud.ui.starry.meeting.utils.anim.show

private const val TAG = "ControlTopBarAnim"

class ControlTopBarAnim(private val controlActionBar: View) {
    private val controlBarAnim: AnimParam by lazy {
        AnimParam.flyFromTop(controlActionBar)
    }

    fun updateAnim(userIdle: Boolean) {
        if (userIdle) {
            controlBarAnim.hide()
        } else {
            controlBarAnim.show()
        }
    }
}
