/*
 * Hides or shows a view through a lazily built AnimParam, depending on whether the user is idle;
 * seta sets hideY to 1f on the same instance that updateAnim later animates.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import com.meldenix.cloud.ui.starry.meeting.utils.anim.AnimParam
import com.meldenix.cloud.ui.starry.meeting.utils.anim.hide
import com.meldenix.cloud.ui.starry.meeting.utils.anim.show

class ControlTopRecordAnim(private val controlActionBar: View ,val vis:Int = View.GONE) {

    /**
     * Built on first use by seta or updateAnim, so controlActionBar and vis are read only at that
     * moment.
     */
    private val controlBarAnim : AnimParam by lazy {
        AnimParam.flyFromTopRecoed(controlActionBar,vis)
    }

    fun seta(){
        controlBarAnim.hideY = 1f
    }


    /**
     * @param userIdle true 进行隐藏
     */
    fun updateAnim(userIdle: Boolean) {
        if (userIdle) {
            controlBarAnim.hide()
        } else {
            controlBarAnim.show()
        }
    }
}
