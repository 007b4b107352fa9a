/*
 * Shows a floating chat panel for a meeting, with a message list fed by the shared chat view model
 * and an input box whose send button is enabled only while the trimmed text is non-empty. Sending
 * first passes a network check in the meeting view model, then hands the text to that view model
 * and clears the box. While the fragment is started, the activity window resizes for the soft
 * keyboard, and it goes back to no adjustment on stop. A keyboard listener registered in initView
 * and removed in onDetach scrolls the list to the newest message whenever the keyboard opens.
 * Attaching and detaching set the chat view model's float-shown flag on and off.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.adapter.ChatAdapter
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.InputHandleUtil
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ChatViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logI

class MeetingChartFragment : FloatFragment() {

    // ViewModels are shared with the hosting activity
    private val meetingVM: MeetingViewModel by viewModels({ requireActivity() })
    private val chatVM: ChatViewModel by viewModels({ requireActivity() })
    private val controlBarVM: ControlBarViewModel by viewModels({ requireActivity() })

    /**
     * One adapter lives as long as the fragment object, and initData replaces its whole dataList
     * on each emitted message list.
     */
    private val adapter = ChatAdapter()

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE shrinks the window when the keyboard shows so the input box stays visible.
        // onStop restores ADJUST_NOTHING, so resizing applies only while this panel is started.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun initView() {
        super.initView()
        // The button starts disabled because the input begins empty, and the TextWatcher below
        // turns it on.
        Tools.setViewButtonEnable(requireView().findViewById<TextView>(R.id.btn_send_tv), false)
        requireView().findViewById<ImageView>(R.id.btnCloseIv).setOnClickListener {
            logI("MeetingChartFragment.btnCloseIv-关闭")
            dismiss()
            // Drops the control bar view model's reference to this panel after dismissing it.
            controlBarVM.chartFragment = null
        }
        requireView().findViewById<TextView>(R.id.btn_send_tv)?.setOnClickListener {
            // When clickNoNetwork returns true, nothing is sent and the typed text stays in the
            // box.
            if (meetingVM.clickNoNetwork()) return@setOnClickListener
            val msg = requireView().findViewById<EditText>(R.id.chatInputEt).text.toString()
            meetingVM.sendMsg(msg)
            // Clearing the text fires onTextChanged with empty text, which disables the send
            // button again.
            requireView().findViewById<EditText>(R.id.chatInputEt).setText("")
            logI("MeetingChartFragment.btn_send_tv.text=$msg")
        }
        requireView().findViewById<RecyclerView>(R.id.chatRv).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.chatRv).adapter = adapter
        setSoftInputVisibleListener()
        // Focuses the input and asks the input method to show the keyboard as soon as the panel is
        // set up.
        requireView().findViewById<EditText>(R.id.chatInputEt)?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
        }
        requireView().findViewById<EditText>(R.id.chatInputEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty, so "  " trims to "" and the button stays
                // disabled.
                if (s.toString().trim().isNotEmpty()) {
                    Tools.setViewButtonEnable(requireView().findViewById<TextView>(R.id.btn_send_tv), true)
                } else {
                    Tools.setViewButtonEnable(requireView().findViewById<TextView>(R.id.btn_send_tv), false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
        // In landscape only, the chat root is also handed to InputHandleUtil.handleInputView.
        // Portrait relies on the window resize alone.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val util = InputHandleUtil()
            util.handleInputView(requireView().findViewById<FrameLayout>(R.id.chat_main_cl))
        }
    }

    private fun setSoftInputVisibleListener() {
            // A positive height means the keyboard is showing. A height of zero, meaning it
            // closed, does nothing.
            KeyboardUtils.registerSoftInputChangedListener(activity!!.window) { height ->
                if (height > 0) {
                    rvScrollToBottom()
                }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logI("MeetingChartFragment.onConfigurationChanged.newConfig=$newConfig")
    }

    override fun getLayoutId(): Int = R.layout.starry_fragment_chat_float

    override fun initData() {
        super.initData()
        // Observed with the fragment as lifecycle owner. Each emission swaps the full list and
        // jumps to its end.
        chatVM.getChatMsg().observe(this) { msgList ->
            adapter.dataList = msgList
            rvScrollToBottom()
        }
    }

    fun rvScrollToBottom() {
        // With an empty list nothing scrolls, which also avoids calling scrollToPosition(-1).
        if (adapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.chatRv).scrollToPosition(adapter.itemCount - 1)
            // Posted so the extra scrollBy runs after the layout that scrollToPosition triggers.
            // scrollToPosition only brings the last item into view, and scrollBy pushes further,
            // with RecyclerView stopping at the end of the content.
            requireView().findViewById<RecyclerView>(R.id.chatRv).post {
                requireView().findViewById<RecyclerView>(R.id.chatRv).scrollBy(0, 11000)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach and onDetach bracket the flag, so it is true only while the fragment is
        // attached.
        chatVM.setChatFloatShow(true)
    }

    override fun onDetach() {
        super.onDetach()
        chatVM.setChatFloatShow(false)
        // Removes the listener that setSoftInputVisibleListener registered on this same window.
        KeyboardUtils.unregisterSoftInputChangedListener(activity!!.window)
    }

    override fun handleBackPressed(): Boolean {
        logI("MeetingChartFragment.handleBackPressed-关闭")
        // Returning true marks the back press as consumed.
        dismiss()
        return true
    }

    private fun isSoftShowing(): Boolean {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenHeight = activity!!.window.decorView.height
            val rect = Rect()
            activity!!.window.decorView.getWindowVisibleDisplayFrame(rect)
            return screenHeight * 2 / 3 > rect.bottom
        } else {
            val screenHeight = activity!!.window.decorView.height
            val rect = Rect()
            activity!!.window.decorView.getWindowVisibleDisplayFrame(rect)
            return screenHeight * 2 / 3 > rect.bottom
        }
    }

}
