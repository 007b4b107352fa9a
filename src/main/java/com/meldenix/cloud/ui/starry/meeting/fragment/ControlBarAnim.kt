/*
 * Animates a meeting control bar in and out and slides a bullet layout along with it. The
 * constructor starts watching whether the bullet layout is empty, and callers then call updateAnim
 * whenever idleness or float visibility changes; both animation parameters are built lazily on
 * first use.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.gone
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.show
import com.meldenix.cloud.ui.starry.meeting.utils.anim.AnimParam
import com.meldenix.cloud.ui.starry.meeting.utils.anim.hide
import com.meldenix.cloud.ui.starry.meeting.utils.anim.moveToEnd
import com.meldenix.cloud.ui.starry.meeting.utils.anim.moveToStart
import com.meldenix.cloud.ui.starry.meeting.utils.anim.show
import com.meldenix.cloud.ui.starry.meeting.widget.BulletLayout

private const val TAG = "ControlBarAnim"

class ControlBarAnim(
    private val controlActionBar: View,
    private val bulletLayout: BulletLayout,
    private val controlBarBg:View,
    controlBarFragment: ControlBarFragment,
) {

    private val controlBarAnim by lazy {
        AnimParam.flyFromBottom(controlActionBar)
    }

    private val bulletBarAnim by lazy {
        AnimParam(
            bulletLayout,
            0f, 0f,
            0f, 0f, 0f, 42f,
            -bulletLayout.elevation, 1f,
        )
    }

    init {
        // Hide the bullet bar whenever it has nothing to show
        bulletLayout.isEmptyLive()
            .observe(controlBarFragment) {
                if (it) {
                    bulletLayout.gone()
                } else {
                    bulletLayout.show()
                }
            }
    }

    /**
     * The bar hides only when the user is idle and no float is shown; for example, userIdle true
     * with floatShow true still shows it.
     */
    fun updateAnim(userIdle: Boolean, floatShow: Boolean) {
        if (userIdle && !floatShow) {
            controlBarAnim.hide()
            bulletBarAnim.moveToEnd()
        } else {
            controlBarAnim.show()
            bulletBarAnim.moveToStart()
        }
    }
}
