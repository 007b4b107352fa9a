package com.meldenix.cloud.ui.belnenex

import com.meldenix.cloud.R

internal class UpdateFullUiTask(private val flag: Boolean, private val activity: BelneNexActivity) {

    /**
     * flag true switches icon, background and label to the belnenex_fullscreen_no set; false
     * switches to the plain set. All three always change together.
     */
    fun execute() {
        if (flag) {
            activity.belnenex_fullscreen_iv.setImageResource(R.mipmap.belnenex_fullscreen_no)
            activity.belnenex_fullscreen_iv.background = activity.getDrawable(R.drawable.belnenex_circle_with_gray)
            activity.belnenex_fullscreen_tv.setText(R.string.belnenex_fullscreen_no_text)
        } else {
            activity.belnenex_fullscreen_iv.setImageResource(R.mipmap.belnenex_fullscreen)
            activity.belnenex_fullscreen_iv.background = activity.getDrawable(R.drawable.belnenex_circle_with_7ss)
            activity.belnenex_fullscreen_tv.setText(R.string.belnenex_fullscreen_text)
        }
    }
}
