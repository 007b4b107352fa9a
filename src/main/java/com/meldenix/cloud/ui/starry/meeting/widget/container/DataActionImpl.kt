/*
 * Edits display lists in place: single mode puts the main uid first, and grid mode drops the
 * sharer's entry.
 */
package com.meldenix.cloud.ui.starry.meeting.widget.container

import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import java.util.Collections

class DataActionImpl : IDataAction {
    override fun revisedSingleMode(mainUID: String?, uids: MutableList<DisplayData>) {
        val index = uids.indexOfFirst { it.uid==mainUID }
        // No swap when the entry is already first (0) or absent (-1).
        if(index>0){
            Collections.swap(uids,0,index);
        }
    }

    override fun revisedGridMode(uids: MutableList<DisplayData>) {
        if (MeetingModel.shareMode && uids.isNotEmpty()){
            // Removes every matching entry.
            uids.removeIf { it.uid == MeetingModel.shareId }
        }
    }
}
