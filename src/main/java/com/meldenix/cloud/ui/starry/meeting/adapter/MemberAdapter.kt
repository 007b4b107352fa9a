/*
 * Lists meeting members in one row layout, turning raw Member data into display MemberItems with
 * an admin id, self and sharing flags, and address-book remarks in place of nicknames. Assigning
 * rawData runs processData, which rebuilds showData, and then redraws the list; binding reads only
 * showData. Icon visibility goes through MemberItem.canShow for each Icon, while the remind icon
 * depends on the member's status and on the externally supplied remind-click list. updateStatus
 * edits showData alone, so the next rawData assignment replaces that edit.
 */
package com.meldenix.cloud.ui.starry.meeting.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.adapter.BaseVH
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel

import java.util.regex.Pattern

/**
 * 会议成员列表
 */
class MemberAdapter : RecyclerView.Adapter<BaseVH>() {

    private var isSelfAdmin = false
    private var listener: OnItemClickListener? = null
    /**
     * Items count as the same only when equal as a whole; contents count as the same when
     * accountId, headImg and nickName all match, and the payload falls back to the default.
     */
    private val itemCallback =
        object : DiffUtil.ItemCallback<MemberItem>() {
            override fun areItemsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean {
                if (oldItem.accountId != newItem.accountId) {
                    return false
                }
                if (oldItem.headImg != newItem.headImg) {
                    return false
                }
                if (oldItem.nickName != newItem.nickName) {
                    return false
                }
                return if (oldItem.accountId != newItem.accountId) {
                    false
                } else true
            }

            override fun getChangePayload(oldItem: MemberItem, newItem: MemberItem): Any? {
                return super.getChangePayload(oldItem, newItem)
            }
        }

    /**
     * Rows are built from rawData by map, so index i here and index i in rawData describe the same
     * member, which getRawMember relies on.
     */
    private val showData = mutableListOf<MemberItem>()

    /**
     * Every assignment rebuilds all rows and triggers a full redraw; there is no partial update.
     */
    var rawData: List<Member> = emptyList()
        set(value) {
            field = value
            processData()
            notifyDataSetChanged()
        }

    /**
     * The setter keeps the caller's list itself and does not redraw, so changes show up only on
     * the next bind of each row.
     */
    private var remindCLickList = arrayListOf<String>()

    fun setRemindClickList(arrayList: ArrayList<String>) {
        remindCLickList = arrayList
    }

    /**
     * lazy computes once, so if StarryActivity.mainActivity is null on first use, viewModel stays
     * null and remarks are never applied.
     */
    private val viewModel by lazy {
        StarryActivity.mainActivity?.let { ViewModelProvider(it).get(StarryViewModel::class.java) }
    }

    private fun processData() {
        Log.i("Jason", "MemberAdapter.processData")
        // If no member is marked admin, the current user is treated as admin; for example with
        // members A and B, neither admin and the user being A, adminId is A, selfIsAdmin is true
        // and A's row gets isAdmin.
        val admin = rawData.firstOrNull {
            it.isAdmin
        }
        val adminId: String = admin?.accountId ?: UserHandler.accountNo
        val selfIsAdmin = adminId == UserHandler.accountNo
        // One member sharing puts every row into share mode, because hasSharing is computed once
        // for the whole list.
        val hasSharing = rawData.find {
            it.sharing
        } != null
        val data = rawData.map {
            MemberItem(
                accountId = it.accountId,
                isSelf = it.accountId == UserHandler.accountNo,
                headImg = it.headImg,
                nickName = it.nickName,
                audioEnable = it.isAudioInUse,
                videoEnable = it.isVideoInUse,
                isAdmin = adminId == it.accountId,
                adminMode = selfIsAdmin,//自己是不是管理员
                status = it.status,
                isShareMode = hasSharing,
                isFullScreen = true
            )
        }

        // 用通讯录中的备注名替换成员昵称
        if (viewModel != null && viewModel?.addressBookList?.value != null) {
            // Each address-book entry is matched against every member by meetingNo; if two entries
            // share a meetingNo, the later remark wins.
            for (addressBookItem in viewModel!!.addressBookList.value!!) {
                for (memberItem in data) {
                    if (memberItem.accountId == addressBookItem.meetingNo) {
                        Log.i("Jason", "MemberAdapter.processData.data=$memberItem")
                        memberItem.nickName = addressBookItem.remark
                    }
                }
            }
        }

        // showData is replaced in one step after all names are settled, so binding never sees
        // half-built rows.
        showData.clear()
        showData.addAll(data)

        Log.i("Jason", "MemberAdapter.processData.differ=$data")
    }


    /**
     * Only the displayed item changes; rawData keeps the old status and the next rawData
     * assignment restores it.
     */
    fun updateStatus(newStatus: Int, pos: Int) {
        getData(pos).status = newStatus
        notifyItemChanged(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return BaseVH(R.layout.starry_meeting_item_member_new, parent)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val data = getData(position)
        val itemMemberHeadIv = holder.getView<HeadImageView>(R.id.itemMemberHeadIv)
        // The account id is stored under the view's own id as tag key, tying the head image to the
        // member it was bound for.
        itemMemberHeadIv.setTag(R.id.itemMemberHeadIv, data.accountId)

        changeVisible(holder, data)
        val headImg = data.headImg ?: ""
        val originName = data.nickName ?: ""
        // With no image URL the head shows text from the nickname; otherwise the text is cleared
        // first so a recycled view does not keep an earlier member's initials under the loaded
        // image.
        if (headImg.isEmpty()) {
            itemMemberHeadIv.setRecycleViewImageText(
                originName,
                position
            )
        } else {
            itemMemberHeadIv.setRecycleViewImageText(
                "",
                position
            )
            itemMemberHeadIv.setRecycleViewImageUrl(headImg, data.accountId)
        }
        // Both branches set the edit button's visibility, because holders are reused; only the
        // user's own row shows it and gets the self suffix after the nickname.
        val nick = if (data.isSelf) {
            val itemMemberNickNameTv = holder.getView<TextView>(R.id.itemMemberNickNameTv)
            val nameEditBtn = holder.getView<ImageView>(R.id.name_edit_btn)
            nameEditBtn.visibility = View.VISIBLE
            itemMemberNickNameTv.ellipsize = TextUtils.TruncateAt.valueOf("MIDDLE")
            data.nickName + getString(R.string.tv_nickname_self)
        } else {
            val itemMemberNickNameTv = holder.getView<TextView>(R.id.itemMemberNickNameTv)
            val nameEditBtn = holder.getView<ImageView>(R.id.name_edit_btn)
            nameEditBtn.visibility = View.GONE
            itemMemberNickNameTv.ellipsize = TextUtils.TruncateAt.valueOf("MIDDLE")
            data.nickName
        }
        holder.setText(nick, R.id.itemMemberNickNameTv)
        // Gray icons mean the device is in use and red means it is off; these run after
        // changeVisible, which decides whether the icons show at all.
        if (data.audioEnable) {
            holder.setImgResource(R.mipmap.starry_meeting_member_icon_btn_mic_gray, R.id.itemMemberAudioIcon)
        } else {
            holder.setImgResource(R.mipmap.starry_meeting_member_icon_btn_mic_red, R.id.itemMemberAudioIcon)
        }
        if (data.videoEnable) {
            holder.setImgResource(R.mipmap.starry_meeting_member_icon_btn_video_gray, R.id.itemMemberVideoIcon)
        } else {
            holder.setImgResource(R.mipmap.starry_meeting_member_icon_btn_video_red, R.id.itemMemberVideoIcon)
        }

        // A member in the remind-click list never shows the remind icon; otherwise it shows only
        // when status is 1.
        if (remindCLickList.contains(data.accountId)) {
            holder.visible(false, R.id.itemMemberRemindIcon)
        } else {
            if(data.status==1){
                holder.visible(true, R.id.itemMemberRemindIcon)
            }else{
                holder.visible(false, R.id.itemMemberRemindIcon)
            }
        }
    }

    /**
     * The remind icon is left out here because onBindViewHolder sets it from status and the remind
     * list.
     */
    private fun changeVisible(holder: BaseVH, memberItem: MemberItem) {
        holder.visible(memberItem.canShow(Icon.ADMIN_FLAG), R.id.itemMemberAdminTv)
        holder.visible(memberItem.canShow(Icon.AUDIO), R.id.itemMemberAudioIcon)
        holder.visible(memberItem.canShow(Icon.VIDEO), R.id.itemMemberVideoIcon)
        holder.visible(memberItem.canShow(Icon.STATUS_INFO), R.id.itemMemberStatusTv)
        holder.visible(memberItem.canShow(Icon.STATUS_NETWORK_ERROR), R.id.itemMemberNetworkErrorTv)
        holder.visible(memberItem.canShow(Icon.MORE), R.id.itemMemberMoreIcon)
    }

    override fun getItemCount(): Int = this.showData.size
    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun getData(pos: Int): MemberItem = showData[pos]

    /**
     * Returns null for an index outside rawData rather than throwing.
     */
    fun getRawMember(pos: Int): Member? = rawData.getOrNull(pos)
    private fun OmitName(data: MemberItem, view: TextView, originName: String): String {
        //判断是不是名字多于10个 或者12个汉字字符
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        val m = p.matcher(originName)
        var count = 0 //汉字个数
        // Counts the characters in the pattern's range; each one is then counted twice, once in
        // length and once in count.
        while (m.find()) {
            count++
        }
        var nick = originName
        if (!data.isAdmin) {
            if (data.adminMode) {
                // Since count never exceeds length, length + count > 10 means at least 6
                // characters when count > 0 and 11 when count is 0, so the cuts at 4 and 7 stay
                // within the string; for example six characters all in the range give 6 + 6 = 12,
                // and the name is cut to four characters plus an ellipsis.
                if (data.status == 1 && nick.length + count > 10) {
                    //判断 前四个 还是 前七个 ； 截取
                    if (count > 0) {
                        nick = nick.substring(0, 4) + "..."
                    } else {
                        nick = nick.substring(0, 7) + "..."
                    }
                }


            } else {
                if (data.status == 1 && nick.length + count > 12) {
                    if (count > 0) {
                        nick = nick.substring(0, 5) + "..."
                    } else {
                        nick = nick.substring(0, 8) + "..."
                    }
                }


            }


        } else {
            // For the admin's own row, truncation depends on status 7 in admin mode, or on status
            // 6, 7 or 8 otherwise, with the same width limits of 10 and 12.
            if (data.adminMode) {
                if (data.status == 7 && nick.length + count > 10) {
                    //判断 前四个 还是 前七个 ； 截取
                    if (count > 0) {
                        nick = nick.substring(0, 4) + "..."
                    } else {
                        nick = nick.substring(0, 7) + "..."
                    }
                }

            } else {
                if ((data.status == 7 || data.status == 6 || data.status == 8) && nick.length + count > 12) {
                    if (count > 0) {
                        nick = nick.substring(0, 5) + "..."
                    } else {
                        nick = nick.substring(0, 8) + "..."
                    }
                }

            }

        }

        return nick
    }

    fun setIsSelfAdmin(isAdmin: Boolean) {
        isSelfAdmin = isAdmin
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(itemView: View, position: Int)
    }

}
