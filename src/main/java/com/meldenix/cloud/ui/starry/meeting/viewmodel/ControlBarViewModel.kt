package com.meldenix.cloud.ui.starry.meeting.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.fragment.MeetingChartFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.MeetingContactAddToFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.MeetingContactDetailFragment
import com.meldenix.cloud.ui.starry.meeting.fragment.MemberListFragment
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel

private const val USER_IDLE_DELAY = 5000L

/**
 * State of the meeting's control bars, shared by the meeting screen and its fragments: the open
 * float fragments and whether the user has been idle long enough to hide the bars.
 */
class ControlBarViewModel : ViewModel() {

    var memberListFragment: MemberListFragment? = null
    var chartFragment: MeetingChartFragment? = null
    var detailFragment: MeetingContactDetailFragment? = null
    var addToFragment: MeetingContactAddToFragment? = null
    var detailFragmentMember: Member? = null
    var detailFragmentAddressBookModel: StarryAddressBookModel? = null

    private val checkedCompanyMap = LinkedHashMap<String, Any>()

    val userIdle = MutableLiveData(false)

    private val handler = Handler(Looper.getMainLooper())
    private val idleRunnable = Runnable { userIdle.value = true }

    fun getCheckedCompanyMap(): LinkedHashMap<String, Any> = checkedCompanyMap

    /**
     * Any touch: the bars show again and hide after USER_IDLE_DELAY without another touch.
     */
    fun onUserOperation() {
        handler.removeCallbacks(idleRunnable)
        if (userIdle.value != false) userIdle.value = false
        handler.postDelayed(idleRunnable, USER_IDLE_DELAY)
    }

    override fun onCleared() {
        handler.removeCallbacks(idleRunnable)
    }
}
