/*
 * Declares in-place corrections to a display list for single-screen and grid layouts;
 * implementations change the passed list itself.
 */
package com.meldenix.cloud.ui.starry.meeting.widget.container

import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData

interface IDataAction{
    /**
     * 单主屏修正
     *
     * @param mainUID
     */
    fun revisedSingleMode(mainUID:String?, uids: MutableList<DisplayData>)

    /**
     * 宫格模式修正
     */
    fun revisedGridMode(uids: MutableList<DisplayData>)
}
