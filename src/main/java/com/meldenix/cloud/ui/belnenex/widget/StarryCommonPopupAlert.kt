/*
 * Builds a one-button alert dialog showing a title, a message that can be drawn bold, and a
 * confirm button, all from one inflated layout. Builder setters store the values. create()
 * inflates and fills the layout, wires the button, dismiss and key listeners, and blocks
 * cancelling by touching outside. There is no resource fallback, so a text left null or empty
 * keeps the layout's own string.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.meldenix.cloud.R

/**
 * The context is asserted non-null with !!, so null throws NullPointerException; Builder.create()
 * builds it with the TransparentProgressDialog style.
 */
class StarryCommonPopupAlert(context: Context?, theme: Int) : Dialog(context!!, theme) {

    val isChecked = false

    class Builder(private val context: Context) {
        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var contentsView: View? = null
        /**
         * Always passed to the message view's setBoldStyle, so false is applied as well as true.
         */
        private var boldMsgStyle = false
        /**
         * Installed with setOnKeyListener, so it receives every key event sent to the dialog, not
         * only Back; returning true consumes the event.
         */
        private var onKeyBackListener: DialogInterface.OnKeyListener? = null

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setPositiveTitle(title: String?): Builder {
            this.btnPositiveTitle = title
            return this
        }

        fun setBoldMsgStyle(boldMsgStyle: Boolean): Builder {
            this.boldMsgStyle = boldMsgStyle
            return this
        }

        fun setContentsView(view: View?): Builder {
            this.contentsView = view
            return this
        }

        fun setContentsView(resource: Int): Builder {
            val inflater = LayoutInflater.from(context)
            return setContentsView(inflater.inflate(resource, null))
        }

        fun setOnPositiveListener(positiveLis: DialogInterface.OnClickListener?): Builder {
            this.positiveListener = positiveLis
            return this
        }

        fun setOnKeyBackListener(listener: DialogInterface.OnKeyListener?): Builder {
            this.onKeyBackListener = listener
            return this
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        /**
         * Only the outside-touch cancel is turned off, so Back still cancels the dialog unless the
         * key listener consumes it.
         */
        fun create(): StarryCommonPopupAlert {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = StarryCommonPopupAlert(context, R.style.TransparentProgressDialog)
            dialog.setContentView(commonCustomPopLayout(inflater, dialog))
            dialog.setCanceledOnTouchOutside(false)
            val params = dialog.window?.attributes
            params?.dimAmount = DIMMED_OPACITY //设置背景透明度
            return dialog
        }

        private fun commonCustomPopLayout(
                inflater: LayoutInflater,
                dialog: StarryCommonPopupAlert
        ): View {
            val params = dialog.window?.attributes
            params?.dimAmount = 0.8f //设置背景透明度
            dialog.window?.attributes = params
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val layout = inflater.inflate(
                    R.layout.starry_common_custom_popup_alert, null, false)
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            val contentText = layout.findViewById<TextView>(R.id.title)
            // The message view must be a MediumBoldTextView in this layout, or using it as one
            // fails with a cast error at runtime.
            val subContentText = layout.findViewById<MediumBoldTextView>(R.id.message)
            val positiveButton = layout.findViewById<TextView>(R.id.positive_button)
            subContentText.setBoldStyle(boldMsgStyle)
            if (!StringUtils.isEmpty(message)) {
                subContentText.text = message
            }
            if (!StringUtils.isEmpty(title)) {
                contentText.text = title
            }
            if (!StringUtils.isEmpty(btnPositiveTitle)) {
                positiveButton.text = btnPositiveTitle
            }
            // The listener receives 0 as which, and the dialog stays open unless the listener
            // dismisses it; without a listener, a click just dismisses.
            if (positiveListener != null) {
                positiveButton.setOnClickListener {
                    positiveListener?.onClick(
                        dialog,
                        0
                    )
                }
            } else {
                positiveButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }
            if (onKeyBackListener != null) {
                dialog.setOnKeyListener(onKeyBackListener)
            }
            return layout
        }
    }

    companion object {
        /**
         * Dim amount that create() writes after the 0.8 used while building the layout.
         */
        const val DIMMED_OPACITY = 0.2f
    }

}
