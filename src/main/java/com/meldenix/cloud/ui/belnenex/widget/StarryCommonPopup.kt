/*
 * Builds a dialog with a title, a message, up to two buttons and an optional edit field, all from
 * one inflated layout. The Builder collects strings, colors, listeners and an optional custom view
 * through chained setters. create() then inflates and fills the layout and applies the cancel and
 * window settings. Each text falls back to a string resource from the constants preset when the
 * builder's value is null or empty, and the same preset decides which buttons are shown. All
 * setters must run before create(), because the fields are read only once, while the layout is
 * built.
 */
package com.meldenix.cloud.ui.belnenex.widget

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
import com.blankj.utilcode.util.StringUtils
import com.meldenix.cloud.R

/**
 * The context is asserted non-null with !!, so passing null throws NullPointerException before
 * Dialog is constructed; Builder.create() builds it with the TransparentProgressDialog style.
 */
class StarryCommonPopup(context: Context?, theme: Int) : Dialog(context!!, theme) {

    val isChecked = false

    var positiveBtn: Nothing? = null

    /**
     * Every setter returns the same builder for chaining. constants defaults to the two-button
     * preset, and its ids serve both as fallback string resources and as the switches for button
     * visibility.
     */
    class Builder(
        private val context: Context,
        private val constants: CloudCommonPopupConstants = CloudCommonPopupConstants.COMMON_TWO_BUTTON
    ) {
        private var message: String? = null
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var btnNegativeTitle: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var onNegativeListener: DialogInterface.OnClickListener? = null
        private var contentsView: View? = null
        private var canceledOnTouchOutside = false
        /**
         * Null until create() runs, then holds the inflated root; each later create() replaces it
         * with a new layout.
         */
        var layout: View? = null
        private var positiveTextColor: Int? = null
        private var negativeTextColor: Int? = null
        /**
         * -999 marks the gravity as unset. Any other value, including 0, is applied to the message
         * view, but only when no contents view is set.
         */
        private var textViewContentGravity: Int = -999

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

        fun setPositiveTextColor(color: Int): Builder {
            this.positiveTextColor = color
            return this
        }

        fun setNegativeTitle(title: String?): Builder {
            this.btnNegativeTitle = title
            return this
        }

        fun setNegativeTextColor(color: Int): Builder {
            this.negativeTextColor = color
            return this
        }

        fun setContentsView(view: View?): Builder {
            this.contentsView = view
            return this
        }

        /**
         * Inflated with a null parent, so the root's layout_ attributes are not resolved; the view
         * is attached later under the message's parent.
         */
        fun setContentsView(resource: Int): Builder {
            val inflater = LayoutInflater.from(context)
            return setContentsView(inflater.inflate(resource, null))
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

        fun setTextContentGravity(textContentGravity: Int): Builder {
            this.textViewContentGravity = textContentGravity
            return this
        }

        /**
         * Each call builds a new dialog and layout. The layout helper runs first, so click and
         * dismiss listeners are wired before the view becomes the content.
         */
        fun create(): StarryCommonPopup {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = StarryCommonPopup(context, R.style.TransparentProgressDialog)
            layout = commonCustomPopLayout(inflater, dialog)
            dialog.setContentView(layout!!)

            // This runs before the outside-touch setting, so Back cancels this dialog only when
            // that setting (which also turns cancelable on) is true.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside)

            val params = dialog.window?.attributes
            params?.dimAmount = DIMMED_OPACITY //设置背景透明度
            // In landscape the window is made not focusable, so it does not take key input focus
            // while shown.
            if (com.blankj.utilcode.util.ScreenUtils.isLandscape()){
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
            return dialog
        }

        private fun commonCustomPopLayout(
                inflater: LayoutInflater,
                dialog: StarryCommonPopup
        ): View {
            // Applies a 0.8 dim and turns on FLAG_DIM_BEHIND on the dialog window before any
            // content is attached.
            val params = dialog.window?.attributes
            params?.dimAmount = 0.8f //设置背景透明度
            dialog.window?.attributes = params
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Inflated without a parent and attached at full width and height; the six views
            // looked up below are expected in this layout.
            val layout = inflater.inflate(
                    R.layout.starry_common_custom_popup, null, false)
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            val contentText = layout.findViewById<TextView>(R.id.title)
            val subContentText = layout.findViewById<TextView>(R.id.message)
            val positiveButton = layout.findViewById<TextView>(R.id.positive_button)
            val middleLine = layout.findViewById<View>(R.id.middle_line)
            val negativeButton = layout.findViewById<TextView>(R.id.negative_button)
            val contentsEdt = layout.findViewById<EditText>(R.id.edt)

            // When a contents view is set, it takes the place of the hidden title and message. Button
            // labels then come only from constants, and the builder's titles, message and gravity are
            // ignored.
            if (contentsView == null) {

                if (textViewContentGravity!= -999){
                    subContentText.gravity = textViewContentGravity
                }

                // Each text uses the builder's value when it is non-empty (StringUtils.isEmpty
                // treats null as empty); otherwise it uses the preset's resource id if positive,
                // else the layout's own text stays. For example, with title null and
                // constants.title 0, the title the layout defines is kept.
                if (!StringUtils.isEmpty(message)) {
                    subContentText.text = message
                } else {
                    if (constants.message > 0) {
                        subContentText.text = context.resources.getString(constants.message)
                    }
                }
                if (!StringUtils.isEmpty(title)) {
                    contentText.text = title
                } else {
                    if (constants.title > 0) {
                        contentText.text = context.resources.getString(constants.title)
                    }
                }
                if (!StringUtils.isEmpty(btnPositiveTitle)) {
                    positiveButton.text = btnPositiveTitle
                } else {
                    if (constants.positiveBtn > 0) {
                        positiveButton.text = context.resources
                                .getString(constants.positiveBtn)
                    }
                }

                if (!StringUtils.isEmpty(btnNegativeTitle)) {
                    negativeButton.text = btnNegativeTitle
                } else {
                    if (constants.negativeBtn > 0) {
                        negativeButton.text = context.resources
                            .getString(constants.negativeBtn)
                    }
                }

                // Visibility depends only on the preset, not on the builder's titles, so a
                // positive title set while constants.positiveBtn is 0 stays hidden. Hiding either
                // button hides the divider, and the check below shows the divider again only when
                // both ids are positive.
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
            } else {
                // The custom view is appended to the message's parent after its existing children,
                // while the title and message remain there as GONE.
                subContentText.visibility = View.GONE
                contentText.visibility = View.GONE
                (subContentText.parent as ViewGroup).addView(contentsView)
                // In this branch a positive id leaves the button's visibility as the layout sets
                // it, and its text always comes from the preset string.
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
            }

            //设置文字颜色
            if (positiveTextColor != null) {
                positiveButton.setTextColor(positiveTextColor!!)
            }

            //设置文字颜色
            if (negativeTextColor != null) {
                negativeButton.setTextColor(negativeTextColor!!)
            }

            // A positive editText keeps the edit field and gives the message a 20-pixel bottom
            // margin. The cast requires the message's parent to be a RelativeLayout; with no
            // positive editText the field is hidden.
            if (constants.editText > 0) {
                val contentsLp = subContentText.layoutParams as RelativeLayout.LayoutParams
                contentsLp.setMargins(0, 0, 0, 20)
            } else {
                contentsEdt.visibility = View.GONE
            }


            // With a listener set, a click does not dismiss the dialog. The listener receives the
            // dialog and the preset's positive string resource id as its which argument. Without a
            // listener, a click only dismisses.
            if (positiveListener != null) {
                positiveButton.setOnClickListener {
                    positiveListener?.onClick(
                            dialog,
                            constants.positiveBtn
                    )
                }
            } else {
                positiveButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Same rule as the positive button, except that the negative resource id is passed as
            // which.
            if (onNegativeListener != null) {
                negativeButton.setOnClickListener {
                    onNegativeListener?.onClick(
                            dialog,
                            constants.negativeBtn
                    )
                }
            } else {
                negativeButton.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Fires on every dismissal, including the default button clicks and touches outside
            // when those are enabled.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }

            return layout
        }
    }

    companion object {
        /**
         * Dim amount that create() writes after the 0.8 used while building; window dim ranges
         * from 0 (none) to 1 (fully dark).
         */
        const val DIMMED_OPACITY = 0.4f
    }

}
