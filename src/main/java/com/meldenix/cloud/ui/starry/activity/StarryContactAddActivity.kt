/*
 * Screen for adding a contact from a name and a mobile number. Each field has a TextWatcher that
 * trims over-long input and then calls judgeButtonStatus, so the add button is enabled only while
 * both fields hold text. Tapping the button runs addAddressBook, which checks the input in a fixed
 * order and looks for duplicates in the contact list of the shared StarryViewModel. It then calls
 * StarryContactViewModel.addAddressBook inside launch. On success it posts a STARRY_CONTACT_ADDTO
 * event and closes the screen.
 */
package com.meldenix.cloud.ui.starry.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import org.greenrobot.eventbus.EventBus

class StarryContactAddActivity : StarryNewBaseActivity() {
    private val viewModel by lazy { StarryContactViewModel() }
    private val starryViewModel by lazy {
        // Scoped to StarryActivity.mainActivity when that is set, so the duplicate check reads
        // that activity's contact list; otherwise it falls back to a view model owned by this
        // screen, and the check sees whatever list that one holds.
        ViewModelProvider(StarryActivity.mainActivity ?: this)[StarryViewModel::class.java]
    }

    override fun initViews() {
        super.initViews()
        findViewById<MediumBoldTextView>(R.id.user_title)?.text =
            getString(R.string.starry_title_add_contact)
        findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            ActivityUtils.finishActivity(this@StarryContactAddActivity)
        }
        findViewById<TextView>(R.id.contact_add_btn)?.singleClick {
            addAddressBook()
        }
        findViewById<EditText>(R.id.contact_mobile_title)?.addTextChangedListener(object :
            TextWatcher {
            // Holds the latest text from onTextChanged so that afterTextChanged can measure it.
            private var temp: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                temp = s
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(view: Editable) {
                selectionStart = findViewById<EditText>(R.id.contact_mobile_title)?.selectionStart ?: 0
                selectionEnd = findViewById<EditText>(R.id.contact_mobile_title)?.selectionEnd ?: 0
                if (!TextUtils.isEmpty(temp)) {
                    // Removes only the one character before the cursor: typing a 12th digit at the
                    // end leaves the cursor at 12, and delete(11, 12) drops that digit.
                    if (temp.toString().length > 11) {
                        view.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        // Setting the text fires this watcher again; that nested pass sees the
                        // shortened text and skips the deletion.
                        findViewById<EditText>(R.id.contact_mobile_title)?.text = view
                        findViewById<EditText>(R.id.contact_mobile_title)?.setSelection(
                            tempSelection
                        )
                    }
                }
                // Runs after every edit, trimmed or not, so the button state follows the current
                // field contents.
                judgeButtonStatus()
            }
        })
        findViewById<EditText>(R.id.contact_mobile_title)?.addNoSpaceFilter()
        findViewById<EditText>(R.id.contact_user_name)?.addTextChangedListener(object :
            TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                temp = s
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(view: Editable) {
                selectionStart = findViewById<EditText>(R.id.contact_user_name)?.selectionStart ?: 0
                selectionEnd = findViewById<EditText>(R.id.contact_user_name)?.selectionEnd ?: 0
                if (!TextUtils.isEmpty(temp)) {
                    // The 14 limit is measured with Tools.getTextLength rather than String.length,
                    // the same measure addAddressBook uses when it checks the name.
                    if (Tools.getTextLength(temp.toString()) > 14) {
                        view.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        findViewById<EditText>(R.id.contact_user_name)?.text = view
                        findViewById<EditText>(R.id.contact_user_name)?.setSelection(
                            tempSelection
                        )
                    }
                }
                judgeButtonStatus()
            }
        })
        findViewById<EditText>(R.id.contact_user_name)?.addNoSpaceFilter()
        // Focuses the name field on open; together with SOFT_INPUT_STATE_ALWAYS_VISIBLE below, the
        // keyboard appears ready for the name.
        findViewById<EditText>(R.id.contact_user_name)?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Sets the initial button state, which is disabled while both fields are empty.
        judgeButtonStatus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    /**
     * Checks only that neither field is empty, using the raw text; addAddressBook repeats its
     * checks on trimmed values, so text that is all blanks can enable the button but is still
     * rejected on submit.
     */
    private fun judgeButtonStatus() {

        var nameStr: CharSequence =
            (findViewById<EditText>(R.id.contact_user_name)?.text ?: "")
        val phoneStr: CharSequence =
            (findViewById<EditText>(R.id.contact_mobile_title)?.text ?: "")
        if (nameStr.isEmpty() || phoneStr.isEmpty()) {
            Tools.setViewButtonEnable(findViewById(R.id.contact_add_btn), false)
        } else {
            Tools.setViewButtonEnable(findViewById(R.id.contact_add_btn), true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 添加通讯录
     */
    private fun addAddressBook() {
        val nameValue = (findViewById<EditText>(R.id.contact_user_name)?.text?.toString() ?: "").trim()
        val mobile = (findViewById<EditText>(R.id.contact_mobile_title)?.text?.toString() ?: "")
            .trim()
        // Each check below shows its own toast and returns at the first failure. For example,
        // "012345" passes the length check (6 digits) and the self and duplicate checks, then
        // fails the leading-zero check.
        if ("" == nameValue || "" == mobile) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_msg))
            return
        }
        if (Tools.getTextLength(nameValue) > 14) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_name_long))
            return
        }
        if (Tools.containsEmoji(nameValue)) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_judge))
            return
        }
        // Accepts 6 to 11 characters inclusive; the mobile watcher already stops input beyond 11.
        if (mobile.length < 6 || mobile.length > 11) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_msg_len))
            return
        }
        // Rejects adding the signed-in account's own number.
        if (mobile == StarryPreferences.getInstance().getAccountNo()) {
            ToastUtils.showLong(R.string.starry_contact_add_self_msg)
            return
        }

        if (checkRepeatAddressBook(mobile)) {
            ToastUtils.showLong(R.string.starry_contact_add_repeat_msg)
            return
        }
        if (mobile.startsWith("0")) {
            ToastUtils.showLong(R.string.starry_contact_add_zero_msg)
            return
        }
        // With no network connection, the method returns without any toast.
        if (!NetworkUtils.isConnected()) {
            return
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is hidden before the request
        // starts.
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.contact_user_name)?.windowToken, 2)
        launch {
            // Passes an empty first argument and the trimmed mobile and name; a false result shows
            // the failure toast and the screen stays open.
            var result = viewModel.addAddressBook("", mobile,nameValue)
            if (result) {
                // The event lets other screens react to the new contact before this one closes.
                // Finishing by class closes every open instance of this activity.
                EventBus.getDefault()
                    .post(StarryCommonEvent(EventType.STARRY_CONTACT_ADDTO, ""))
                //添加成功后发送通知并关闭页面
                ActivityUtils.finishActivity(StarryContactAddActivity::class.java)
            } else {
                ToastUtils.showLong(getString(R.string.starry_add_contact_fail))
            }
        }

    }

    /**
     * Counts the contacts whose meetingNo equals the given number. A null list counts as 0, so no
     * duplicate is reported.
     */
    private fun checkRepeatAddressBook(userMobile: String): Boolean {
        var count = starryViewModel.currentContactsList.value?.count {
            it.meetingNo == userMobile
        } ?: 0
        return count > 0
    }

    override fun getLayout(): Int {
        return R.layout.starry_activity_contact_add
    }
}
