/*
 * Adapter for bullet items that adds removal by message id on top of SimpleAdapter.
 */
package com.meldenix.cloud.ui.starry.meeting.widget

import com.meldenix.cloud.ui.starry.meeting.baselib.adapter.BaseVH
import com.meldenix.cloud.ui.starry.meeting.baselib.adapter.SimpleAdapter
import com.meldenix.cloud.ui.starry.meeting.bean.ChatMemberInfoMsg

class BulletLayoutAdapter(
    layoutRes: Int,
    onBind: (vh: BaseVH, position: Int, data: ChatMemberInfoMsg) -> Unit
) : SimpleAdapter<ChatMemberInfoMsg>(layoutRes, onBind) {

    fun remove(data: ChatMemberInfoMsg) {
        var indexToRemove = -1
        dataList.forEachIndexed { index, chatMemberInfoMsg ->
            if (indexToRemove < 0 && chatMemberInfoMsg.id == data.id) {
                indexToRemove = index
                return@forEachIndexed
            }
        }
        if (indexToRemove >= 0) removeData(indexToRemove)
    }
}
