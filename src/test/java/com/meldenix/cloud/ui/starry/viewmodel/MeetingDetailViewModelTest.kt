/*
 * findMyselfInMemberList must flag only the member whose account number equals the one stored in
 * StarryPreferences for the signed-in user. A plain Application is configured so the preferences
 * can be written before the view model reads them.
 */
package com.meldenix.cloud.ui.starry.viewmodel

import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailMemberModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeetingDetailViewModelTest {

    /**
     * The account number doubles as the member's id and its name, so members differ only by that
     * number.
     */
    private fun member(accountNo: String) =
        StarryCallRecordDetailMemberModel(accountNo, "n$accountNo", "1", false, false, "", false, id = accountNo)

    @Test
    fun theMeetingDetailMarksTheSignedInMember() {
        StarryPreferences.getInstance(RuntimeEnvironment.getApplication()).starryUserinfoModel =
            StarryUserInfoModel(accountNo = "1002")
        val detail = StarryCallRecordDetailModel(
            createTime = Date(),
            details = listOf(member("1001"), member("1002"), member("1003"))
        )
        val list = MeetingDetailViewModel().findMyselfInMemberList(detail)
        // With 1002 signed in among 1001, 1002 and 1003, only the middle entry is marked.
        assertEquals(listOf(false, true, false), list.map { it.isMyself })
    }
}
