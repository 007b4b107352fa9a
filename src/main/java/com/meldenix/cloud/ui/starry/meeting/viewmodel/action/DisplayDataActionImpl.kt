/*
 * Builds the ordered lists of video tiles (DisplayData) the meeting screen shows, pairing each
 * member id with a render view, volume LiveData and network-quality LiveData from the
 * AgoraManager. Share-mode paths read the sharer from ModelManager.membersModel and write share
 * and current main/small ids into the shared MeetingModel as a side effect, so those ids change
 * whenever such a list is rebuilt. getDisplayDataMain and getDisplayDataListMain use getNewSurface
 * where the other builders use getSurface.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

import com.meldenix.cloud.ui.starry.meeting.agora.AgoraManager
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI

class DisplayDataActionImpl : IDisplayDataAction {

    /**
     * In share mode, sets MeetingModel.shareId to the sharer's shareStream, or to czurID when that
     * is null, then returns getDisplayListWithShare's result. Any exception is logged and yields
     * an empty list, and shareId keeps the value just written. Outside share mode it returns one
     * getSurface tile per member in input order and leaves shareId untouched.
     */
    override fun getDisplayDataList(
        members: List<Member>,
        isShareMode: Boolean,
        agoraManager: AgoraManager
    ): List<DisplayData> {
        return if (isShareMode) {
            try {
                val shareMember = ModelManager.membersModel.shareMember
                MeetingModel.shareId = shareMember.shareStream ?: shareMember.czurID
                return getDisplayListWithShare(shareMember, agoraManager)
            } catch (e: Exception) {
                logE("DisplayDataActionImpl.getDisplayDataList.e=$e")
                listOf<DisplayData>()
            }

        } else {
            getDisplayListNormal(members, agoraManager)
        }

    }

    /**
     * In share mode the result is share tile, local user, then the other members in input order:
     * members [A, Self, B] gives [Share, Self, A, B]. Outside share mode it gives [Self, A, B] and
     * clears shareId. A share-mode failure is logged, and whatever listNew holds at that point is
     * returned.
     */
    override fun getDisplayDataListNew(
        members: List<Member>,
        isShareMode: Boolean,
        agoraManager: AgoraManager
    ): List<DisplayData> {
        val listNew = mutableListOf<DisplayData>()
        if (isShareMode) {
            try {
                val shareMember = ModelManager.membersModel.shareMember
                logI("DisplayDataAction.当前处于共享模式shareMember=$shareMember")
                // A null shareStream throws here before any id or tile is written, so the catch
                // leaves listNew empty.
                MeetingModel.shareId = shareMember.shareStream!!
                //shareId added to model
                MeetingModel.curMainId = shareMember.shareStream!!
                MeetingModel.curSmallId = shareMember.czurID
                val VieMain = shareMember.shareStream!!
                val viewSmall = shareMember.czurID
                logI("DisplayDataAction.分享主画面:$VieMain;讲述着画面:$viewSmall")
                val list = members.map { member ->
                    listNew.add(
                        DisplayData.createByMember(
                            member.czurID,
                            agoraManager.getSurface(member.czurID),
                            agoraManager.getVolumeLiveData(member.czurID),
                            agoraManager.getNetworkQualityLiveData(member.czurID),
                            member
                        )
                    )
                }
                // move the local user's view to the front
                var indexSelf = 0
                // indexSelf stays 0 when the local user is absent, so the first tile is removed
                // and put back in place; with duplicate matches the last one wins. An empty
                // members list makes removeAt(0) throw after the MeetingModel ids were already
                // set.
                listNew.forEachIndexed { index, displayData ->
                    run {
                        if (displayData.uid == UserHandler.czurId.toString()) {
                            indexSelf = index
                        }
                    }
                }
                val tempFirst = listNew.removeAt(indexSelf)
                listNew.add(0, tempFirst)
                // Inserted at 0 after the self move, so the share tile comes before the local
                // user; its view comes from getTextTrueView, while volume and network quality
                // follow the sharer's czurID.
                listNew.add(
                    0,
                    DisplayData.createShareByMember(
                        "$VieMain",
                        agoraManager.getTextTrueView(shareMember.shareStream!!),
                        agoraManager.getVolumeLiveData(viewSmall),
                        agoraManager.getNetworkQualityLiveData(viewSmall),
                        shareMember
                    )
                )
            } catch (e: Exception) {
                logE("DisplayDataAction.getDisplayDataList.e=$e")
            }


        } else {
            val selfCzurId = UserHandler.czurId.toString()
            val list = members.map { member ->
                DisplayData.createByMember(
                    member.czurID,
                    agoraManager.getSurface(member.czurID),
                    agoraManager.getVolumeLiveData(member.czurID),
                    agoraManager.getNetworkQualityLiveData(member.czurID),
                    member
                )
            }
            list.forEach {
                logI("DisplayDataAction.getDisplayDataListNew.it:$it")
                // Each self match is inserted at index 0, while other tiles are appended, so the
                // order of non-self members is kept.
                if (it.uid == selfCzurId) {
                    listNew.add(0, it)
                } else {
                    listNew.add(it)
                }
            }

            /**
             * clear shareId outside share mode
             */
            MeetingModel.shareId = ""
        }
        return listNew
    }

    /**
     * Asks getNewSurface for the view and writes no MeetingModel state.
     */
    override fun getDisplayDataMain(member: Member, agoraManager: AgoraManager): DisplayData {
        return DisplayData.createByMember(
            member.czurID,
            agoraManager.getNewSurface(member.czurID),
            agoraManager.getVolumeLiveData(member.czurID),
            agoraManager.getNetworkQualityLiveData(member.czurID),
            member
        )
    }

    /**
     * Builds the share tile from ModelManager's sharer, not from the member argument, after
     * writing shareId, curMainId and curSmallId. A null shareStream throws at the first !! and is
     * not caught here.
     */
    override fun getDisplayDataShare(member: Member, agoraManager: AgoraManager): DisplayData {
        val shareMember = ModelManager.membersModel.shareMember
        MeetingModel.shareId = shareMember.shareStream!!//shareId added to model
        MeetingModel.curMainId = shareMember.shareStream!!
        MeetingModel.curSmallId = shareMember.czurID
        val viewSmall = shareMember.czurID
        return DisplayData.createShareByMember(
            shareMember.shareStream!!,
            agoraManager.getTextTrueView(shareMember.shareStream!!),
            agoraManager.getVolumeLiveData(viewSmall),
            agoraManager.getNetworkQualityLiveData(viewSmall),
            shareMember
        )
    }

    /**
     * Builds one getNewSurface tile per member in input order, with no self reordering and no
     * model writes.
     */
    override fun getDisplayDataListMain(
        members: List<Member>,
        agoraManager: AgoraManager
    ): List<DisplayData> {

        return members.map { member ->
            DisplayData.createByMember(
                member.czurID,
                agoraManager.getNewSurface(member.czurID),
                agoraManager.getVolumeLiveData(member.czurID),
                agoraManager.getNetworkQualityLiveData(member.czurID),
                member
            )
        }
    }


    private fun getDisplayListNormal(
        members: List<Member>,
        agoraManager: AgoraManager
    ): List<DisplayData> {
        return members.map { member ->
            DisplayData.createByMember(
                member.czurID,
                agoraManager.getSurface(member.czurID),
                agoraManager.getVolumeLiveData(member.czurID),
                agoraManager.getNetworkQualityLiveData(member.czurID),
                member
            )
        }
    }

    /**
     * Returns an empty list when the local user is the sharer. Otherwise it returns two tiles: the
     * shared stream keyed by shareStream and the presenter keyed by czurID, both reporting the
     * sharer's volume and network quality. A null shareStream throws at the !!, and
     * getDisplayDataList catches it.
     */
    private fun getDisplayListWithShare(shareMember: Member, agoraManager: AgoraManager): List<DisplayData> {
        return if (shareMember.isSelf) {
            listOf()
        } else {
            logI("DisplayDataAction.当前处于共享模式(别人), 只显示2个View")
            logI("DisplayDataAction.shareMember=$shareMember")
            val vieMain = shareMember.shareStream!!
            logI("DisplayDataAction.")
            val viewSmall = shareMember.czurID
            logI("DisplayDataAction.分享主画面:$vieMain;讲述着画面:$viewSmall")
            listOf(
                DisplayData.createByMember(
                    vieMain,
                    agoraManager.getSurface(vieMain),
                    agoraManager.getVolumeLiveData(viewSmall),
                    agoraManager.getNetworkQualityLiveData(viewSmall),
                    shareMember
                ),
                DisplayData.createByMember(
                    viewSmall,
                    agoraManager.getSurface(viewSmall),
                    agoraManager.getVolumeLiveData(viewSmall),
                    agoraManager.getNetworkQualityLiveData(viewSmall),
                    shareMember
                )
            )
        }
    }
}
