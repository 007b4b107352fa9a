/*
 * A modal AlertDialog asks for a numeric meeting password of up to six characters. It has a clear
 * icon, a show/hide eye toggle and a confirm button that only reacts once the input holds
 * non-space text. The primary constructor inflates the layout, wires the listeners and restores
 * the eye state from StarryPreferences. The secondary constructor runs after it to set title,
 * message, hint and button labels and to install the length filter. Button clicks go to the
 * clickCallBack held in `call`, and an optional countdown can relabel the confirm button every
 * second.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.content.Context
import android.os.CountDownTimer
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
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.utils.Tools

class StarryMeetJoinPwdDialog: AlertDialog, View.OnClickListener {

    companion object {
        const val DIMMED_OPACITY = 0.20f
        const val DLG_TYPE_PASSWORD = 1
        const val DLG_MAX_INPUT_PWD = 6
    }

    /**
     * The text watcher trims input against this limit, and the secondary constructor sets it again
     * before building the LengthFilter.
     */
    private var max_input_len = DLG_MAX_INPUT_PWD //最大输入长度
    private var TextView_title: TextView? = null
    private var TextView_content: TextView? = null
    var editText: EditText? = null
    private var delButton: ImageView? = null
    var yesButton: TextView? = null
    private var noButton: TextView? = null
    /**
     * Nothing in this class reassigns it, so the constructor's check always takes the password
     * branch, where the stored eye preference decides masking.
     */
    private var inputType =
        DLG_TYPE_PASSWORD//输入框类型 -> 控制是否隐藏密码

    private var starry_pwd_show:ImageView?=null
    private var meet_red_point:ImageView?=null

    private var starry_meet_del_iv:ImageView?=null

    /**
     * Set by the secondary constructor; while null, button clicks do nothing.
     */
    var call: clickCallBack? = null

    constructor(context: Context) : super(context) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.starry_meet_join_pwd_popup, null)
        setView(inflate)
        setCancelable(false)
        TextView_title = inflate.findViewById<View>(R.id.title) as TextView?
        TextView_content = inflate.findViewById<View>(R.id.message) as TextView?
        editText = inflate.findViewById<EditText>(R.id.starry_meet_edit_et)
        delButton = inflate.findViewById(R.id.starry_meet_del_iv)
        yesButton = inflate.findViewById<TextView>(R.id.positive_button)
        noButton = inflate.findViewById<TextView>(R.id.negative_button)
        starry_pwd_show = inflate.findViewById(R.id.starry_pwd_show)
        meet_red_point = inflate.findViewById(R.id.meet_red_point)
        starry_meet_del_iv = inflate.findViewById(R.id.starry_meet_del_iv)
        yesButton?.setOnClickListener {
            call?.yesClick(this)
        }
        noButton?.setOnClickListener {
            call?.noClick(this)
        }

        // The confirm button starts dimmed to 0.2 with no action; the text watcher gives both back
        // once the input is non-blank.
        yesButton?.setOnClickListener(null)
        yesButton?.alpha = 0.2f

        //输入为空时不可点确定
        editText?.addTextChangedListener(object :TextWatcher{
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = editText?.selectionStart ?: 0
                selectionEnd = editText?.selectionEnd ?: 0
                // temp is the text captured in onTextChanged, with spaces removed before the
                // check, so input of only spaces counts as empty and keeps confirm disabled.
                if (!TextUtils.isEmpty(temp.toString().replace(" ",""))) {
                    //如果之前是空  需要判断输入内容的长度
                    //如果已经不是空， 那么只需要判断输入内容的长度
                    if (Tools.getTextLength(
                            temp.toString().replace(" ","")
                        ) > max_input_len
                    ) {
                        //截取判断中（超过max_input_len）的字符 -- 最后一个
                        s?.delete(selectionStart - 1, selectionEnd)

                        // When the measured length exceeds max_input_len, the character just
                        // before the cursor is removed; with the cursor at 7 and no selection,
                        // range 6..7 is deleted and the cursor returns to 6.
                        val tempSelection = selectionStart - 1
                        // The text is written back and the cursor put where the character was
                        // removed, so it stays where the user was typing.
                        editText?.setText(s)
                        //恢复光标位置
                        editText?.setSelection(tempSelection)
                    }
                    // The listener is attached again on every non-empty change, so confirm stays
                    // live as long as text remains.
                    starry_meet_del_iv?.visibility = View.VISIBLE
                    yesButton?.alpha = 1.0f
                    yesButton?.setOnClickListener {
                        call?.yesClick(this@StarryMeetJoinPwdDialog)
                    }
                } else {
                    // Empty or blank input hides the clear icon and detaches and dims confirm,
                    // undoing the branch above.
                    starry_meet_del_iv?.visibility = View.GONE
                    yesButton?.setOnClickListener(null)
                    yesButton?.alpha = 0.2f
                }
            }
        })
        // Clearing fires the watcher, which runs the empty branch and disables confirm.
        delButton?.setOnClickListener {
            editText?.setText("")
        }
        // A true stored value means the last user chose to see the password in plain text.
        val bool = StarryPreferences.getInstance().lastPwdEye
        starry_pwd_show?.isSelected = bool
        if (inputType == DLG_TYPE_PASSWORD) {
            if (bool) {
                editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        } else {
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // The toggle flips, applies the matching transformation, saves the choice for the next
        // dialog and then puts the cursor at the end of the text.
        starry_pwd_show?.setOnClickListener { view ->
            val newSelected = !view.isSelected
            starry_pwd_show?.isSelected = newSelected
            if (newSelected) {
                editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            StarryPreferences.getInstance().lastPwdEye = newSelected
            editText?.let {
                it.setSelection(it.text?.length?:0)
            }
        }
        // Only the ten digits can be typed, whatever keyboard is shown.
        editText?.keyListener = DigitsKeyListener.getInstance("0123456789")

    }

    /**
     * Empty OKTitle or cancelTitle keeps the layout's own labels, and an empty content hides the
     * message view.
     */
    constructor(
        context: Context,
        title: String,
        content: String = "",
        hint: String = "",
        OKTitle: String = "",
        cancelTitle: String = "",
        yesCallBack: clickCallBack
    )
            : this(context) {
        call = yesCallBack
        TextView_title?.text = title
        TextView_content?.text = content
        editText?.hint = hint

        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        // Focus is requested and the window asks for the soft keyboard to stay visible, so typing
        // can begin as soon as the dialog shows.
        editText?.requestFocus()
        val window = window
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        if ("" == content) {
            TextView_content?.visibility = View.GONE
        } else {
            TextView_content?.visibility = View.VISIBLE
        }
        if ("" != OKTitle) {
            yesButton?.text = OKTitle
        }
        if ("" != cancelTitle) {
            noButton?.text = cancelTitle
        }
        starry_pwd_show?.visibility = View.VISIBLE
        max_input_len = DLG_MAX_INPUT_PWD
        // The filter stops input at six characters before the watcher sees it, so the watcher's
        // trimming acts as a second limit.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_input_len))
    }

    /**
     * Any view using this listener triggers yesClick and then noClick, in that order.
     */
    override fun onClick(v: View?) {
        call?.yesClick(this)
        call?.noClick(this)
    }

    private var timeCount: TimeCount? = null

    /**
     * times is in seconds: the default 60 gives 60000 ms with one tick per second; yesButton must
     * exist in the layout or this throws.
     */
    fun timeCountBegin(times: Int = 60) {
        timeCount = TimeCount(yesButton!!, times * 1000L, 1000)
        timeCount!!.start()
    }

    class TimeCount(
        val yesButton: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * The label is captured when the timer is built, so onFinish restores the text shown when
         * timeCountBegin was called.
         */
        val btnTitle: CharSequence = yesButton.text

        override fun onFinish() {// 计时完毕时触发
            yesButton.text = btnTitle
            yesButton.isClickable = true
            yesButton.isSelected = true
        }

        override fun onTick(millisUntilFinished: Long) {// 计时过程显示
            yesButton.isClickable = false
            // Integer division floors the remaining time: 59999 ms shows "59 s".
            yesButton.text = "${(millisUntilFinished / 1000)} s"
            yesButton.isSelected = false
        }
    }


    /**
     * yesClick fires from the confirm button once input is non-blank, and noClick fires from the
     * cancel button.
     */
    interface clickCallBack {
        fun yesClick(dialog: StarryMeetJoinPwdDialog)

        fun noClick(dialog: StarryMeetJoinPwdDialog)
    }

}
