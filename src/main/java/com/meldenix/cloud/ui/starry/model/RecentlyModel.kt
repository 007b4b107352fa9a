/*
 * Fetches and deletes call records through a remote service, returning defaults instead of null.
 * Each suspending method moves to the IO dispatcher, makes one service call and unwraps its body.
 * A null body maps to a fixed fallback: an empty model, a placeholder detail, "-1" or 0.
 */
package com.meldenix.cloud.ui.starry.model

import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.model.Model
import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecentlyModel : Model() {
    private const val TAG = "RecentlyModel"
    /**
     * Lazy, so the service is created on the first request rather than when the object loads.
     */
    private val netService by lazy {
        MiaoHttpManager.getInstance().create(IMeetService::class.java, "https://api.example/api/")
    }
    private val userPreferences by lazy {
        UserPreferences.getInstance()
    }


    /**
     * Both paging values pass to the service unchanged as strings; a null body gives an empty
     * model from the no-argument constructor.
     */
    suspend fun getCallRecords(pageNum: String, pageSize: String): StarryCallRecordDataModel {
        return withContext(Dispatchers.IO) {
            val result =
                netService.getCallRecords(pageNum, pageSize)
            result.body ?: StarryCallRecordDataModel()
        }
    }

    suspend fun getCallRecordDetail(meetingID: String): StarryCallRecordDetailModel {
        return withContext(Dispatchers.IO) {
            val result =
                netService.getCallRecordDetail(meetingID)
            // A null body yields a placeholder with id "0" and the current time, so callers never
            // get null.
            result.body ?: StarryCallRecordDetailModel(
                "0",
                "",
                "",
                Date()
            )
        }
    }

    /**
     * A null body returns the string "-1" rather than null.
     */
    suspend fun deleteCallRecords(meetingID: String): String {
        return withContext(Dispatchers.IO) {
            val result =
                netService.deleteCallRecords(meetingID)
            result.body ?: "-1"
        }
    }

    suspend fun deleteAllRecords() : Int {
        return withContext(Dispatchers.IO){
            val result = netService.deleteAllRecords()
            // A null body becomes 0, so callers see 0 when nothing came back.
            result.body?:0
        }
    }

    override fun doClear() {
    }
}
