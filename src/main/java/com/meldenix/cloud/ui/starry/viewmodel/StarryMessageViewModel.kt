package com.meldenix.cloud.ui.starry.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.model.MessageModel
import com.meldenix.cloud.ui.starry.model.Notice
import com.meldenix.cloud.ui.starry.network.NoNetworkException
import com.meldenix.czurutils.log.logE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StarryMessageViewModel : ViewModel() {
    private val DEFAULT_PAGE_NUM = 1
    var mNoticesList = MutableLiveData<List<Notice>>()
    var flagAllRead = MutableLiveData(false)
    val mUnreadCount = MutableLiveData(0)
    var mMoreCount = 20
    var mCurrentNotice = MutableLiveData<Notice>()
    var mRecycleMode = MutableLiveData(false)
    var isRefreshListFlag = MutableLiveData(false)
    var mMessageTotalOld = 0
    private var currentPageNum = DEFAULT_PAGE_NUM
    val allNoticeList = arrayListOf<Notice>()

    private val starryPreferences by lazy {
        StarryPreferences.getInstance()
    }
    var isCheckedMap = MutableLiveData<LinkedHashMap<String, String>>()


    fun changeRecycleMode(mode:Boolean) {
        mRecycleMode.postValue(mode)
    }

    fun getNotice(id:String) {
        launch {
            val accountNo = starryPreferences?.accountNo ?: ""
            try {
                val notice = MessageModel.getNotice(id,accountNo)
                mCurrentNotice.postValue(notice)
            }catch (e: Exception) {
                logE("StarryMessageViewModel.getNotice.onFailure.e=$e")
            }
        }
    }

    fun updateNoticesStatusAllRead() {
        viewModelScope.launch {
            val flag = updateNoticesStatus("0", 1)
            //保证先标记全部已读再刷新列表
            delay(300)
            if (flag) {
                getNoticesListRefresh()
            }
            // Set even when marking failed.
            flagAllRead.value = true
        }
    }

    suspend fun updateNoticesStatus(id: String, status: Int): Boolean {
        val accountNo = starryPreferences?.accountNo ?: ""
        try {
            return MessageModel.updateNoticesStatus(id, status.toString(), accountNo)
        }catch (e: Exception) {
            logE("StarryMessageViewModel.getNoticesList.onFailure.e=$e")
            return false
        }
    }

    fun getNoticesListMore() {
        currentPageNum += 1
        getNoticesList(1)
    }

    fun getNoticesListRefresh() {
        currentPageNum = DEFAULT_PAGE_NUM
        allNoticeList.clear()
        getNoticesList(0)
    }

    private fun getNoticesList(flag: Int) {
        viewModelScope.launch {
            val currentPageNumStr = currentPageNum.toString()
            val accountNo = starryPreferences?.accountNo ?: ""
            if (flag == 0) {
                // Refresh clears again here because allNoticeList is shared with the list already
                // posted to observers.
                allNoticeList.clear()
            }
            try {
                val data = MessageModel.getNoticesList(currentPageNumStr, "20", accountNo)
                val notices = data.notices
                mMessageTotalOld = data.total
                val moreSize = notices.size
                mMoreCount = moreSize
                allNoticeList.addAll(notices)
                // Status 0 counts as unread, recounted over every loaded page, not just this one.
                val unreadCount = allNoticeList.count { it.status == 0 }
                mUnreadCount.postValue(unreadCount)
                // Posts the allNoticeList instance itself, so later clear or add calls change the
                // list observers hold.
                mNoticesList.postValue(allNoticeList)
            }catch (e: Exception) {
                // Undo the page advance from getNoticesListMore so the next request retries the
                // same page; a failed refresh would drop to 0, so clamp to the first page.
                currentPageNum -= 1
                if(currentPageNum<DEFAULT_PAGE_NUM){
                    currentPageNum = DEFAULT_PAGE_NUM
                }
                logE("StarryMessageViewModel.getNoticesList.onFailure.e=$e")
            }
        }
    }

    /**
     * 获取条数
     *
     * @return int
     */
    suspend fun getNoticesListTotal(): Int{
        val currentPageNumStr = DEFAULT_PAGE_NUM.toString()
        val pageSize = "20"
        val accountNo = starryPreferences?.accountNo ?: ""
        return withContext(Dispatchers.IO) {
            val data = MessageModel.getNoticesList(currentPageNumStr, pageSize, accountNo)
            val messageTotal = data.total
            // Zero or negative when nothing new arrived or notices were removed; it is returned as
            // is, and the list is only touched when the total grew.
            val newSize = messageTotal - mMessageTotalOld
            if (messageTotal > mMessageTotalOld) {
                withContext(Dispatchers.Main) {
                    var start = 0
                    val notices = data.notices
                    for (notice in notices) {
                        // Inserting at the running index keeps the server's newest-first order at the
                        // head of the list, ahead of the pages already loaded.
                        allNoticeList.addAll(start, listOf(notice))
                        start += 1
                        if (start >= newSize) {
                            break
                        }
                    }
                    mNoticesList.postValue(allNoticeList)
                }
            }
            newSize
        }
    }

    fun deleteAllNotices() {
        deleteNotices("0")
    }

    fun deleteNotices(id: String) {
        viewModelScope.launch {
            // Id "0" means every notice.
            if ("0" == id) {
                // This starts its own coroutine and is not awaited; the delay gives it time to
                // mark all read before deleting.
                updateNoticesStatusAllRead()
                delay(300)
            } else {
                updateNoticesStatus(id, 1)
            }
            val accountNo = starryPreferences.accountNo
            try {
                val deleteNotices = MessageModel.deleteNotices(id, accountNo)
                if (deleteNotices) {
                    getNoticesListRefresh()
                    isRefreshListFlag.postValue(true)
                }
            }catch (e:NoNetworkException) {
                ToastUtils.showLong(R.string.starry_network_error_msg)
            }catch (e: Exception) {
                logE("StarryMessageViewModel.deleteNotices.onFailure.e=$e")
            }
        }
    }

    suspend fun deleteNoticesByIds(syncJson: String): Boolean {
        return withContext(Dispatchers.IO){
            MessageModel.deleteByIds(syncJson)
        }
    }
}
