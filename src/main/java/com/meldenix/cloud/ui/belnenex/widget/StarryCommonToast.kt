/*
 * Shows a short message as a toast-like dialog near the top of the screen that responds to taps.
 * The Builder stores the message and listeners, and create() inflates the toast layout and wires a
 * click on its container. The overridden show() reshapes the window after it appears: wrap-sized,
 * top-aligned, undimmed with a transparent background, and not touch-modal, so touches outside it
 * reach whatever lies behind.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.meldenix.cloud.R

/**
 * The context is asserted non-null with !!, so null throws NullPointerException.
 */
class StarryCommonToast(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var contentsView: View? = null

        fun setMessage(message: String?): Builder {
            this.message = message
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

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        /**
         * Turns off outside-touch cancel, but Back still cancels because the dialog stays
         * cancelable.
         */
        fun create(): StarryCommonToast {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = StarryCommonToast(context, R.style.TransparentProgressDialog)
            dialog.setContentView(commonCustomPopLayout(inflater, dialog))
            dialog.setCanceledOnTouchOutside(false)
            val params = dialog.window?.attributes
            params?.dimAmount = DIMMED_OPACITY //设置背景透明度
            return dialog
        }

        private fun commonCustomPopLayout(
                inflater: LayoutInflater,
                dialog: StarryCommonToast
        ): View {
            val params = dialog.window?.attributes
            params?.dimAmount = 0.8f //设置背景透明度
            dialog.window?.attributes = params
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Top gravity is set here and again in show(), which rebuilds the window attributes.
            dialog.window?.setGravity(Gravity.TOP)
            val layout = inflater.inflate(
                    R.layout.starry_common_custom_toast, null, false)
            // Wrap-sized, so the window hugs the toast layout instead of filling the screen.
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT))
            val subContentText = layout.findViewById<TextView>(R.id.message)
            val subContentlayout = layout.findViewById<LinearLayout>(R.id.starry_custom_toast_ll)

            // A null or empty message leaves the layout's own text.
            if (!StringUtils.isEmpty(this@Builder.message)) {
                subContentText.text = this@Builder.message
            }

            // The tap target is the whole container. A listener receives 0 as which and must
            // dismiss the toast itself; without one, a tap dismisses it.
            if (positiveListener != null) {
                subContentlayout.setOnClickListener {
                    positiveListener?.onClick(
                            dialog,
                            0
                    )
                }
            } else {
                subContentlayout.setOnClickListener {
                    dialog.dismiss()
                }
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
     * Runs after super.show(), so every display resets size, gravity and flags. lp.flags is
     * assigned rather than combined, so FLAG_DIM_BEHIND is cleared and only FLAG_NOT_TOUCH_MODAL
     * remains. That lets touches outside the toast pass to the window below, while dim 0 and the
     * transparent background remove the shade.
     */
    override fun show() {
        super.show()
        val win = this.window
        val lp = win!!.attributes
        lp.width = WRAP_CONTENT
        lp.height = WRAP_CONTENT
        lp.gravity = Gravity.TOP
        // Measured in pixels from the top edge because gravity is TOP, so the visible gap shrinks
        // on denser screens.
        lp.y = 100 //设置弹出消息到屏幕顶部的距离
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        val win2 = this.window
        win2?.setBackgroundDrawableResource(android.R.color.transparent)
        val win3 = this.window
        win3?.setDimAmount(0f)
        val win4 = this.window
        // Writes the edited attributes back so the size, gravity, offset and flags take effect.
        win4?.attributes = lp
    }

}
