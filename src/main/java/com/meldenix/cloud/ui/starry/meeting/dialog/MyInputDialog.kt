/*
 * Shows a non-cancelable dialog with a title, a message, one text field and confirm/cancel
 * buttons, and reports button taps to a clickCallBack. A TextWatcher set up in init keeps the
 * field free of spaces, in upper case and within its length limit. It also switches the confirm
 * button between a dimmed look with no listener and an active look that calls yesClick. The
 * secondary constructor sets the texts and callback and may prefill a stored pin code, which
 * passes through the same watcher.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoMinusFilter
import com.meldenix.cloud.ui.starry.utils.Tools

class MyInputDialog(context: Context) : AlertDialog(context), View.OnClickListener {
    var call: clickCallBack? = null
    private var TextView_title: TextView? = null
    private var TextView_content: TextView? = null
    var editText: EditText? = null
    private var yesButton: View? = null
    var noButton: View? = null

    var callNo: clickCallBack? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.belnenex_common_custom_input_dialog, null)
        setView(view)
        setCancelable(false)
        TextView_title = view.findViewById(R.id.title) as TextView
        TextView_content = view.findViewById(R.id.message) as TextView
        editText = view.findViewById(R.id.belnenex_pincode) as EditText
        // Add action buttons
        yesButton = view.findViewById(R.id.button_yes) as View
        noButton = view.findViewById(R.id.button_no) as View
        // This listener is replaced just below, so until text is entered only the cancel listener
        // is active.
        yesButton?.setOnClickListener{
            call?.yesClick(this)
        }
        noButton?.setOnClickListener{
            call?.noClick(this)
        }
        // The confirm button stays disabled until a pin code is entered
        yesButton?.setOnClickListener(null)
        yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_60_bg)
        editText?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.temp = s
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                this.selectionStart = editText?.selectionStart ?: 0
                this.selectionEnd = editText?.selectionEnd ?: 0
                // temp holds the full text captured in onTextChanged; spaces are dropped before
                // the emptiness check, so a field holding only spaces leaves confirm disabled.
                val tmpStr = this.temp.toString().replace(" ", "")

                if (!TextUtils.isEmpty(tmpStr))
                {
                    // Deletes the character just before the cursor: typing a ninth character at
                    // the end gives a selection of 9..9, so range 8..9 is removed. Writing s back
                    // with setText runs this watcher again.
                    if ((Tools.getTextLength(tmpStr)) > 8) {
                        s?.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        editText?.setText(s)
                        editText?.setSelection(tempSelection)
                    }
                    var text = s.toString()
                    val textTmp = text.uppercase()
                    // Normalizes input such as "ab 1" to "AB1" with the cursor at the end; the
                    // setText re-enters this watcher, and that pass finds the text already
                    // normalized, so it goes no deeper.
                    if (textTmp != text || text.contains(" ")){
                        text = text.replace(" ", "").uppercase()
                        editText?.setText(text)
                        editText?.setSelection(editText!!.text.length)
                    }
                    yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_bg)
                    yesButton?.setOnClickListener{
                        call?.yesClick(this@MyInputDialog)
                    }
                }else{
                    yesButton?.setOnClickListener(null)
                    yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_60_bg)
                }
            }

        })
    }

    constructor(context: Context,title: String, ipAddress: String, content: String, yesCallBack: clickCallBack) : this(context) {
        call = yesCallBack
        TextView_title?.text = title
        TextView_content?.text = content
        val pinCode = BelneNexPreferences.getInstance().getBelneNexPinCode(ipAddress)
        // Only a stored value of exactly eight characters is prefilled; setting it runs the
        // watcher added in init, which enables the confirm button straight away.
        if (pinCode.isNotEmpty() && pinCode.length == 8){
            editText?.setText(pinCode)
        }
        val filter: InputFilter = InputFilter.LengthFilter(10)
        editText?.addNoMinusFilter()
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onClick(v: View?) {
        call?.yesClick(this)
        call?.noClick(this)
    }

    /**
     * yesClick fires only while the field holds non-space text, and noClick fires whenever cancel
     * is tapped.
     */
    interface clickCallBack {
        fun yesClick(dialog: MyInputDialog)
        fun noClick(dialog: MyInputDialog)
    }

}
