/*
 * Builds a dimmed popup dialog whose title, message and two button labels come either from strings
 * set on the nested Builder or from resource ids in a CloudCommonPopupConstants preset. Callers
 * chain the Builder setters, which only store values, and then call create. create makes the
 * dialog, inflates the mirror_common_custom_popup layout, fills it and wires the buttons. Setting
 * a custom contents view switches the popup from text mode to a mode that hides the title and
 * message and takes button labels only from the preset. Button listeners receive the preset's
 * label resource id as their which argument.
 */
package com.meldenix.cloud.ui.mirror.mydialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.util.validator.StringUtils

/**
 * The context is force-unwrapped before it reaches Dialog, so passing null throws
 * NullPointerException at construction.
 */
class MirrorCommonPopup(context: Context?, theme: Int) : Dialog(context!!, theme) {
    var isChecked: Boolean = false
        private set

    companion object {
        /**
         * Dim amount that create writes after the layout step, replacing the 0.8 that
         * commonCustomPopLayout puts on the same window attributes.
         */
        const val DIMMED_OPACITY = 0.2f
    }

    /**
     * Builder class for creating MirrorCommonPopup dialogs.
     * 此类专用于创建 MirrorCommonPopup 对话框。
     */
    class Builder @JvmOverloads constructor(
        private val context: Context,
        private val constants: CloudCommonPopupConstants = CloudCommonPopupConstants.COMMON_TWO_BUTTON
    ) {
        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var btnNegativeTitle: String? = null
        /**
         * When non-null, this view takes the place of the title and message, and the builder's own
         * title and button strings are ignored.
         */
        private var contentsView: View? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onNegativeListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setPositiveTitle(title: String?): MirrorCommonPopup.Builder {
            this.btnPositiveTitle = title
            return this
        }

        fun setNegativeTitle(title: String?): MirrorCommonPopup.Builder {
            this.btnNegativeTitle = title
            return this
        }

        fun setContentsView(contentsView: View?): MirrorCommonPopup.Builder {
            this.contentsView = contentsView
            return this
        }

        fun setContentsView(resource: Int): MirrorCommonPopup.Builder {
            // Inflated with no parent, so the root's XML layout parameters are not applied until
            // the view is added to the popup.
            this.contentsView = LayoutInflater.from(context).inflate(resource, null)
            return this
        }

        fun setOnPositiveListener(positiveListener: DialogInterface.OnClickListener?): MirrorCommonPopup.Builder {
            this.positiveListener = positiveListener
            return this
        }

        fun setOnNegativeListener(onNegativeListener: DialogInterface.OnClickListener?): MirrorCommonPopup.Builder {
            this.onNegativeListener = onNegativeListener
            return this
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): MirrorCommonPopup.Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        fun create(): MirrorCommonPopup {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = MirrorCommonPopup(context, R.style.TransparentProgressDialog)
            // commonCustomPopLayout must run before the dim amount below is set, because it writes
            // 0.8 to the same attributes object; the later 0.2 is the value left there.
            dialog.setContentView(commonCustomPopLayout(inflater, dialog))
            dialog.setCanceledOnTouchOutside(true)
            val lp = dialog.window?.attributes
            lp?.dimAmount = DIMMED_OPACITY
            return dialog
        }

        /**
         * Creates a common custom popup layout.
         * 创建一个通用的自定义弹出布局
         */
        private fun commonCustomPopLayout(inflater: LayoutInflater, dialog: MirrorCommonPopup)
            :View {
            val lp = dialog.window?.attributes
            lp?.dimAmount = 0.8f
            dialog.window?.attributes = lp
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Inflate the layout and add custom view to the dialog
            // 加载自定义弹窗布局并添加到 Dialog
            val layout = inflater.inflate(R.layout.mirror_common_custom_popup, null, false)
            dialog.addContentView(
                layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val titleTv = layout.findViewById<View>(R.id.title) as TextView
            val messageTv = layout.findViewById<View>(R.id.message) as TextView
            val btnPositive = layout.findViewById<View>(R.id.positive_button) as TextView
            val btnNegative = layout.findViewById<View>(R.id.negative_button) as TextView
            // In text mode each text is picked in this order: an explicit non-empty string, then a
            // preset resource id above zero, and otherwise the layout's own text stays. For
            // example, with message null and constants.message set to a positive id, the message
            // view shows that resource string.
            if (contentsView == null) {
                if (StringUtils.isNotEmpty(message)) {
                    messageTv.text = "" + message
                } else if (constants.message > 0) {
                    messageTv.text = context.resources.getString(constants.message)
                }

                if (StringUtils.isNotEmpty(title)) {
                    titleTv.text = "" + title
                } else if (constants.title > 0) {
                    titleTv.text = context.resources.getString(constants.title)
                }

                if (StringUtils.isNotEmpty(btnPositiveTitle)) {
                    btnPositive.text = "" + btnPositiveTitle
                } else if (constants.positiveBtn > 0) {
                    btnPositive.text = context.resources.getString(constants.positiveBtn)
                }

                if (StringUtils.isNotEmpty(btnNegativeTitle)) {
                    btnNegative.text = "" + btnNegativeTitle
                } else if (constants.negativeBtn > 0) {
                    btnNegative.text = context.resources.getString(constants.negativeBtn)
                }
            } else {
                messageTv.visibility = View.GONE
                titleTv.visibility = View.GONE
                (layout as ViewGroup).addView(contentsView, layout.indexOfChild(messageTv))

                // In this mode only the preset decides the labels, and a preset id of zero or less
                // hides the button. In text mode the same case leaves the button visible with its
                // layout text.
                if (constants.positiveBtn > 0) {
                    btnPositive.text = context.resources.getString(constants.positiveBtn)
                } else {
                    btnPositive.visibility = View.GONE
                }

                if (constants.negativeBtn > 0) {
                    btnNegative.text = context.resources.getString(constants.negativeBtn)
                } else {
                    btnNegative.visibility = View.GONE
                }
            }
            // Set the positive button click listener
            if (positiveListener != null) {
                btnPositive.setOnClickListener {
                    positiveListener?.onClick(dialog, constants.positiveBtn)
                }
            } else {
                btnPositive.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Set the cancel button click listener
            if (onNegativeListener != null) {
                // Follows the same contract as the positive button, but passes
                // constants.negativeBtn.
                btnNegative.setOnClickListener {
                    onNegativeListener?.onClick(dialog, constants.negativeBtn)
                }
            } else {
                btnNegative.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Only a non-null listener is installed, so passing null leaves the dialog's existing
            // dismiss listener untouched.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }
            // The returned layout has already been attached through addContentView, and create
            // then passes it to setContentView.
            return layout
        }
    }
}
