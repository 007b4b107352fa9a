package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.util.validator.StringUtils

/**
 * 自己封装的统一的提示弹框
 */
class StarryCommonPopupAlert(context: Context?, theme: Int) : Dialog(context!!, theme) {

    /**
     * 是否勾选了
     */
    val isChecked = false

    /**
     * Builder for a single-button alert. Nothing comes from constants: any text not set keeps what
     * the layout defines.
     */
    class Builder(
        private val context: Context
    ) {

        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var contentsView: View? = null
        private var onKeyBackListener: DialogInterface.OnKeyListener? = null
        private var boldMsgStyle: Boolean = false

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
         * Set the Dialog title from String
         *
         * @param title title text
         * @return Builder
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * Set the Dialog positive button text from String
         *
         * @param title positive text
         * @return Builder
         */
        fun setPositiveTitle(title: String?): Builder {
            this.btnPositiveTitle = title
            return this
        }

        /**
         * Set the big bold text style
         *
         * @param boldMsgStyle whether the message is bold
         * @return Builder
         */
        fun setBoldMsgStyle(boldMsgStyle: Boolean): Builder {
            this.boldMsgStyle = boldMsgStyle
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
         * 设置点击返回按钮监听事件
         *
         * @param listener DialogInterface.OnKeyListener
         * @return Builder
         */
        fun setOnKeyBackListener(listener: DialogInterface.OnKeyListener?): Builder {
            this.onKeyBackListener = listener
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
        fun create(): StarryCommonPopupAlert {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = StarryCommonPopupAlert(context, R.style.TransparentProgressDialog)
            val layout = commonCustomPopLayout(inflater, dialog)
            dialog.setContentView(layout)
            // Unlike StarryCommonPopup, setCancelable is never called, so the back key still
            // cancels unless onKeyBackListener consumes it.
            dialog.setCanceledOnTouchOutside(false)
            // This overrides the 0.8 set in commonCustomPopLayout, giving a final dim of 0.2.
            dialog.window?.attributes?.dimAmount = DIMMED_OPACITY
            return dialog
        }

        /**
         * 设置提示自定义弹出框的样式
         */
        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            dialog: StarryCommonPopupAlert
        ): View {

            val lp = dialog.window?.attributes
            lp?.dimAmount = 0.8f
            dialog.window?.attributes = lp
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val layout = inflater.inflate(R.layout.starry_common_custom_popup_alert, null, false)
            // setContentView in create() later replaces this, leaving `layout` as the only
            // content.
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT
                )
            )
            val titleTxt = layout.findViewById<TextView>(R.id.title) as TextView
            val messageTxt = layout.findViewById<MediumBoldTextView>(R.id.message) as MediumBoldTextView
            val positiveButton = layout.findViewById<TextView>(R.id.positive_button) as TextView

            // Bold or normal is chosen from setBoldMsgStyle, default false, before any text is
            // set.
            messageTxt.setBoldStyle(boldMsgStyle)

            /* If no message set
             * add a null blank or a message param during the runtime
             */
            if (StringUtils.isNotEmpty(message)) {
                messageTxt.text = message + ""
            }

            if (StringUtils.isNotEmpty(title)) {
                titleTxt.text = title + ""
            }

            if (StringUtils.isNotEmpty(btnPositiveTitle)) {
                positiveButton.text = btnPositiveTitle + ""
            }

            /* set the listener */
            if (positiveListener != null) {
                positiveButton.setOnClickListener {
                    // `which` is always 0. The dialog stays open unless the listener dismisses it.
                    positiveListener?.onClick(dialog, 0)
                }
            } else {
                // With no listener, the button only dismisses the dialog.
                positiveButton.setOnClickListener { dialog.dismiss() }
            }


            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }

            if (onKeyBackListener != null) {
                // The key listener runs before the dialog's own back handling. Returning true from
                // it stops the back key from cancelling the dialog.
                dialog.setOnKeyListener(onKeyBackListener)
            }

            return layout
        }

    }

    companion object {
        const val DIMMED_OPACITY = 0.2f

    }
}
