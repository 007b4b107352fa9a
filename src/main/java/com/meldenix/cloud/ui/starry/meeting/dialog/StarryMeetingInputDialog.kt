/*
 * Shows a modal dialog for numeric input, such as a password or a meeting code, built from one
 * inflated layout whose views are looked up in the init block. Kotlin runs that init before the
 * secondary constructor's body, so the secondary constructor sets the title, hint, button labels
 * and length limit on views that already exist. A single TextWatcher turns the confirm button on
 * or dims it as digits appear or vanish. In meeting-code mode the same watcher also regroups the
 * digits in threes and puts the cursor back. Button presses go to the clickCallBack held in call,
 * and TimeCount can lock the confirm button during a countdown.
 */
package com.meldenix.cloud.ui.starry.meeting.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.utils.Tools

/**
 * Back press and outside touch do not close it, because init calls setCancelable(false); the close
 * icon calls dismiss directly.
 */
class StarryMeetingInputDialog(context: Context) : AlertDialog(context), View.OnClickListener {
    /**
     * Selection start and end as captured in beforeTextChanged; equal values mean a plain cursor,
     * different values mean a selected range was replaced.
     */
    private var mStartPosition = 0
    private var mEndPosition = 0
    /**
     * Text as it was before the edit, compared by length with mTextAfter to tell insertion,
     * deletion and same-length replacement apart.
     */
    private var mTextBefore: String? = null
    /**
     * Guard against re-entry: format calls setText, which fires the watcher again. While this is
     * true, beforeTextChanged keeps the earlier snapshot, and afterTextChanged clears the flag and
     * returns instead of formatting again.
     */
    private var shouldStopChange = false
    private var mTextAfter: String? = null
    private var TextView_title: TextView? = null
    private var TextView_content: TextView? = null
    var editText: EditText? = null
    private var delButton: ImageView? = null
    var yesButton: TextView? = null
    private var noButton: TextView? = null
    private var starry_pwd_show: ImageView? = null
    private var btnCloseIv: ImageView? = null
    private var meet_red_point: ImageView? = null
    private var starry_meet_del_iv: ImageView? = null
    /**
     * Receives both yesClick and noClick from the buttons wired in init.
     */
    var call: clickCallBack? = null
    var callNo: clickCallBack? = null
    /**
     * Holds one of the DLG_TYPE_ constants. It is assigned in the secondary constructor body,
     * after init has already read it.
     */
    private var inputType = 0
    /**
     * Character limit with separator spaces counted; checkInputLen and the LengthFilter both use
     * it.
     */
    private var max_input_len = DLG_MAX_INPUT_CODE
    private var mBeforeChangeLength = 0
    /**
     * Group separator for format, which also passes it to toRegex to strip old separators, so any
     * regex metacharacter here would change what gets stripped.
     */
    var space = " "
    /**
     * Length of the text format last wrote, spaces included; used to move the cursor to the end.
     */
    private var textOnViewLength = 0

    /**
     * Applies the eye state that the toggle in init saves: true shows the digits, false masks
     * them.
     */
    fun setPwdShowHide() {
        val pwd_show_hide = StarryPreferences.getInstance().lastPwdEye
        if (pwd_show_hide) {
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    fun showCloseButton(flag: Boolean) {
        if (flag) {
            btnCloseIv?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the red
            // point.
            btnCloseIv?.visibility = View.INVISIBLE
        }
    }

    fun showRedPoint(flag: Boolean) {
        if (flag) {
            meet_red_point?.visibility = View.VISIBLE
        } else {
            meet_red_point?.visibility = View.GONE
        }
    }

    /**
     * True only on an exact match, counting spaces: with the limit 11, "123 456 789" (nine digits,
     * eleven characters) passes.
     */
    fun checkInputLen(): Boolean {
        val len = editText?.text?.length ?: 0
        return len == max_input_len
    }

    /**
     * Changes only the value checkInputLen compares against; the LengthFilter already installed by
     * the secondary constructor keeps its earlier limit.
     */
    fun setInputTextLength(len: Int) {
        max_input_len = len
    }

    /**
     * |对话框的回调接口|
     */
    interface clickCallBack {
        fun yesClick(dialog: StarryMeetingInputDialog)
        fun noClick(dialog: StarryMeetingInputDialog)
    }

    /**
     * |对话框的EditText类型只能为InputType.TYPE_CLASS_NUMBER; 数字类型|
     * @param context 上下文
     * @param inputType 输入框类型 default
     * @param title 对话框标题
     * @param content 对话框内容
     * @param hint 输入提示
     * @param OKTitle 确认按钮
     * @param cancelTitle 取消按钮
     * @param yesCallBack  回调接口 callBack
     */
    constructor(context: Context, inputType: Int = DLG_TYPE_DEFALT, title: String,
                content: String = "", hint: String = "", OKTitle: String = "", cancelTitle: String = "",
                yesCallBack: clickCallBack) : this(context) {
        // Runs after init, so every view reference used here has already been looked up.
        editText?.hint = hint
        call = yesCallBack
        TextView_title?.text = title
        TextView_content?.text = content
        this.inputType = inputType
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        if (window != null) {
            window!!.setSoftInputMode(5)
        }
        // An empty content string removes the message line entirely instead of leaving a blank
        // gap.
        if (content == "") {
            TextView_content?.visibility = View.GONE
        } else {
            TextView_content?.visibility = View.VISIBLE
        }
        // Empty labels leave the button text that the layout provides.
        if (OKTitle != "") {
            yesButton?.text = OKTitle
        }
        if (cancelTitle != "") {
            noButton?.text = cancelTitle
        }
        // Password mode shows the eye toggle and caps input at 6; meeting-code mode hides it and
        // caps at 11; the default type keeps the initial 11.
        if (this.inputType == DLG_TYPE_PASSWORD) { // 密码模式能看到
            starry_pwd_show?.visibility = View.VISIBLE
            max_input_len = DLG_MAX_INPUT_PWD
        } else if (this.inputType == DLG_TYPE_MEETING_CODE) { // 输入代码方式
            starry_pwd_show?.visibility = View.GONE
            max_input_len = DLG_MAX_INPUT_CODE
        }
        // Installed last so it uses the limit chosen above; it counts the spaces that format
        // inserts as characters.
        editText?.filters = arrayOf<InputFilter>(LengthFilter(max_input_len))
    }

    override fun onClick(v: View?) {
        if (call != null) call!!.yesClick(this)
        if (call != null) call!!.noClick(this)
    }

    private var timeCount: TimeCount? = null

    /**
     * @param times
     * @Title: timeCountBegin
     * @Description: |启动计时; 供外部调用|
     */
    fun timeCountBegin(times: Int = 60) {
        // Counts down from times seconds in one-second ticks; yesButton must have been found in
        // the layout or this throws.
        timeCount = TimeCount(yesButton!!, times * 1000L, 1000)
        timeCount!!.start()
    }

    /**
     * Disables the given button and relabels it with the seconds left while counting, then
     * restores the label the button had when the timer was built.
     */
    class TimeCount(val yesButton: TextView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        val btnTitle: CharSequence
        override fun onFinish() {
            yesButton.text = btnTitle
            yesButton.isClickable = true
            yesButton.isSelected = true
        }

        override fun onTick(millisUntilFinished: Long) {
            yesButton.isClickable = false
            // Whole seconds, rounded down: 42900 ms left shows "42 s".
            val strFormat = (millisUntilFinished / 1000).toString() + " s"
            yesButton.text = strFormat
            yesButton.isSelected = false
        }

        init {
            // Captured once at construction, before any tick overwrites the button text.
            btnTitle = yesButton.text
        }
    }

    /**
     * Trims the text, strips spaces and rebuilds it with a space before every third digit, so
     * "12345678" becomes "123 456 78". Writing it back with setText re-enters the watcher, which
     * is why callers set shouldStopChange first.
     */
    private fun format(editable: Editable?) {
        val currentContent = editable.toString().trim { it <= ' ' }
        val digitsContent = currentContent.replace(space.toRegex(), "")
        var i = 0
        val originNumber = StringBuilder()
        val len = digitsContent.length
        while (i < len) {
            // Index 0 is excluded so the result never starts with a space.
            if (i % 3 == 0 && i != 0) {
                originNumber.append(space)
                originNumber.append(digitsContent[i])
            } else {
                originNumber.append(digitsContent[i])
            }
            i++
        }
        textOnViewLength = originNumber.length
        val text = originNumber.toString()
        editText?.setText(text)
    }

    companion object {
        /**
         * Alpha for the confirm button while the field has no digits.
         */
        const val DIMMED_OPACITY = 0.2f
        const val DLG_TYPE_DEFALT = 0
        const val DLG_TYPE_PASSWORD = 1
        const val DLG_TYPE_MEETING_CODE = 2
        const val DLG_MAX_INPUT_PWD = 6
        const val DLG_MAX_INPUT_CODE = 11
    }

    init {
        // Inflated without a parent and handed to setView; every later findViewById searches this
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.starry_common_input_dialog, null)
        setView(view)
        setCancelable(false)
        TextView_title = view.findViewById(R.id.title)
        TextView_content = view.findViewById(R.id.message)
        editText = view.findViewById(R.id.starry_meet_edit_et)
        // delButton and starry_meet_del_iv come from the same id, so the watcher's visibility
        // changes act on the button that clears the text.
        delButton = view.findViewById(R.id.starry_meet_del_iv)
        yesButton = view.findViewById(R.id.positive_button)
        noButton = view.findViewById(R.id.negative_button)
        starry_pwd_show = view.findViewById(R.id.starry_pwd_show)
        btnCloseIv = view.findViewById(R.id.btnCloseIv)
        meet_red_point = view.findViewById(R.id.meet_red_point)
        starry_meet_del_iv = view.findViewById(R.id.starry_meet_del_iv)
        yesButton?.setOnClickListener { if (call != null) call!!.yesClick(this) }
        noButton?.setOnClickListener { if (call != null) call!!.noClick(this) }
        btnCloseIv?.setOnClickListener { dismiss() }
        yesButton?.setOnClickListener(null)
        // The confirm button starts dimmed; the watcher restores full opacity once a digit
        // appears.
        yesButton?.setAlpha(DIMMED_OPACITY)
        editText?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null

            // Snapshots the text, selection and length for afterTextChanged. The nested call
            // caused by format is skipped, so the comparison always uses the user's own edit.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!shouldStopChange) {
                    mTextBefore = p0.toString()
                    mStartPosition = editText!!.selectionStart
                    mEndPosition = editText!!.selectionEnd
                    mBeforeChangeLength = p0.toString().length
                }
            }

            // Keeps the new sequence; afterTextChanged strips its spaces to decide whether any
            // digit remains.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                temp = p0
            }

            override fun afterTextChanged(p0: Editable?) {
                val content = temp.toString().replace(" ", "")
                // With at least one digit, the clear icon shows and confirm gets full opacity and
                // a listener; otherwise both revert, so a field holding only spaces cannot be
                // confirmed.
                if (!TextUtils.isEmpty(content)) {
                    Tools.getTextLength(content)
                    starry_meet_del_iv?.visibility = View.VISIBLE
                    yesButton?.setAlpha(1.0f)
                    yesButton?.setOnClickListener { if (call != null) call!!.yesClick(this@StarryMeetingInputDialog) }
                } else {
                    starry_meet_del_iv?.visibility = View.GONE
                    yesButton?.setOnClickListener(null)
                    yesButton?.setAlpha(DIMMED_OPACITY)
                }
                // An empty field needs no regrouping.
                if (p0.toString() == "") return
                if (inputType == DLG_TYPE_MEETING_CODE) {
                    // Second pass, caused by format's own setText: reset the flag and stop.
                    if (shouldStopChange) {
                        shouldStopChange = false
                        return
                    }
                    shouldStopChange = true
                    //用户输入后，编辑框中的内容
                    mTextAfter = p0.toString()
                    // A selected range was replaced: regroup and put the cursor at the end.
                    if (mStartPosition != mEndPosition) {
                        format(p0)
                        editText?.setSelection(textOnViewLength) //保持焦点在末尾
                    } else if (mTextBefore!!.length < mTextAfter!!.length) { // 增加
                        format(p0)
                        if ((mStartPosition + 1) % 4 == 0) { //光标定位到空格位置的下一个（编辑框中会自动增加空格所占有的光标）
                            if (mStartPosition != 0) {
                                editText?.setSelection(mStartPosition + 2)
                            }
                        } else {
                            editText?.setSelection(mStartPosition + 1)
                        }
                    } else if (mTextBefore!!.length > mTextAfter!!.length) { //减少
                        // 删除空格时连同其前面的数字一起删除
                        if (mStartPosition % 4 == 0 && mStartPosition != 0 && p0 != null) {
                            // Backspace right after a separator (cursor at 4, 8 and so on) has
                            // removed the space, so the digit before it is overwritten with a
                            // space that format then strips. "123 4" with the cursor at 4 ends as
                            // "124".
                            p0.replace(mStartPosition - 2, mStartPosition - 1, " ")
                        }
                        format(p0)
                        // Cursor was just after the first digit of a group (5, 9 and so on). For
                        // example, "123 45" with the cursor at 5: backspace gives "123 5" and the
                        // cursor moves to 3, before the space.
                        if (mStartPosition != 1 && (mStartPosition - 1) % 4 == 0) {
                            editText?.setSelection(mStartPosition - 2)
                        } else {
                            if (mStartPosition != 0) {
                                editText?.setSelection(mStartPosition - 1)
                            }
                        }
                    } else if (mTextBefore!!.length == mTextAfter!!.length) { //粘贴
                        format(p0)
                        editText?.setSelection(mStartPosition) //保持光标移到操作字符位置
                    }
                }

            }
        })
        // Clearing fires the watcher, which hides this button and dims confirm.
        delButton?.setOnClickListener { editText?.setText("") }
        // The eye toggle's selected state starts from the saved preference.
        val pwdShow = StarryPreferences.getInstance().lastPwdEye
        starry_pwd_show?.setSelected(pwdShow)
        // inputType still holds its initial value here, since the secondary constructor assigns it
        // after init.
        if (inputType == DLG_TYPE_PASSWORD) {
             if (pwdShow) {
                 editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
             } else {
                 editText?.transformationMethod = PasswordTransformationMethod.getInstance()
             }
        } else {
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // 密码输入方式有隐藏功能
        starry_pwd_show?.setOnClickListener { v ->
            val isSelected = !v.isSelected()
            // Flips the toggle, applies the matching transformation, saves the state for
            // setPwdShowHide and later dialogs, then puts the cursor at the end of the text.
            starry_pwd_show?.setSelected(isSelected)
            if (isSelected) {
                editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            StarryPreferences.getInstance().setLastPwdEye(isSelected)
            editText?.setSelection(editText?.text?.length ?: 0)
        }
        // 支持数字
        editText?.setKeyListener(DigitsKeyListener.getInstance("0123456789"))
    }
}
