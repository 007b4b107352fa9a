/*
 * Loads a meeting's call record detail, flags the current account's member entry and posts that
 * list to observers; it also deletes a record and reports 1 or -1 through a shared flow.
 */
package com.meldenix.cloud.ui.starry.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.model.RecentlyModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailMemberModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailModel
import com.meldenix.czurutils.log.logE
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date

/**
 * 会议详情 ViewModel
 */
class MeetingDetailViewModel: ViewModel() {
    var memberList = MutableLiveData<List<StarryCallRecordDetailMemberModel>>()
    var detailModel = StarryCallRecordDetailModel(createTime = Date())

    /**
     * 获取通话详情
     */
    fun getCallRecordDetail(meetingID: String, obj: (() -> Unit)?=null) {
        launch {
            // Assigned before the list is posted, so the optional callback reads the same record.
            detailModel = RecentlyModel.getCallRecordDetail(meetingID)
            memberList.postValue(findMyselfInMemberList(detailModel))
            obj?.invoke()
        }
    }

    /**
     * 找出自己的信息
     */
    fun findMyselfInMemberList(detailModel: StarryCallRecordDetailModel): List<StarryCallRecordDetailMemberModel> {
        val details = detailModel.details
        // Only the first entry matching the stored account number is flagged, in place on the
        // model's own list; with no match or no entries the list comes back unchanged.
        details.forEachIndexed { index, element ->
            if (StarryPreferences.getInstance().accountNo == element.accountNo){
                details[index].isMyself = true
                return details
            }
        }
        return details
    }

    /**
     * With no replay or buffer, results emitted while nothing collects are dropped.
     */
    var isDelete = MutableSharedFlow<Int>()

    /**
     * 删除会议记录
     */
    fun deleteCallRecords(meetingID: String){
        launch {
            // A failed request is only logged and emits nothing.
            try {
                val result = RecentlyModel.deleteCallRecords(meetingID)
                if (result.toInt() >0){
                    isDelete.emit(1)
                }else
                    isDelete.emit(-1)
            }catch (e: Exception){ logE("deleteCallRecords:meetingID=$meetingID error,e=$e") }
        }
    }
}
