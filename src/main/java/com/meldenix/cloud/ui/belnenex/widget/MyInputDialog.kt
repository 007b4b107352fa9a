/*
 * An AlertDialog that asks for a code, is pre-filled with the code saved for an IP, and normalises
 * the text as the user types. The init block inflates the layout and wires the buttons before the
 * secondary constructor body runs. That body sets the texts, pre-fills the field and keeps the
 * keyboard up. A TextWatcher keeps the text upper-case, free of spaces and within 8 by
 * Tools.getTextLength. It also switches the yes button between an inactive background with no
 * listener and an active one that calls yesClick.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.annotation.SuppressLint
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
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.util.addNoMinusFilter

/**
 * desc   : 输入的弹框，包括相关点击监听
 */
class MyInputDialog @SuppressLint("InflateParams") constructor(context: Context) :
    AlertDialog(context), View.OnClickListener {

    private var yesButton: View? = null
    var noButton: View? = null
    var editText: EditText? = null
    private var TextView_title: TextView? = null
    private var TextView_content: TextView? = null
    var call: clickCallBack? = null
    var callNo: clickCallBack? = null

    /**
     * Runs after init, so the views are already looked up here. Title and content are set only if
     * the layout has those views.
     */
    constructor(
        context: Context,
        title: String,
        ipAddress: String,
        content: String,
        yesCallBack: clickCallBack
    ) : this(context) {
        this.call = yesCallBack
        if (TextView_title != null) {
            TextView_title!!.text = title
        }
        if (TextView_content != null) {
            TextView_content!!.text = content
        }

        //获取默认PINCODE,根据ip匹配pincode
        val pinCode = BelneNexPreferences.getInstance().getBelneNexPinCode(ipAddress)
        // Only a saved code of exactly 8 characters is pre-filled; anything else leaves the field
        // empty.
        if (pinCode.isNotEmpty() && pinCode.length == 8) {
            editText?.setText(pinCode)
        }

        val filter: InputFilter = InputFilter.LengthFilter(10)
        editText?.addNoMinusFilter()
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()

        val window = window
        // Keeps the soft keyboard visible while the dialog is shown.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.belnenex_common_custom_input_dialog, null)
        setView(view)
        setCancelable(false)
        TextView_title = view.findViewById(R.id.title)
        TextView_content = view.findViewById(R.id.message)
        editText = view.findViewById(R.id.belnenex_pincode)
        yesButton = view.findViewById(R.id.button_yes)
        noButton = view.findViewById(R.id.button_no)
        if (yesButton != null) { //设置确定按钮被点击后，向外界提供监听
            yesButton!!.setOnClickListener {
                call?.let { it1 ->
                    it1.yesClick(this)
                }
            }
        }
        if (noButton != null) { //设置取消按钮被点击后，向外界提供监听
            noButton!!.setOnClickListener { call?.let { it1 -> it1.noClick(this) } }
        }

        //编辑框操作
        yesButton?.setOnClickListener(null)
        yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_60_bg)
        //编辑框操作 end

        editText?.addTextChangedListener(object : TextWatcher {
            private var selectionEnd = 0
            private var selectionStart = 0
            private var temp: CharSequence? = null

            // Keeps the latest text, which afterTextChanged checks for emptiness.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            
            override fun afterTextChanged(s: Editable?) {

                selectionStart = editText?.selectionStart ?: 0
                selectionEnd = editText?.selectionEnd ?: 0

                // Empty or spaces-only text makes the yes button inactive and ends the pass here.
                val content = temp.toString().replace(" ", "")
                if (TextUtils.isEmpty(content)) {
                    yesButton?.setOnClickListener(null)
                    yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_60_bg)
                    return
                }

                if (Tools.getTextLength(content) > 8) {
                    s?.delete(selectionStart - 1, selectionEnd)

                    val tempSelection = selectionStart - 1
                    editText?.setText(s)
                    editText?.setSelection(minOf(tempSelection, editText!!.text.length))

                }

                //小写自动变大写、去除空格
                val transformString = s.toString().toUpperCase()
                // setText triggers this watcher again. On that pass the text is already upper-case
                // and free of spaces, so this branch is skipped. For example, "a b" becomes "AB"
                // with the cursor at the end.
                if (s.toString() != transformString || s.toString().contains(" ")) {
                    val tempTrans = transformString.replace(" ", "")
                    editText?.setText(tempTrans)
                    editText?.setSelection(editText!!.text.length)
                }

                //编辑框操作
                yesButton?.setBackgroundResource(R.drawable.belnenex_input_ok_bg)
                yesButton?.setOnClickListener { call?.let { it1 -> it1.yesClick(this@MyInputDialog) } }
                //编辑框操作 end
            }
        })
    }

    interface clickCallBack {
        //确定按钮点击后回调的方法
        fun yesClick(dialog: MyInputDialog)

        fun noClick(dialog: MyInputDialog)
    }

    override fun onClick(v: View?) {
        if (call != null) {
            call!!.yesClick(this)
        }
        if (call != null) {
            call!!.noClick(this)
        }
    }
}
