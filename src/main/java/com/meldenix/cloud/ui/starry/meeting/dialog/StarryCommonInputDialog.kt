/*
 * Builds an input dialog through the nested Builder. Its setters store optional texts, colors,
 * listeners and a contents view, and create() turns them into a dialog with the
 * TransparentProgressDialog style. create passes the new dialog to commonCustomPopLayout, which
 * inflates the shared input layout. That method fills texts from builder strings, falling back to
 * the resource ids in constants, and wires both buttons, the clear icon and the password toggle.
 * It also caps input length by dlgType. create then applies the outside-touch setting, dim level
 * and, in landscape, a not-focusable window flag.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.util.validator.StringUtils

class StarryCommonInputDialog : Dialog {

    /**
     * A null context throws NullPointerException at the !! before the dialog exists.
     */
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId) {}

    /**
     * 使用Builder来建造StarryCommonInputDialog
     */
    class Builder(
        private val context: Context,
        private val dlgType: Int = DLG_TYPE_DEFALT,
        private val constants: CloudCommonPopupConstants = CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO
    ) {

        /**
         * Set by either setContentsView overload; when non-null it changes how
         * commonCustomPopLayout fills the layout.
         */
        private var contentsView: View? = null
        private var message: String? = null
        private var title: String? = null
        private var hint: String? = null
        private var btnPositiveTitle: String? = null
        private var btnNegativeTitle: String? = null
        /**
         * Null keeps the layout's own text color for that button.
         */
        private var positiveTextColor: Int? = null
        private var negativeTextColor: Int? = null
        /**
         * Defaults to false; applied to the dialog in create.
         */
        private var canceledOnTouchOutside: Boolean = false

        /**
         * When a button listener is null, that button simply dismisses the dialog.
         */
        private var onPositiveListener: DialogInterface.OnClickListener? = null
        private var onNegativeListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null

        /**
         * 设置弹窗消息内容
         */
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * 设置弹窗标题
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * 设置输入框提示文字
         */
        fun setInputHint(hint: String?): Builder {
            this.hint = hint
            return this
        }

        /**
         * 设置积极按钮标题
         */
        fun setPositiveTitle(title: String?): Builder {
            this.btnPositiveTitle = title
            return this
        }

        fun setPositiveTextColor(color: Int): Builder {
            positiveTextColor = color
            return this
        }

        /**
         * 设置消极按钮标题
         */
        fun setNegativeTitle(title: String?): Builder {
            this.btnNegativeTitle = title
            return this
        }

        fun setNegativeTextColor(color: Int): Builder {
            negativeTextColor = color
            return this
        }

        /**
         * 设置弹窗内容视图
         */
        fun setContentsView(contentsView: View?): Builder {
            this.contentsView = contentsView
            return this
        }

        /**
         * 设置弹窗内容视图
         */
        fun setContentsView(resource: Int): Builder {
            // Inflated with no parent, so layout params on the resource's root element are
            // dropped; the view is later added into the message's parent.
            this.contentsView = LayoutInflater.from(context).inflate(resource, null)
            return this
        }

        fun setOnPositiveListener(positiveListener: DialogInterface.OnClickListener?): Builder {
            this.onPositiveListener = positiveListener
            return this
        }

        fun setOnNegativeListener(onNegativeListener: DialogInterface.OnClickListener?): Builder {
            this.onNegativeListener = onNegativeListener
            return this
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * 获取弹窗调用布局
         */
        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            customDialog: StarryCommonInputDialog
        ): View {
            // Dims the window behind the dialog at 0.8; create later sets dimAmount again to
            // DIMMED_OPACITY.
            val lWindowParams = customDialog.window?.attributes
            lWindowParams?.dimAmount = 0.8f
            customDialog.window?.attributes = lWindowParams
            customDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val container =
                inflater.inflate(R.layout.starry_common_input_dialog, null, false)
            customDialog.addContentView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val title = container
                .findViewById<TextView>(R.id.title)
            val message = container
                .findViewById<TextView>(R.id.message)
            val positive = container
                .findViewById<TextView>(R.id.positive_button)
            val negative = container
                .findViewById<TextView>(R.id.negative_button)
            val et=container.findViewById<EditText>(R.id.starry_meet_edit_et)
            val showPwd=container.findViewById<ImageView>(R.id.starry_pwd_show)
            // These lookups are used without null checks, so the layout must contain every one of
            // these ids or a NullPointerException follows.
            val delIv = container.findViewById<ImageView>(R.id.starry_meet_del_iv)
            // A contents view set shows in place of the hidden title and message, and only the
            // constants' button texts apply. The custom button titles and the hint are not used in
            // that case.
            if (contentsView == null) {
                // 显示正文
                if (StringUtils.isNotEmpty(this.message)) {
                    // Custom text wins. Otherwise a positive resource id in constants is used, and
                    // 0 leaves the layout's own text.
                    message.text = "" + this.message
                } else if (constants.message > 0) {
                    message.text = context.resources.getString(constants.message)
                }
                // 显示标题
                if (StringUtils.isNotEmpty(this.title)) {
                    title.text = "" + this.title
                } else if (constants.title > 0) {
                    title.text = context.resources.getString(constants.title)
                }
                // 设置输入框提示
                if (StringUtils.isNotEmpty(hint)) {
                    // Without a hint the layout's own hint stays.
                    et.setHint("" + hint)
                }
                if (StringUtils.isNotEmpty(btnPositiveTitle)) {
                    positive.text = "" + btnPositiveTitle
                } else if (constants.positiveBtn > 0) {
                    positive.text = context.resources.getString(constants.positiveBtn)
                }
                if (StringUtils.isNotEmpty(btnNegativeTitle)) {
                    negative.text = "" + btnNegativeTitle
                } else if (constants.negativeBtn > 0) {
                    negative.text = context.resources.getString(constants.negativeBtn)
                }
            } else {
                // 不显示正文与标题
                message.visibility = View.GONE
                // The contents view is inserted at the message's index in the same parent, so it
                // takes the hidden message's slot.
                title.visibility = View.GONE
                (message.parent as ViewGroup).let { it.addView(contentsView, it.indexOfChild(message)) }
                // 显示按钮标题
                if (constants.positiveBtn > 0) {
                    // In this branch a button with no constants text is hidden instead of keeping
                    // the layout's text.
                    positive.text = context.resources.getString(constants.positiveBtn)
                } else {
                    positive.visibility = View.GONE
                }
                if (constants.negativeBtn > 0) {
                    negative.text = context.resources.getString(constants.negativeBtn)
                } else {
                    negative.visibility = View.GONE
                }
            }

            //设置确定按钮文字颜色
            if (positiveTextColor != null)
                positive.setTextColor(positiveTextColor!!)
            //设置取消按钮文字颜色
            if (negativeTextColor != null)
                negative.setTextColor(negativeTextColor!!)


            // 为positiveButton设置监听
            if (onPositiveListener != null) {
                // The listener receives the dialog and the constants' string resource id as its
                // which argument, not a DialogInterface button constant. The dialog is not
                // dismissed here, so the listener must dismiss it itself.
                positive.setOnClickListener { v ->
                    onPositiveListener?.onClick(customDialog, constants.positiveBtn)
                }
            } else {
                positive.setOnClickListener { customDialog.dismiss() }
            }
            // 为negativeButton设置监听
            if (onNegativeListener != null) {
                negative.setOnClickListener { v ->
                    onNegativeListener?.onClick(customDialog, constants.negativeBtn)
                }
            } else {
                negative.setOnClickListener { customDialog.dismiss() }
            }

            // 为Dialog设置dismiss监听
            if(onDismissListener != null){
                customDialog.setOnDismissListener(onDismissListener)
            }
            delIv.setOnClickListener {
                // 清除输入框信息
                et.setText("")
            }

            showPwd.setOnClickListener{
                // The icon's selected state is the toggle flag: the first tap selects it and shows
                // the text, and the next tap hides it again.
                it.isSelected = !it.isSelected
                if(it.isSelected){
                    //显示密码
                    et.inputType= InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }else{
                    //隐藏密码
                    et.inputType= InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }

            }
            //输入框的长度
            if(dlgType == DLG_TYPE_PASSWORD) {
                // setFilters replaces every filter on the field. A password dialog caps input at 6
                // characters and any other type at 9, so pasting 12 characters keeps only the
                // first 6 or 9.
                et.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
            }else{
                et.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(9)))
            }
            return container
        }

        /**
         * 创建自定义的对话框
         */
        fun create(): StarryCommonInputDialog {
            val inflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            // Created with the transparent style; the layout is built against this instance before
            // it is returned.
            var customDialog: StarryCommonInputDialog? = StarryCommonInputDialog(
                context,
                R.style.TransparentProgressDialog
            )
            // 应用自定义布局到CustomDialog
            customDialog!!.setContentView(commonCustomPopLayout(inflater, customDialog))
            //设置点击外部是否消失
            customDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val dialogParams = customDialog.window?.attributes
            dialogParams?.dimAmount = DIMMED_OPACITY
            // Orientation is read once at create time, so rotating the screen later does not add
            // or remove the flag.
            if (ScreenUtils.isLandscape()) {
                customDialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
            }
            return customDialog

        }
    }


    /**
     * Holds the dim level that create applies to the window behind the dialog.
     */
    companion object {
        /**
         * 弹出窗模糊的数量（透明度）
         */
        const val DIMMED_OPACITY = 0.2f
    }
}
