/*
 * Shows a meeting-password dialog that accepts digits only, hands the yes and no buttons to a
 * clickCallBack, and shows the clear icon only while there is text. The primary constructor
 * inflates the layout, looks up the views and wires the listeners. The titled constructor runs it
 * first, then sets the texts, focus, soft keyboard and a length filter. Callers read the digits
 * through the public editText inside yesClick, and setInitPwd can prefill it. The dialog cannot be
 * cancelled, and nothing here dismisses it.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.Tools

@SuppressLint("InflateParams")
class StarryMeetingPwdDialog : AlertDialog, View.OnClickListener {
    companion object {
        const val DLG_TYPE_DEFALT = 0
        const val DLG_TYPE_PASSWORD = 0x01
        const val DIMMED_OPACITY = 0.2f
        /**
         * Default cap for max_input_len; the titled constructor applies it again as a
         * LengthFilter.
         */
        const val DLG_MAX_INPUT_PWD = 6 //最大支持6个字符
    }

    /**
     * Upper bound that the text watcher checks after every edit.
     */
    private var max_input_len = DLG_MAX_INPUT_PWD
    private var TextView_title: TextView? = null
    private var TextView_content: TextView? = null
    /**
     * Public so a callback can read the entered digits from it.
     */
    var editText: EditText? = null
    private var delButton: ImageView? = null
    var yesButton: TextView? = null
    private var noButton: TextView? = null
    private var starry_pwd_show: ImageView? = null

    private var btnCloseIv: ImageView? = null
    private var meet_red_point: ImageView? = null
    private var starry_meet_del_iv: ImageView? = null
    /**
     * Each method receives the dialog, so the handler can read editText and dismiss it.
     */
    interface clickCallBack {
        fun yesClick(dialog: StarryMeetingPwdDialog)
        fun noClick(dialog: StarryMeetingPwdDialog)
    }

    var call: clickCallBack? = null

    /**
     * Read once, at the end of the primary constructor, to choose masking: DLG_TYPE_PASSWORD hides
     * the characters, and any other value shows plain text.
     */
    private var inputType: Int = 0


    constructor(context: Context) : super(context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.starry_common_input_dialog, null)
        setView(contentView)

        // Back and outside touches do nothing, so only the buttons reach the callback.
        setCancelable(false)
        TextView_title = contentView.findViewById<TextView>(R.id.title)
        TextView_content = contentView.findViewById<TextView>(R.id.message)

        editText = contentView.findViewById<EditText>(R.id.starry_meet_edit_et)
        delButton = contentView.findViewById<ImageView>(R.id.starry_meet_del_iv)
        yesButton = contentView.findViewById<TextView>(R.id.positive_button)
        noButton = contentView.findViewById<TextView>(R.id.negative_button)
        starry_pwd_show = contentView.findViewById<ImageView>(R.id.starry_pwd_show)

        btnCloseIv = contentView.findViewById<ImageView>(R.id.btnCloseIv)

        meet_red_point = contentView.findViewById<ImageView>(R.id.meet_red_point)
        // Uses the same view id as delButton, so both fields point at one ImageView.
        starry_meet_del_iv = contentView.findViewById<ImageView>(R.id.starry_meet_del_iv)


        yesButton?.setOnClickListener {

            call?.yesClick(this)
        }
        noButton?.setOnClickListener {

            call?.noClick(this)
        }
        yesButton?.alpha = 1.0f
        yesButton?.setOnClickListener { call?.yesClick(this) }
        editText?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the latest text for the length check in afterTextChanged.
                temp = s
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = editText?.selectionStart ?: 0
                selectionEnd = editText?.selectionEnd ?: 0
                // Spaces are stripped first, so text of spaces only counts as empty and hides the
                // clear icon.
                val str = temp.toString().replace(" ", "")
                if (!TextUtils.isEmpty(str)) {
                    if (Tools.getTextLength(str) > max_input_len) {
                        // Drops the character just before the cursor. For example, with the cursor
                        // at 7 after typing a seventh digit, range 6..7 is deleted.
                        s?.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionStart - 1
                        // setText moves the cursor away, so it is put back one position left of
                        // where the typing happened.
                        editText?.setText(s)
                        editText?.setSelection(tempSelection)
                    }

                    starry_meet_del_iv?.visibility = View.VISIBLE
                }else{
                    starry_meet_del_iv?.visibility = View.GONE
                }
            }
        })

        delButton?.setOnClickListener {
            // Clearing fires the watcher again, which hides the clear icon.
            editText?.setText("")
        }

        starry_pwd_show?.isSelected = false

        if (inputType == DLG_TYPE_PASSWORD){//密码需要进行星号隐藏
            editText?.transformationMethod = PasswordTransformationMethod.getInstance()
        }else{
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Only the keys 0 to 9 are accepted, whatever the keyboard offers.
        editText?.keyListener = DigitsKeyListener.getInstance("0123456789")
    }

    /**
     * An empty OKTitle or cancelTitle keeps the layout's label, and empty content hides the
     * message line.
     */
    constructor(context: Context, title: String,
                content: String = "", hint: String = "",
                OKTitle:String="",cancelTitle: String="",
                yesCallBack: clickCallBack) : this(context) {
        this.call = yesCallBack
        TextView_title?.setText(title)
        TextView_content?.setText(content)
        editText?.setHint(hint)

        editText?.setFocusable(true)
        editText?.setFocusableInTouchMode(true)
        editText?.requestFocus()

        val window = getWindow()
        // Asks for the soft keyboard as soon as the window appears, so the focused field can be
        // typed into at once.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        if (content == "") {
            TextView_content?.visibility = View.GONE
        } else {
            TextView_content?.visibility = View.VISIBLE
        }

        if (OKTitle != "") {
            yesButton?.setText(OKTitle)
        }

        if (cancelTitle !="") {
            noButton?.setText(cancelTitle)
        }

        max_input_len = DLG_MAX_INPUT_PWD
        inputType = DLG_TYPE_DEFALT
        // Caps the total characters at insertion time, before the watcher's own length check runs.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_input_len))
    }

    fun setInitPwd(pwd:String = ""){
        editText?.setText(pwd)
        // Puts the caret after the prefilled text.
        editText?.setSelection(editText?.text?.length?:0)
    }


    /**
     * Fires yesClick and then noClick, in that order, for any view this listener is attached to.
     */
    override fun onClick(v: View?) {
        call?.yesClick(this)
        call?.noClick(this)
    }
}
