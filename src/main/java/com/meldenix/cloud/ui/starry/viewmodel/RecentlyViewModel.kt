/*
 * Loads call records page by page, marks those whose meeting is still running using the meetings
 * held in listDoingMeeting, and publishes the accumulated list through listRecently.
 * getCallRecordsRefresh restarts at page 1 with an empty list and getCallRecordsMore requests the
 * next page, appending to what is already loaded. Each load also recomputes the shared
 * MeetingModel PC-entry fields and a sticky missed flag. getDoingMeeting only sends a meeting
 * check command and does not load records itself.
 */
package com.meldenix.cloud.ui.starry.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.RecentlyModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordModel
import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel

class RecentlyViewModel : ViewModel() {
    private val DEFAULT_PAGE_NUM = 1
    var listRecently = MutableLiveData<MutableList<StarryCallRecordModel>>()
    var listDoingMeeting = MutableLiveData<MutableList<StarryDoingMeetingModel>>()
    private var currentPageNum: Int = 1
    private val allListRecently = ArrayList<StarryCallRecordModel>()
    var mMoreCount = MutableLiveData<Int>(20)
    var reloadCounts = 0
    var otherMeeting = false
    var missedFlag = false
    var isMissedCallRecordsFlag = MutableLiveData<Boolean>(false)
    var recentlyTotal = 0

    /**
     * index 0 replaces the accumulated list and any other value appends, so refresh passes 0 and
     * load-more passes 1.
     */
    private fun getCallRecords(index: Int) {
        launch {
            try {
                val model = RecentlyModel.getCallRecords(
                    currentPageNum.toString(),
                    20.toString()
                )
                val list: List<StarryCallRecordModel> = model.callRecords
                var doingModel: StarryDoingMeetingModel? = null
                recentlyTotal = model.total
                // Holds the size of the page just received, for example 20 for a full page and
                // fewer on the last one.
                mMoreCount.value = list.size
                var flag = false
                for (recentlyModel in list) {
                    // A server status of 2 is moved to 3 first, so afterwards 2 appears only on
                    // records matched to a live meeting below.
                    if (recentlyModel.meetingStatus == 2) {
                        recentlyModel.meetingStatus = 3
                    }
                    // Records whose meeting is still running take the live meeting's state
                    listDoingMeeting.value?.forEach {
                        if (recentlyModel.meetingId == it.meetingId) {
                            doingModel = it
                            doingModel?.let {
                                recentlyModel.meetingStatus = 2
                                recentlyModel.status = it.status.toString()
                                if (it.status.toString() == "2") {
                                    recentlyModel.isPCEnter = it.isPCEnter()
                                }
                            }
                            // Only matched records can set flag, and only when their copied status
                            // is one of these six codes.
                            if (recentlyModel.status == "2" ||
                                recentlyModel.status == "0" ||
                                recentlyModel.status == "1" ||
                                recentlyModel.status == "6" ||
                                recentlyModel.status == "7" ||
                                recentlyModel.status == "8"
                            ) {
                                flag = true
                            }
                        }
                    }
                }
                if (index == 0) {
                    allListRecently.clear()
                }

                allListRecently.addAll(list)
                // Counts across every loaded page, not just this one, so PC entry found on an
                // earlier page stays set.
                val count = allListRecently.count { it.isPCEnter }
                otherMeeting = count > 0
                MeetingModel.isPCEnter = count > 0
                MeetingModel.isPCEnterMeetingCode = ""
                if (otherMeeting) {
                    // first cannot throw here because otherMeeting guarantees at least one
                    // matching record.
                    val model = allListRecently.first { it.isPCEnter }
                    model?.let {
                        MeetingModel.isPCEnterMeetingCode = it.meetingCode
                    }
                }
                // Posts the same ArrayList instance each time, so observers see later in-place
                // changes to it.
                listRecently.postValue(allListRecently)
                // The missed flag only turns on across load-more calls and is cleared only by
                // getCallRecordsRefresh.
                missedFlag = missedFlag || flag
                isMissedCallRecordsFlag.value = missedFlag
            } catch (e: Exception) {
                Log.e("RecentlyViewModel", e.toString())
                // Rolls back the page bump so the next load-more retries the same page, for
                // example a failed page 3 returns to 2, while a failed page 1 is held at 1.
                currentPageNum--
                if (currentPageNum < DEFAULT_PAGE_NUM) {
                    currentPageNum = DEFAULT_PAGE_NUM
                }
            }
        }
    }

    fun getCallRecordsMore() {
        currentPageNum++
        getCallRecords(1)
    }

    fun getCallRecordsRefresh() {
        Log.i("RecentlyViewModel", "getCallRecordsRefresh")
        currentPageNum = DEFAULT_PAGE_NUM
        allListRecently.clear()
        missedFlag = false
        getCallRecords(0)
    }

    fun getDingMeetingAndCallRecords() {
        launch {
            getDoingMeeting()
        }
    }

    private fun getDoingMeeting() {
        // Falls back to account "0" when preferences return no instance.
        MsgProcessor.commonMeetCMD(
            MeetingCMD.CHECK_MEETING.cmd,
            StarryPreferences.getInstance()?.accountNo ?: "0"
        )
    }

    fun deleteAllRecords() {
        launch {
            try {
                val result = RecentlyModel.deleteAllRecords()
                // The list is reloaded from page 1 only when the delete result is zero or greater,
                // and errors are just logged.
                if (result >= 0) {
                    getCallRecordsRefresh()
                }
            } catch (e: java.lang.Exception) {
                Log.e("RecentlyViewModel", e.toString())
            }
        }
    }
}
