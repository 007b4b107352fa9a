/*
 * Defines how meeting members become DisplayData tiles for rendering. Every method takes the
 * AgoraManager that supplies each tile's view, volume and network-quality sources. The list
 * methods either take a share-mode flag or build one tile per member.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import com.meldenix.cloud.ui.starry.meeting.agora.AgoraManager
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member

interface IDisplayDataAction {

    fun getDisplayDataList(members: List<Member>, isShareMode: Boolean, agoraManager: AgoraManager): List<DisplayData>
    fun getDisplayDataMain(member: Member, agoraManager: AgoraManager): DisplayData
    fun getDisplayDataListMain(members: List<Member>, agoraManager: AgoraManager): List<DisplayData>
    fun getDisplayDataListNew(members: List<Member>, isShareMode: Boolean, agoraManager: AgoraManager): List<DisplayData>
    fun getDisplayDataShare(member: Member, agoraManager: AgoraManager): DisplayData

}
