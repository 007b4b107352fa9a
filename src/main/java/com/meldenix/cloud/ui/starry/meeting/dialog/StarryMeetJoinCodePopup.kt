/*
 * Builds a confirmation dialog with a title, a message, two buttons and an optional text field,
 * configured through the nested Builder. Callers chain Builder setters to store texts, colors,
 * listeners and flags, then call create(), which makes the dialog, fills the layout through
 * commonCustomPopLayout and then applies dimming and focus settings. Each text the caller leaves
 * null or empty falls back to a string resource from the CloudCommonPopupConstants preset. Builder
 * fields are read only inside create(), so every setter must run before it.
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
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.util.validator.StringUtils

class StarryMeetJoinCodePopup(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    companion object {
        /**
         * Dim amount that create() writes to the window attributes after commonCustomPopLayout has
         * already written 0.8, so this later value is the one left in the attributes.
         */
        const val DIMMED_OPACITY = 0.2f
    }

    /**
     * Collects settings in nullable fields; the preset supplies fallback string resource ids and
     * the values passed as the which argument to the click listeners.
     */
    class Builder(
        private val context: Context,
        private val constants: CloudCommonPopupConstants = CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO
    ) {

        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var btnNegativeTitle: String? = null
        private var negativeTextColor: Int? = null
        private var positiveTextColor: Int? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onNegativeListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var canceledOnTouchOutside = false
        private var onKeyBackListener: DialogInterface.OnKeyListener? = null
        /**
         * False hides the EditText with GONE, so it takes no layout space.
         */
        private var isShowInputText = false

        fun setMessage(message: String?): Builder {
            this.message = message

            return this

        }

        fun setTitle(title: String?): Builder {
            this.title = title

            return this
        }

        fun setInputTextShow(flag: Boolean): Builder {
            this.isShowInputText = flag

            return this
        }

        fun setPositiveTitle(title: String?): Builder {
            btnPositiveTitle = title

            return this
        }

        fun setPositiveTextColor(color: Int): Builder {
            positiveTextColor = color

            return this
        }

        fun setNegativeTitle(title: String?): Builder {
            btnNegativeTitle = title

            return this
        }

        fun setNegativeTextColor(color: Int): Builder {
            negativeTextColor = color

            return this
        }

        fun setOnPositiveListener(positiveListener: DialogInterface.OnClickListener?): Builder {
            this.positiveListener = positiveListener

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

        fun setOnKeyBackListener(positiveListener: DialogInterface.OnKeyListener?): Builder {
            onKeyBackListener = positiveListener

            return this
        }

        /**
         * Order matters: the layout step sets its own dim and flags first, then the touch-outside,
         * dim and landscape settings here are applied on top.
         */
        fun create(): StarryMeetJoinCodePopup {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = StarryMeetJoinCodePopup(context, R.style.TransparentProgressDialog)
            dialog.setContentView(
                commonCustomPopLayout(
                    inflater,
                    dialog
                )
            )
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.window?.attributes?.apply {
                this.dimAmount =
                    DIMMED_OPACITY
            }
            // In landscape the window gets FLAG_NOT_FOCUSABLE, so it does not take input focus
            // from the window behind it.
            if (ScreenUtils.isLandscape()) {
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }

            return dialog
        }

        /**
         * Inflates the layout, attaches it to the dialog, and binds every stored Builder value to
         * its views; returns the same view for create() to set as content.
         */
        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            dialog: StarryMeetJoinCodePopup
        ): View {
            val attributes = dialog.window?.attributes
            attributes?.dimAmount = 0.8f
            dialog.window?.attributes = attributes
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val view = inflater.inflate(R.layout.starry_meet_join_code_popup, null, false)
            dialog.addContentView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val textTitle = view.findViewById<TextView>(R.id.title)
            val messageText = view.findViewById<TextView>(R.id.message)
            val positiveBtn = view.findViewById<TextView>(R.id.positive_button)
            val negativeBtn = view.findViewById<TextView>(R.id.negative_button)
            val editTP = view.findViewById<EditText>(R.id.editText)
            // Each text follows the same rule: a non-empty caller value wins, else a preset id
            // above 0 is loaded, else the layout's own text stays. Example: setMessage("") with a
            // preset message id of 0 leaves the layout text unchanged.
            if (StringUtils.isNotEmpty(message)) {
                // Concatenating with an empty string turns the nullable field into a plain String.
                messageText.text = "" + message
            } else if (constants.message > 0) {
                messageText.text = context.resources.getString(constants.message)
            }
            if (StringUtils.isNotEmpty(title)) {
                textTitle.text = "" + title
            } else if (constants.title > 0) {
                textTitle.text = context.resources.getString(constants.title)
            }
            if (StringUtils.isNotEmpty(btnPositiveTitle)) {
                positiveBtn.text = "" + btnPositiveTitle
            } else if (constants.positiveBtn > 0) {
                positiveBtn.text = context.resources.getString(constants.positiveBtn)
            }
            if (StringUtils.isNotEmpty(btnNegativeTitle)) {
                negativeBtn.text = "" + btnNegativeTitle
            } else if (constants.negativeBtn > 0) {
                negativeBtn.text = context.resources.getString(constants.negativeBtn)
            }
            editTP.visibility = if(isShowInputText) View.VISIBLE else View.GONE
            // Colors are applied only when set, so the layout's colors otherwise remain.
            positiveTextColor?.let {
                positiveBtn.setTextColor(it)
            }
            negativeTextColor?.let {
                negativeBtn.setTextColor(it)
            }
            // With a listener set, tapping does not dismiss the dialog; the listener gets the
            // preset's positiveBtn value as its which argument and must close the dialog itself if
            // needed.
            if (positiveListener != null) {
                positiveBtn.setOnClickListener {
                    positiveListener?.onClick(dialog, constants.positiveBtn)

                    // Block repeated taps for a few seconds
                    Tools.setViewButtonEnable(it, false)
                    // Posting on the button re-enables it on the UI thread 3000 ms later, even if
                    // the dialog has been dismissed by then.
                    it.postDelayed({
                        Tools.setViewButtonEnable(it, true)
                    }, 3000)
                }
            } else {
                // With no listener, the button only dismisses the dialog.
                positiveBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Unlike the positive button, this path has no tap blocking, so fast repeated taps
            // each call the listener.
            if (onNegativeListener != null) {
                negativeBtn.setOnClickListener {
                    onNegativeListener?.onClick(dialog, constants.negativeBtn)
                }
            } else {
                negativeBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Listeners are attached only when non-null, leaving the dialog's defaults otherwise;
            // the key listener sees every key event, not only back.
            onDismissListener?.let { dialog.setOnDismissListener(it) }
            onKeyBackListener?.let { dialog.setOnKeyListener(it) }

            return view
        }
    }

}
