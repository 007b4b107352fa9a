/*
 * Shows a short message panel as a Dialog pinned near the top of the screen. The Builder stores
 * the message and listeners. create() calls commonCustomPopLayout to inflate
 * starry_common_custom_toast, fill in the message and make the whole panel clickable. The
 * overridden show() rewrites the window attributes after super.show(), so its values win over
 * those from the theme and create(). It sets wrap-content size, top gravity, a 100-pixel offset,
 * no dim, a transparent background, and touches outside the panel pass to the windows behind.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.meldenix.cloud.R
import com.meldenix.cloud.util.validator.StringUtils

/**
 * 自己封装的统一的提示弹框
 */
class StarryCommonToast(context: Context?, theme: Int) : Dialog(context!!, theme) {

    /**
     * Setters return this Builder for chaining. Values are read only when create() runs.
     */
    class Builder(private val context: Context) {

        private var message: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var contentsView: View? = null

        /**
         * Set the Dialog message from String
         *
         * @param message content text
         * @return Builder
         */
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }


        /**
         * Set a custom content view for the Dialog.
         *
         * @param contentsView custom view
         * @return Builder
         */
        fun setContentsView(contentsView: View?): Builder {
            this.contentsView = contentsView
            return this
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param resource resource_id custom view
         * @return Builder
         */
        fun setContentsView(@LayoutRes resource: Int): Builder {
            contentsView = LayoutInflater.from(context).inflate(resource, null)
            return this
        }

        /**
         * 设置正按钮监听事件
         *
         * @param listener DialogInterface.OnClickListener
         * @return Builder
         */
        fun setOnPositiveListener(listener: DialogInterface.OnClickListener?): Builder {
            this.positiveListener = listener
            return this
        }

        /**
         * 设置Dismiss的监听事件
         */
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = listener
            return this
        }


        /**
         * Create the dialog
         *
         */
        @Suppress("unused")
        fun create(): StarryCommonToast {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = StarryCommonToast(context, R.style.TransparentProgressDialog)
            val layout = commonCustomPopLayout(inflater, dialog)
            dialog.setContentView(layout)
            // show() later sets FLAG_NOT_TOUCH_MODAL, so outside touches pass to the windows
            // behind instead of reaching this dialog.
            dialog.setCanceledOnTouchOutside(false)
            // This 0.2 value is later replaced by setDimAmount(0.0f) in show().
            dialog.window?.attributes?.dimAmount = DIMMED_OPACITY
            return dialog
        }

        /**
         * 设置提示自定义弹出框的样式
         */
        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            dialog: StarryCommonToast
        ): View {

            // Both the 0.8 dim amount and FLAG_DIM_BEHIND are overwritten when show() replaces the
            // flags and the dim amount.
            val lp = dialog.window?.attributes
            lp?.dimAmount = 0.8f
            dialog.window?.attributes = lp
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            //放置在最上方
            dialog.window?.setGravity(Gravity.TOP)
            val layout = inflater.inflate(R.layout.starry_common_custom_toast, null, false)
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val messageTxt = layout.findViewById<TextView>(R.id.message) as TextView
            val contentsViewLl = layout.findViewById<LinearLayout>(R.id.starry_custom_toast_ll) as LinearLayout

            // An empty or null message leaves the text from the layout.
            if (StringUtils.isNotEmpty(message)) {
                messageTxt.text = message + ""
            }

            /* set the listener */
            if (positiveListener != null) {
                // The whole panel is the click target. The listener gets 0 as which, and the
                // dialog is not dismissed unless the listener does it.
                contentsViewLl.setOnClickListener {
                    positiveListener?.onClick(dialog, 0)
                }
            } else {
                contentsViewLl.setOnClickListener { dialog.dismiss() }
            }

            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }

            return layout
        }

    }

    companion object {
        const val DIMMED_OPACITY = 0.2f

    }

    /**
     * The attributes are set after super.show(), so they replace what the theme and create() set,
     * and they are applied again on every show.
     */
    override fun show() {
        super.show()
        //获取dialog的窗口
        val dialogWindow = window!!
        val lp = dialogWindow.attributes; //获取对应窗口的属性，可以改变窗口的大小和位置等参数
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT //宽度按照布局内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度按照布局内容
        lp.gravity = Gravity.TOP
        // With TOP gravity, y is the offset in pixels down from the top edge.
        lp.y = 100
        // Assigning flags replaces all existing flags, including FLAG_DIM_BEHIND, and leaves only
        // FLAG_NOT_TOUCH_MODAL.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //窗口外的点击事件传递给后面的窗口
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.0f)
        // This pushes the changed attributes to the window that is already showing.
        window?.setAttributes(lp); //将属性设置给窗体
    }
}
