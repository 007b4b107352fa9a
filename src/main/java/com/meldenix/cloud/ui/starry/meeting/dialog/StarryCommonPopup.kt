/*
 * Builds a dim-backed dialog from the starry_common_custom_popup layout, showing a title and
 * message or a custom content view, plus up to two buttons. The Builder collects options through
 * chained setters and reads none of them until create() runs, so every setter must be called
 * first. create() makes the dialog and calls commonCustomPopLayout, which inflates and fills the
 * layout and wires the clicks. It then sets the cancel rules and the dim level, and in landscape
 * it makes the window non-focusable. The CloudCommonPopupConstants given to the Builder decides
 * which buttons exist and supplies fallback text from string resources. Its editText value decides
 * whether the edit field shows.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ScreenUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.util.validator.StringUtils

/**
 * 自己封装的统一的提示弹框
 */
class StarryCommonPopup(context: Context?, theme: Int) : Dialog(context!!, theme) {

    /**
     * 是否勾选了
     */
    val isChecked = false

    var positiveBtn: Void? = null

    /**
     * Each setter stores a value and returns this same Builder for chaining. When constants is
     * omitted, it defaults to the yes/no two-button preset.
     */
    class Builder(
        private val context: Context,
        private val constants: CloudCommonPopupConstants = CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO
    ) {

        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        /**
         * Null keeps the text color from the layout. Any value set here is applied to the button
         * in both the custom-view branch and the text branch.
         */
        private var positiveTextColor: Int? = null
        private var btnNegativeTitle: String? = null
        private var negativeTextColor: Int? = null
        /**
         * False by default, so taps outside the dialog do not close it unless a caller opts in.
         */
        private var canceledOnTouchOutside: Boolean = false
        private var positiveListener: DialogInterface.OnClickListener? = null
        /**
         * -999 is a sentinel meaning no gravity was set, and the message keeps the layout's own
         * gravity. Any other value, including 0, is applied to the message TextView.
         */
        private var textViewContentGravity: Int = -999
        private var onNegativeListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        /**
         * This view is added into the message's parent. A View can have only one parent, so the
         * same instance cannot go into a second create() unless it is removed from the first.
         */
        private var contentsView: View? = null

        /**
         * Null until create() runs. Each create() call replaces it with the newly built view.
         */
        var layout: View? = null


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
         * Set the positive button text color
         *
         * @param color positive text color
         * @return Builder
         */
        fun setPositiveTextColor(color: Int): Builder {
            this.positiveTextColor = color
            return this
        }

        /**
         * Set the negative button text from String
         *
         * @param title negative text
         * @return Builder
         */
        fun setNegativeTitle(title: String?): Builder {
            this.btnNegativeTitle = title
            return this
        }

        /**
         * Set the negative button text color
         *
         * @param color negative text color
         * @return Builder
         */
        fun setNegativeTextColor(color: Int): Builder {
            this.negativeTextColor = color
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
            // The view is inflated with no parent, so the root's layout_width and layout_height
            // attributes produce no LayoutParams. It gets default params when it is added later.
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
         * 设置负按钮监听事件
         *
         * @param listener DialogInterface.OnClickListener
         * @return Builder
         */
        fun setOnNegativeListener(listener: DialogInterface.OnClickListener?): Builder {
            this.onNegativeListener = listener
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
         * 设置点击空白处是否可关闭弹框的监听事件
         */
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }


        /**
         * 设置显示的布局的中心点
         */
        fun setTextContentGravity(gravity: Int): Builder {
            this.textViewContentGravity = gravity
            return this
        }

        /**
         * Create the dialog
         *
         */
        @Suppress("unused")
        fun create(): StarryCommonPopup {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = StarryCommonPopup(context, R.style.TransparentProgressDialog)
            layout = commonCustomPopLayout(inflater, dialog)
            // setContentView clears the content area and adds the same layout again. The view
            // therefore appears once, even though commonCustomPopLayout already added it with
            // addContentView.
            dialog.setContentView(layout!!)
            // Keep this before setCanceledOnTouchOutside: passing true there also turns cancelable
            // on, which outside touches need; with false the back key does not cancel.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // This runs after commonCustomPopLayout set 0.8, so DIMMED_OPACITY (0.2) is the amount
            // left on the attributes object.
            dialog.window?.attributes?.dimAmount = DIMMED_OPACITY
            // 横屏时窗口不获取焦点
            if (ScreenUtils.isLandscape()) {
                // While this flag is set, the window gets no input focus. Key events and the soft
                // keyboard for the edit field do not reach it.
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
            return dialog
        }

        /**
         * 设置提示自定义弹出框的样式
         */
        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            dialog: StarryCommonPopup
        ): View {

            // The 0.8 dim amount set here is replaced by DIMMED_OPACITY in create().
            // FLAG_DIM_BEHIND stays set.
            val lp = dialog.window?.attributes
            lp?.dimAmount = 0.8f
            dialog.window?.attributes = lp
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val layout = inflater.inflate(R.layout.starry_common_custom_popup, null, false)
            dialog.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT))
            // Each id must exist in starry_common_custom_popup. A missing id gives null, and the
            // non-null cast then throws.
            val titleTxt = layout.findViewById<TextView>(R.id.title) as TextView
            val messageTxt = layout.findViewById<TextView>(R.id.message) as TextView
            val positiveButton = layout.findViewById<TextView>(R.id.positive_button) as TextView
            val middleLine = layout.findViewById<View>(R.id.middle_line) as View
            val negativeButton = layout.findViewById<TextView>(R.id.negative_button) as TextView
            val mEditText = layout.findViewById<EditText>(R.id.edt) as EditText

            // A custom contentsView shows in place of the hidden title and message. Button labels
            // come only from `constants`, and strings set with setPositiveTitle or
            // setNegativeTitle are ignored.
            if (contentsView != null) {
                messageTxt.visibility = View.GONE
                titleTxt.visibility = View.GONE
                (messageTxt.parent as ViewGroup).addView(contentsView)

                // A positive resource id means the button exists. A value of 0 or less hides the
                // button and the divider between the buttons. In this branch a present button
                // keeps the visibility it has in the layout.
                if (constants.positiveBtn > 0) {
                    positiveButton.text = context.resources.getString(constants.positiveBtn)
                } else {
                    positiveButton.visibility = View.GONE
                    middleLine.visibility = View.GONE
                }
                if (constants.negativeBtn > 0) {
                    negativeButton.text = context.resources.getString(constants.negativeBtn)
                } else {
                    negativeButton.visibility = View.GONE
                    middleLine.visibility = View.GONE
                }
            } else {
                /* If no message set
                 * add a null blank or a message param during the runtime
                 */
                if (textViewContentGravity != -999) {
                    messageTxt.gravity = textViewContentGravity
                }
                // Text is chosen in this order: builder string, then the constants resource, then
                // the layout's own text. For example, setMessage(null) with constants.message > 0
                // shows the resource string. An empty string also falls through to the resource.
                if (StringUtils.isNotEmpty(message)) {
                    messageTxt.text = message + ""
                } else if (constants.message > 0) {
                    messageTxt.text = context.resources.getString(constants.message)
                }

                if (StringUtils.isNotEmpty(title)) {
                    titleTxt.text = title + ""
                } else if (constants.title > 0) {
                    titleTxt.text = context.resources.getString(constants.title)
                }

                if (StringUtils.isNotEmpty(btnPositiveTitle)) {
                    positiveButton.text = btnPositiveTitle + ""
                } else if (constants.positiveBtn > 0) {
                    positiveButton.text = context.resources.getString(constants.positiveBtn)
                }

                if (StringUtils.isNotEmpty(btnNegativeTitle)) {
                    negativeButton.text = btnNegativeTitle + ""
                } else if (constants.negativeBtn > 0) {
                    negativeButton.text = context.resources.getString(constants.negativeBtn)
                }

                // Example: positiveBtn > 0 and negativeBtn = 0 leaves the positive button visible
                // and hides the negative button and the divider. When both are > 0, both buttons
                // show and the check after these two turns the divider back on.
                if (constants.positiveBtn > 0) {
                    positiveButton.visibility = View.VISIBLE
                } else {
                    positiveButton.visibility = View.GONE
                    middleLine.visibility = View.GONE
                }
                if (constants.negativeBtn > 0) {
                    negativeButton.visibility = View.VISIBLE
                } else {
                    negativeButton.visibility = View.GONE
                    middleLine.visibility = View.GONE
                }

                if (constants.negativeBtn > 0 && constants.positiveBtn > 0) {
                    middleLine.visibility = View.VISIBLE
                }
            }

            positiveTextColor?.let { positiveButton.setTextColor(it) }
            negativeTextColor?.let { negativeButton.setTextColor(it) }

            /*
             * if have edit text , adjust the message params
             */
            if (constants.editText > 0) {
                val mParams = messageTxt.layoutParams as RelativeLayout.LayoutParams
                mParams.setMargins(0, 0, 0, 20)
            } else {
                mEditText.visibility = View.GONE
            }

            /* set the listener */
            if (positiveListener != null) {
                positiveButton.setOnClickListener {
                    // The listener receives the constants' resource id as its which argument, not
                    // DialogInterface.BUTTON_POSITIVE. The dialog is not dismissed automatically,
                    // so the listener must call dismiss itself.
                    positiveListener?.onClick(dialog, constants.positiveBtn)
                }
            } else {
                // With no listener, a click on this button only closes the dialog.
                positiveButton.setOnClickListener { dialog.dismiss() }
            }
            if (onNegativeListener != null) {
                negativeButton.setOnClickListener {
                    // Like the positive case, this passes the negative resource id as which and
                    // leaves dismissal to the listener.
                    onNegativeListener?.onClick(dialog, constants.negativeBtn)
                }
            } else {
                negativeButton.setOnClickListener { dialog.dismiss() }
            }

            if (onDismissListener != null) {
                // This fires on every dismissal, including button clicks, outside taps when they
                // are enabled, and dismiss calls from code.
                dialog.setOnDismissListener(onDismissListener)
            }

            return layout
        }

    }

    companion object {
        /**
         * The final dim amount that create() leaves on the window attributes.
         */
        const val DIMMED_OPACITY = 0.2f

    }
}
