/*
 * Builds a full-screen bottom popup with actions for one meeting member: delete, change admin,
 * video, audio and cancel. The constructor inflates the layout, looks up the action labels and
 * sets the audio and video labels and colours from the member's current state. The labels are
 * public, so callers attach the click handlers. Call show to display it and dismiss to close it.
 * The labels are chosen only once, in initView, so assigning a new member afterwards does not
 * relabel them.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getColor
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member

/**
 * member is read only while the constructor runs initView.
 */
class PopLoadingWindow (layoutInflater: LayoutInflater, weight: Int, height: Int, var member: Member) {


    private var mPopWindow: PopupWindow? = null
    var bottom_menu_cancel: TextView? = null
    var mView: View? = null
    var popup_window_dialog_rl: RelativeLayout? = null
    var bottom_menu_del: TextView? = null
    var bottom_menu_change_admin: TextView? = null
    var bottom_menu_video: TextView? = null
    var bottom_menu_audio: TextView? = null

    init {
        initView(layoutInflater, weight, height)
    }


    fun initView(layoutInflater: LayoutInflater, w: Int, h: Int) {
        val view = layoutInflater.inflate(R.layout.popue_uploading_window, null)
        mView = view

        bottom_menu_cancel = view.findViewById(R.id.bottom_menu_cancel) as TextView

        bottom_menu_del = view.findViewById(R.id.bottom_menu_del) as TextView
        bottom_menu_change_admin = view.findViewById(R.id.bottom_menu_change_admin) as TextView
        bottom_menu_video = view.findViewById(R.id.bottom_menu_video) as TextView
        bottom_menu_audio = view.findViewById(R.id.bottom_menu_audio) as TextView
        bottom_menu_audio?.apply {
            // A member whose audio is in use is offered the mute string in the normal title
            // colour; otherwise the turn-on string is shown in red. For example, isAudioInUse
            // false gives a red turn-on label.
            if (member.isAudioInUse){
                text = getString(R.string.starry_member_bottom_menu_audio_mute)
                setTextColor(getColor(R.color.starry_title_value))
            }else {
                text = getString(R.string.starry_member_bottom_menu_audio_on)
                setTextColor(getColor(R.color.starry_text_color_red))
            }
        }

        bottom_menu_video?.apply {
            // Same rule as audio: video in use gives the mute string in the normal colour,
            // otherwise the turn-on string in red.
            if (member.isVideoInUse){
                text = getString(R.string.starry_member_bottom_menu_video_mute)
                setTextColor(getColor(R.color.starry_title_value))
            }else{
                text = getString(R.string.starry_member_bottom_menu_video_on)
                setTextColor(getColor(R.color.starry_text_color_red))
            }
        }


        popup_window_dialog_rl = view.findViewById(R.id.popup_window_dialog_rl) as RelativeLayout


        // The w and h passed in are replaced by MATCH_PARENT below, so the popup always covers the
        // screen.
        mPopWindow = PopupWindow(view, w, h)
        mPopWindow?.isFocusable = true

        mPopWindow?.isOutsideTouchable = true
        mPopWindow?.animationStyle = R.style.BottomSheetAnimation
        // ADJUST_RESIZE makes the popup resize instead of being covered when a soft keyboard
        // opens.
        mPopWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        mPopWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT

    }

    fun dismiss() {
        if (mPopWindow != null) {
            mPopWindow!!.dismiss()
        }
    }

    @SuppressLint("WrongConstant")
    fun show() {
        if (mPopWindow != null) {
            // mView is set in initView, so it is non-null whenever mPopWindow exists. It only
            // supplies the window token for bottom anchoring.
            mPopWindow!!.showAtLocation(mView!!, Gravity.BOTTOM, 0, 0)
        }
    }

}
