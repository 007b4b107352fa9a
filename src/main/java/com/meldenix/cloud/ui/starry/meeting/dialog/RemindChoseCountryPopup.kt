/*
 * Builds a dimmed modal dialog with a title, a message, one positive button and a country
 * selector, all configured through the nested Builder. Builder setters only store values, and
 * create() builds the dialog and has commonCustomPopLayout apply them to the inflated layout. The
 * current country selection also lives in the Builder. It starts as the list's first default
 * country, changes with picks from the drop-down opened by showCountryListPopup, and reaches the
 * positive listener as a position. Because the selection lives in the Builder, it carries over to
 * later create() calls on the same Builder.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.model.CountryCode
import com.meldenix.cloud.ui.account.ChoseCountryListPopupWindow
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.util.validator.StringUtils

class RemindChoseCountryPopup(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    var isChecked: Boolean = false
        private set

    /**
     * Holds the texts, colors, listeners and the country selection state; the dialog itself only
     * reads them through the views and listeners wired in commonCustomPopLayout.
     */
    class Builder(private val context: Context) {

        private var message: String? = null //中间的文本
        private var title: String? = null
        private var btnPositiveTitle: String? = null
        private var btnNegativeTitle: String? = null
        private var negativeTextColor: Int? = null
        private var positiveTextColor: Int? = null

        private var onNegativeListener: DialogInterface.OnClickListener? = null
        /**
         * Called with the dialog and the selected country position as which, or -1 when nothing
         * has been selected.
         */
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var canceledOnTouchOutside: Boolean = false
        //中间的内容的位置
        private var textViewContentGravity = -999

        //国家码列表
        private var countryCodeList: ArrayList<CountryCode> = arrayListOf()

        //已选国家码
        private var selectCountryCode: CountryCode = CountryCode()

        //已选国家Code位置
        private var selectCountryPosition: Int = -1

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

        /**
         * 设置点击确定监听器
         *
         * @param positiveListener
         * @return
         */
        fun setOnPositiveListener(positiveListener: DialogInterface.OnClickListener?): Builder {
            this.positiveListener = positiveListener
            return this
        }

        /**
         * 设置点击取消监听器
         *
         * @param onNegativeListener
         * @return
         */
        fun setOnNegativeListener(onNegativeListener: DialogInterface.OnClickListener?): Builder {
            this.onNegativeListener = onNegativeListener
            return this
        }

        /**
         * Popup消失监听器
         *
         * @param onDismissListener
         * @return
         */
        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        /**
         * 点击外部关闭Popup
         *
         * @param canceledOnTouchOutside
         * @return
         */
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setTextContentGravity(textViewContentGravity: Int): Builder {
            this.textViewContentGravity = textViewContentGravity
            return this
        }

        /**
         * The list object itself is kept, and create() and showCountryListPopup read it only when
         * they run, so set it before create().
         */
        fun setCountryList(countryCodeList: ArrayList<CountryCode>): Builder {
            this.countryCodeList = countryCodeList
            return this
        }

        /**
         * 创建RemindChoseCountryPopup实例
         *
         * @return
         */
        fun create(): RemindChoseCountryPopup {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog =
                RemindChoseCountryPopup(context, R.style.TransparentProgressDialog)
            val layout = commonCustomPopLayout(inflater, dialog, countryCodeList)
            dialog.setContentView(layout)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Runs after commonCustomPopLayout has set the dim to 0.8, so 0.2 is the last value
            // written to the window attributes.
            dialog.window?.attributes?.dimAmount =
                DIMMED_OPACITY
            // In landscape the dialog window is made not focusable, so it does not take key input
            // focus.
            if (ScreenUtils.isLandscape()) {
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
            return dialog
        }

        private fun commonCustomPopLayout(
            inflater: LayoutInflater,
            dialog: RemindChoseCountryPopup,
            countryCodeList : ArrayList<CountryCode>
        ): View {

            val lp = dialog.window?.attributes
            lp?.dimAmount = .8f
            dialog.window?.attributes = lp
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val layout =
                inflater.inflate(R.layout.starry_chose_country_popup, null, false)
            dialog.addContentView(layout, ViewGroup.LayoutParams(-1, -1))
            val titleTv = layout.findViewById<View>(R.id.title) as TextView
            val messageTv = layout.findViewById<View>(R.id.message) as TextView
            val positiveBtn = layout.findViewById<View>(R.id.positive_button) as TextView
            val chosenCountryTv = layout.findViewById<View>(R.id.chosen_country_tv) as TextView
            val backLayout = layout.findViewById<View>(R.id.background_rl) as RelativeLayout

            // -999 marks the gravity as unset, so the layout's own gravity stays unless
            // setTextContentGravity was called.
            if (textViewContentGravity != -999){
                messageTv.gravity = textViewContentGravity
            }

            // When StringUtils.isNotEmpty rejects a value, the view is set to an empty string
            // instead of keeping the layout's text.
            if (StringUtils.isNotEmpty(message)) messageTv.text = "$message" else messageTv.text = ""

            if (StringUtils.isNotEmpty(title)) titleTv.text = "$title" else titleTv.text = ""

            if (StringUtils.isNotEmpty(btnPositiveTitle)) positiveBtn.text = "$btnPositiveTitle" else positiveBtn.text = ""

            positiveTextColor?.let {
                positiveBtn.setTextColor(it)
            }

            // A supplied listener replaces the default dismiss, so it has to close the dialog
            // itself; the position is read at tap time, so it reflects the latest pick.
            if (positiveListener != null) {
                positiveBtn.setOnClickListener{
                    positiveListener?.onClick(dialog, selectCountryPosition)
                }
            } else {
                positiveBtn.setOnClickListener{
                    dialog.dismiss()
                }
            }

            // Preselect the first default country
            if (selectCountryCode.countryCode.isEmpty()) {
                // Takes the first entry flagged defaultCountry: for [A, B default, C default] the
                // position becomes 1 and B is selected. With no default entry the position stays
                // -1.
                for ((index, it) in countryCodeList.withIndex()) {
                    if (it.defaultCountry) {
                        selectCountryPosition = index
                        selectCountryCode = it
                        break
                    }
                }
                // Set only inside this branch, so a Builder that already holds a selection from an
                // earlier create() leaves the layout's own text here.
                chosenCountryTv.text = getCountryName(selectCountryCode)
            }

            chosenCountryTv.setOnClickListener {
                showCountryListPopup(context, chosenCountryTv, countryCodeList)
            }

            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener)
            }
            return layout
        }

        /**
         * Opens the drop-down under view, as wide as view and with 800 passed as its height, and
         * marks the current selection; a pick updates both the Builder's selection and the view's
         * text.
         */
        fun showCountryListPopup(context: Context, view: TextView, countryCodeList : ArrayList<CountryCode>) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mPopupWindow =
                ChoseCountryListPopupWindow(inflater, view.width, 800, countryCodeList)
            mPopupWindow.setChoseListener { country : CountryCode?, position : Int ->
                if (country != null){
                    selectCountryCode = country
                    selectCountryPosition = position
                }
                view.text = country?.let { getCountryName(it) }
            }
            // Falls back to the first default country when nothing is selected yet; only the code
            // is updated here, not selectCountryPosition.
            if (selectCountryCode.countryCode.isEmpty()) {
                countryCodeList.filter { it.defaultCountry }.apply {
                    if (this.isNotEmpty()) {
                        selectCountryCode = this[0]
                    }
                }
            }
            mPopupWindow.setSelectedCountry(selectCountryCode)
            mPopupWindow.showDropDown(view)
        }

        /**
         * Picks the name field from a localized string resource: when R.string.countryCode reads
         * "countryNameTw" the Tw name is used, otherwise the Us name.
         */
        private fun getCountryName(country : CountryCode) = if (getString(R.string.countryCode) == "countryNameTw") country.countryNameTw else country.countryNameUs
    }

    companion object {
        /**
         * Dim amount for the window behind the dialog, written in create().
         */
        const val DIMMED_OPACITY = 0.2f
    }

}
