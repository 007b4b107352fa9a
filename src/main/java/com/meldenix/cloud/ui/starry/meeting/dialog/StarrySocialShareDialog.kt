/*
 * Shows a bottom sheet of share choices that reports the tapped item's view id to one
 * ShareDialogOnClickListener. onCreate sets the layout, looks up the three items through the
 * window, and pins the window to the bottom edge at full width on a transparent background. The
 * WeChat item is hidden after its listener is attached, so only copy and cancel can be tapped.
 * Only the second constructor stores a listener; with the theme constructor, clicks report
 * nothing.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getDrawable

class StarrySocialShareDialog : Dialog, View.OnClickListener {

    private var weixinShare: LinearLayout? = null
    private var copyShare: LinearLayout? = null
    private var shareDialogCancelBtn: TextView? = null
    private var shareDialogOnClickListener: ShareDialogOnClickListener? = null
    private var mContext: Context? = null

    interface ShareDialogOnClickListener {
        open fun onShareItemClick(viewId: Int)
    }


    /**
     * A null context throws at the !! before the dialog exists.
     */
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    constructor(context: Context?, shareDialogOnClickListener: ShareDialogOnClickListener?) : this(context, R.style.SocialAccountDialogStyle) {
        this.shareDialogOnClickListener = shareDialogOnClickListener
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.starry_share_bottom_sheet)

        val windowParams = window?.attributes
        // The `as` casts throw if the window or the view is missing, so the layout must contain
        // these ids.
        weixinShare = window?.findViewById<View>(R.id.weixin_share) as LinearLayout
        copyShare = window?.findViewById<View>(R.id.copy_share) as LinearLayout

        shareDialogCancelBtn = window?.findViewById<View>(R.id.share_dialog_cancel_btn) as TextView

        windowParams?.gravity = Gravity.BOTTOM
        windowParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The transparent window background lets the layout's own background and corners show.
        window?.setBackgroundDrawable(getDrawable(R.color.transparent))
        // The changed attributes only take effect once they are set back on the window.
        getWindow()?.setAttributes(windowParams)

        weixinShare?.setOnClickListener(this)
        copyShare?.setOnClickListener(this)
        shareDialogCancelBtn?.setOnClickListener(this)

        weixinShare?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Cancel is only reported by id, so dismissing the dialog is left to the listener.
        when(v.id) {
            R.id.weixin_share,
            R.id.copy_share,
            R.id.share_dialog_cancel_btn -> shareDialogOnClickListener?.onShareItemClick(v.id)
        }
    }

    private fun setShareDialogOnClickListener(shareDialogOnClickListener: ShareDialogOnClickListener?) {
        this.shareDialogOnClickListener = shareDialogOnClickListener
    }
}
