/*
 * Shows a non-cancelable alert dialog with a title, a message and a nickname field. The confirm
 * button stays greyed and unclickable until the text, with spaces removed, is non-empty. A text
 * watcher re-checks the field after every edit. Once Tools.getTextLength passes 14, it deletes the
 * character before the caret, then turns the button back on. Both buttons report to the single
 * clickCallBack in call. The secondary constructor sets call after the init block has run, so the
 * listeners read it only when clicked.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.utils.Tools

/**
 * 修改用户昵称
 */
class StarryChangeNickNameInputDialog(context: Context) : AlertDialog(context), View.OnClickListener {

    private var titleView: TextView? = null
    private var contentView: TextView? = null

    /**
     * Read only inside the click listeners at click time; while it is null, both buttons do
     * nothing.
     */
    var call: clickCallBack? = null
    var callNo: clickCallBack? = null

    var editText: EditText? = null
    var yesButton: View? = null
    var noButton: View? = null


    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.starry_change_nickname_input_dialog, null)
        setView(view)
        setCancelable(false)
        titleView = view.findViewById(R.id.title)
        contentView = view.findViewById<TextView>(R.id.message)
        editText = view.findViewById(R.id.edit_nickname)
        yesButton = view.findViewById(R.id.positive_button)
        noButton = view.findViewById(R.id.negative_button)

        //是否能够进行点击
        if (yesButton != null) {
            yesButton!!.setOnClickListener {
                if (call != null) {
                    call!!.yesClick(this)
                }
            }
        }
        //是否能够点击
        if (noButton != null) {
            // The negative button also goes through call, so one callback object receives both
            // yesClick and noClick.
            noButton!!.setOnClickListener {
                if (call != null) {
                    call!!.noClick(this)
                }
            }
        }
        //点击不可用
        if (yesButton != null) {
            // Cleared because the field starts empty; afterTextChanged installs the confirm
            // listener again once non-space text appears.
            yesButton!!.setOnClickListener(null)
        }
        //灰色不可用
        if (yesButton != null) {
            Tools.setViewButtonEnable(yesButton!!, false)
        }
        //设置输入框
        if (editText != null) {
            editText!!.addTextChangedListener(object : TextWatcher {
                // Holds the text passed to onTextChanged; afterTextChanged reads this instead of
                // its own Editable argument.
                private var temp: CharSequence? = null //当前文本
                private var selectionStart = 0
                private var selectionEnd = 0

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                    temp = s
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Read before any deletion, so the trim and the caret restore both use the
                    // position left by the edit just made.
                    selectionStart = editText?.selectionStart ?: 0
                    selectionEnd = editText?.selectionEnd ?: 0
                    // Example: " a b " becomes "ab", which enables the button; text made only of
                    // spaces becomes "" and disables it.
                    val nickName = temp.toString().replace(" ", "")
                    if (!TextUtils.isEmpty(nickName)) {
                        //昵称长度不大于14
                        if (Tools.getTextLength(nickName) > 14) {
                            // Deletes from one before the selection start up to the selection end.
                            // With a collapsed caret at 15 in a name measuring 15, this is
                            // delete(14, 15), which drops the character just typed.
                            p0?.delete(selectionStart - 1, selectionEnd)
                            val tempNumber = selectionEnd
                            if (editText != null) {
                                // Writes the trimmed Editable back into the field, then places the
                                // caret at the selection end captured before the deletion.
                                editText!!.setText(p0)
                            }
                            if (editText != null) {
                                editText!!.setSelection(tempNumber)
                            }
                        }
                        if (yesButton != null) {
                            //设置点击
                            yesButton!!.setOnClickListener { view: View? ->
                                if (call != null) {
                                    call!!.yesClick(this@StarryChangeNickNameInputDialog)
                                }
                            }
                        }
                        //设置按钮可用
                        if (yesButton != null) {
                            Tools.setViewButtonEnable(yesButton!!, true)
                        }
                    } else {
                        //不可用
                        if (yesButton != null) {
                            yesButton!!.setOnClickListener(null)
                        }
                        if (yesButton != null) {
                            Tools.setViewButtonEnable(yesButton!!, false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows the same string as both title and message and stores the confirm callback. It runs
     * after init, so the views and the watcher already exist.
     */
    constructor(context: Context, title: String, yesCallBack: clickCallBack) : this(context) {
        val msg = title
        call = yesCallBack
        if (titleView != null) {
            titleView!!.text = title
        }
        if (contentView != null) {
            contentView!!.text = msg
        }
        //设置不能输入空格
        if (editText != null) {
            editText!!.addNoSpaceFilter()
        }
        //初始化时设置焦点
        if (editText != null) {
            editText!!.isFocusable = true
        }

        if (editText != null) {
            editText!!.isFocusableInTouchMode = true
        }

        if (editText != null) {
            editText!!.requestFocus()
        }
        if (window != null) {
            //弹出时始终显示输入法
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * 横屏时显示输入法
     */
    override fun show() {
        // The keyboard request comes after super.show(), so the field is already inside a shown
        // window. Portrait relies on the soft input mode set in the secondary constructor.
        super.show()
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (editText != null) {
                KeyboardUtils.showSoftInput(editText!!)
            }
        }
    }

    override fun onClick(v: View?) {
        if (call != null) {
            call!!.yesClick(this)
        }
        if (call != null) {
            call!!.noClick(this)
        }
    }

    /**
     * Both methods receive the dialog itself, so an implementation can read editText and dismiss
     * it. No shown code dismisses the dialog from either button.
     */
    interface clickCallBack {
        fun yesClick(dialog: StarryChangeNickNameInputDialog)
        fun noClick(dialog: StarryChangeNickNameInputDialog)

    }
}
