/*
 * Turns a list of displayed participants into the layout lists of the meeting screen: one main row
 * and up to four grid rows. Entries are first narrowed to status codes 2, 6 and 8, falling back to
 * the whole input when none match. If the result is unchanged, only a layout refresh is triggered.
 * If it changed, the result is stored in displayJoinedUids and split by count into displayUidsMain
 * and displayUidsGrid2 to 5, and each non-empty list that differs from its LiveData is posted.
 * With more than two entries left, checkActiveSpeaker runs on the grid2 list afterwards.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logI

/**
 * @param displayMap 展示的uid列表
 */
internal fun MeetingViewModel.setDisplayUids4Body(
    displayMap: List<DisplayData>
) {
    //这里需要处理在线成员状态， 比如人离开时makeMemberList在线人数会减少，但是当前功能chooseUids仍然还是有这个人
    var chooseUids = displayMap
    //这里去除一些不在线用户
    chooseUids = chooseUids.filter {
        when (it.status) {
            2,      //在线讲话中
            6,      //在线安静
            8 -> {
                true
            }
            else -> {
                false
            }
        }
    }
    // If no entry has an accepted status, the unfiltered input is kept, so status codes alone
    // never empty the layout; an empty input still stays empty.
    if (chooseUids.isEmpty()) {
        chooseUids = displayMap
    }

    // Lists compare element by element with equals, so the same entries in the same order count as
    // unchanged even when the list object is new.
    if (displayJoinedUids.value == chooseUids) {
        //成员在线人数未改变
        if (chooseUids.size > 1) {
            //强制刷新布局
            checkDisplayUidsMain()
        }else{
            //人数小于2 没有自动调整主画面的机会，底下方法强制刷新布局UI  一般进会议后一个人时才有这种情况
            forceRefreshUI()
        }
    }else{
        //根据顺序，排列main ，grid2 ，grid3，grid4, grid5
        displayJoinedUids.value = chooseUids
        logI("setDisplayUids4.displayJoinedUids=${displayJoinedUids.value}")
        val shareModeMainUidsList = mutableListOf<DisplayData>()
        // The first entry and every entry whose uid matches the sharing member's id form the main
        // list. Every entry with the first entry's uid is then dropped, so the size checks below
        // see at least one fewer. Inside the lambda, chooseUids[0] still reads the list from
        // before the filter, because the assignment happens only after filter returns. Example:
        // [A, B, C] with B sharing gives main [A, B] and leaves [B, C].
        if (MeetingModel.shareMode && chooseUids.isNotEmpty()) {//共享模式下，在chooseUids中的内容为：[主窗口成员，宫格1～N成员]，此时需要单独提取出来
            //包含自己、共享成员的main列表
            shareModeMainUidsList.add(chooseUids[0])
            shareModeMainUidsList.addAll(chooseUids.filter {
                it.uid == ModelManager.membersModel.shareMember.czurID
            })
            chooseUids = chooseUids.filter {
                it.uid != chooseUids[0].uid
            }
            logI("setDisplayUids4.shareModeMainUidsList=${shareModeMainUidsList}")
        }

        // Sizes outside 1 to 15 match no branch, so the main and grid lists keep their previous
        // values.
        when (chooseUids.size) {
            1 -> {
                // With one or two entries, the share-mode main list is used only when someone
                // other than this user is sharing; when this user shares, the remaining entries
                // become main.
                if (MeetingModel.shareMode && !ModelManager.membersModel.isMyselfSharing) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids
                }
                displayUidsGrid2 = emptyList()
                displayUidsGrid3 = emptyList()
                displayUidsGrid4 = emptyList()
                displayUidsGrid5 = emptyList()
            }

            2 -> {
                // 1 row main(2)
                if (MeetingModel.shareMode && !ModelManager.membersModel.isMyselfSharing) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids
                }
                displayUidsGrid2 = emptyList()
                displayUidsGrid3 = emptyList()
                displayUidsGrid4 = emptyList()
                displayUidsGrid5 = emptyList()
            }

            // From three entries on, grid2 starts at index 0, so its first two entries repeat the
            // main row outside share mode.
            3, 4 -> {
                // 1 row main(2) and 1 row display(2)
                if (MeetingModel.shareMode) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids.subList(0, 2)
                }
                displayUidsGrid2 = chooseUids
                displayUidsGrid3 = emptyList()
                displayUidsGrid4 = emptyList()
                displayUidsGrid5 = emptyList()
            }

            // Example with 6 entries outside share mode: main gets indices 0 and 1, grid2 gets
            // indices 0 to 3, grid3 gets indices 4 and 5.
            5, 6, 7, 8 -> {
                // 1 row main(2), 2 rows display(4)
                if (MeetingModel.shareMode) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids.subList(0, 2)
                }
                displayUidsGrid2 = chooseUids.subList(0, 4)
                displayUidsGrid3 = chooseUids.subList(4, chooseUids.size)
                displayUidsGrid4 = emptyList()
                displayUidsGrid5 = emptyList()
            }

            9, 10, 11, 12 -> {
                // 1 row main(2), 3 rows display(8)
                if (MeetingModel.shareMode) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids.subList(0, 2)
                }
                displayUidsGrid2 = chooseUids.subList(0, 4)
                displayUidsGrid3 = chooseUids.subList(4, 8)
                displayUidsGrid4 = chooseUids.subList(8, chooseUids.size)
                displayUidsGrid5 = emptyList()
            }
            13, 14, 15 -> {
                // 1 row main(2), 4 rows display(12)
                if (MeetingModel.shareMode) {
                    displayUidsMain = shareModeMainUidsList
                } else {
                    displayUidsMain = chooseUids.subList(0, 2)
                }
                displayUidsGrid2 = chooseUids.subList(0, 4)
                displayUidsGrid3 = chooseUids.subList(4, 8)
                displayUidsGrid4 = chooseUids.subList(8, 12)
                displayUidsGrid5 = chooseUids.subList(12, chooseUids.size)
            }
        }
        logI("setDisplayUids4.displayUidsMain=${displayUidsMain}")
        checkDisplayUidsMain()
        // Each list is posted only when it is non-empty and differs from its current LiveData
        // value, so a row that became empty is not pushed and its observers keep the last value.
        if (displayUidsMain.isNotEmpty() && displayUidsMainLive.value != displayUidsMain) {
            displayUidsMainLive.postValue(displayUidsMain)
        }
        // Main is posted again, even if unchanged, when it holds at least two entries and the self
        // video flag is off.
        if (displayUidsMain.isNotEmpty() && displayUidsMain.size >= 2 && !ModelManager.membersModel.selfVideoInUse) {
            displayUidsMainLive.postValue(displayUidsMain)
        }
        if (displayUidsGrid2.isNotEmpty() && displayUidsGrid2Live.value != displayUidsGrid2) {
            displayUidsGrid2Live.postValue(displayUidsGrid2)
        }
        if (displayUidsGrid3.isNotEmpty() && displayUidsGrid3Live.value != displayUidsGrid3) {
            displayUidsGrid3Live.postValue(displayUidsGrid3)
        }
        if (displayUidsGrid4.isNotEmpty() && displayUidsGrid4Live.value != displayUidsGrid4) {
            displayUidsGrid4Live.postValue(displayUidsGrid4)
        }
        if (displayUidsGrid5.isNotEmpty() && displayUidsGrid5Live.value != displayUidsGrid5) {
            displayUidsGrid5Live.postValue(displayUidsGrid5)
        }
    }

    // 宫格里超过2人的情况下，需要检查活跃用户
    if (chooseUids.size > 2) {
        // This runs on both the unchanged and the changed path; in share mode chooseUids here is
        // the list with the first entry removed.
        checkActiveSpeaker(memberList, displayUidsGrid2)
    }
}
