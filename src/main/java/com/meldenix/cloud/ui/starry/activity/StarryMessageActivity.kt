/*
 * Shows the account's notices in a paged, pull-to-refresh list and lets the user open one, mark
 * all as read, select several, or delete one, some or all. Data flows one way from
 * StarryMessageViewModel's LiveData (mNoticesList, mRecycleMode, isCheckedMap, flagAllRead,
 * isRefreshListFlag) into NoticesAdapter and the top and bottom bars. User input flows back
 * through adapter callbacks, the View.OnClickListener and EventBus BaseEvents into view model
 * calls. EventBus registration starts in onCreate and ends in onDestroy. The checked-item map is
 * shared between the adapter and the view model, and every delete or opened notice posts true to
 * the "MEETING_DELETE_MESSAGE_REDPOINT" LiveDataBus channel.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.netty.bean.StarryRecivedNoticeData
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.starry.adapter.NoticesAdapter
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.component.MorePopWindow
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.MessageBean
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu.PopBottomMenuWindow
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.viewmodel.StarryMessageViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import kotlinx.android.synthetic.main.starry_activity_message.*
import kotlinx.android.synthetic.main.starry_layout_top_bar.*
import kotlinx.android.synthetic.main.starry_layout_top_bar_sel.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Starry 消息 Activity
 */
class StarryMessageActivity : StarryBaseActivity(), View.OnClickListener {

    /**
     * Time in milliseconds of the previous tap on the title, used to detect a double tap.
     */
    private var lastClickTime = 0L
    private val viewModel: StarryMessageViewModel by lazy { ViewModelProvider(this).get(StarryMessageViewModel::class.java) }
    /**
     * Scoped to StarryActivity.mainActivity when that is non-null, so this screen reuses that
     * activity's StarryViewModel; otherwise it falls back to this activity. Its clickNoNetwork()
     * gates every network action here.
     */
    private val starryViewModel: StarryViewModel by lazy { ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryViewModel::class.java) }
    /**
     * Alpha passed to Tools.setViewButtonEnable whenever the delete button is disabled.
     */
    private val alpha = 0.8f
    private val mAdapter: NoticesAdapter by lazy { NoticesAdapter() }

    /**
     * Runs on the main thread and only receives events between the register call in onCreate and
     * the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_MESSAGE_SELECT -> {
                onMessageSelect()
            }
            EventType.STARRY_MESSAGE_READ -> {
                // The dialog shown here is hidden by the flagAllRead observer set up in
                // initObserver.
                showProgressDialog()
                onAllRead()
            }
            EventType.STARRY_MESSAGE_DELETE -> {
                // Only asks for confirmation; the actual deletion runs from the dialog's positive
                // button.
                onAllDeleted()
            }
            EventType.STARRY_COMPANY_NOTICE,
            EventType.STARRY_COMPANY_NOTICE_REMOVE -> {

                // While the user is selecting items, pushed notice changes are ignored so the list
                // and checked positions don't shift under the selection.
                if (mAdapter.isSelecting()) {
                    return
                }

                // The cast assumes both notice event types are posted as StarryCommonEvent with a
                // JSON params string.
                val data = Gson().fromJson((event as StarryCommonEvent).params, StarryRecivedNoticeData::class.java)

                val from_api = data?.from_api ?: ""

                // Updates caused by updateNoticesStatus, as called when a notice is opened here,
                // are skipped so opening a notice does not trigger a reload.
                if (from_api == "updateNoticesStatus") {
                    return
                }

                launch {

                    // Both the first and the last visible positions are read from the same
                    // LinearLayoutManager before any new data arrives.
                    val tempManager = messageList?.layoutManager as LinearLayoutManager

                    val pos_top = tempManager.findFirstVisibleItemPosition()

                    val lastVisibleManager = messageList?.layoutManager as LinearLayoutManager

                    val position = lastVisibleManager.findLastVisibleItemPosition()

                    // Treated as the number of newly added notices; zero or less skips the scroll
                    // and unread update.
                    val addCount = viewModel.getNoticesListTotal()

                    logI("StarryMessageActivity.pos_top=$pos_top,position=$position，addCount=$addCount")

                    if (addCount > 0) {
                        val layoutManager = messageList?.layoutManager as LinearLayoutManager

                        // If the top visible item is within the new count, jump to the top;
                        // otherwise move down by the count. Example: first visible 10, last
                        // visible 15, addCount 5 scrolls to position 20; first visible 3 with the
                        // same count scrolls to 0.
                        if (pos_top <= addCount) {
                            layoutManager.scrollToPosition(0)

                        } else {
                            layoutManager.scrollToPosition(position + addCount)
                        }
                        // This unread count decides in popMenu whether the "read all" menu item is
                        // disabled.
                        viewModel.mUnreadCount.postValue(addCount)
                    }
                    // Reloads only when at most 20 items are loaded, i.e. one page; with more
                    // pages loaded the list is left as it is.
                    if ((viewModel.mNoticesList.value?.size ?: 0) <= 20) {
                        viewModel.getNoticesListRefresh()
                    }
                }

            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set status bar
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)

        // Must come before initView, because the synthetic view references resolve against this
        // layout.
        setContentView(R.layout.starry_activity_message)
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initView()
        initObserver()
        registerEvent()
        // Observers are attached before the first refresh so its result reaches mNoticesList's
        // observer, which hides this progress dialog.
        showProgressDialog()
        viewModel.getNoticesListRefresh()
    }

    private fun initView() {

        user_title?.setText(R.string.starry_title_message)

        user_more_btn?.visibility = View.VISIBLE

        starry_msg_nodata?.visibility = View.GONE

        msg_bottom_bar_del_rl?.setOnClickListener(this)

        // Fills both count placeholders of the title format with empty strings until the first
        // list arrives.
        msg_top_select_title?.let {
            val string = getString(R.string.starry_msg_select_title_num)
            val data = ""
            it.setText(String.format(string, data, data))
        }

        refreshLayout?.apply {

            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(true)
            setEnableRefresh(true)
            setEnableNestedScroll(false)
            setEnableFooterFollowWhenNoMoreData(true)
            // Load-more stays off when the list does not fill the screen.
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableLoadMore(true)

            // Offline, the footer finishes with a failure flag and nothing is requested.
            setOnLoadMoreListener {

                if (starryViewModel.clickNoNetwork()) {
                    it.finishLoadMore(false)
                } else {
                    viewModel.getNoticesListMore()

                    // A page shorter than 20 items marks the end; e.g. mMoreCount 7 shows the
                    // no-more-data footer and stops further load-more until isRefreshListFlag
                    // re-enables it.
                    if (viewModel.mMoreCount < 20) {
                        it.finishLoadMoreWithNoMoreData()
                    } else {
                        it.finishLoadMore()
                    }
                }
            }

            setOnRefreshListener {
                if (starryViewModel.clickNoNetwork()) {
                    it.finishRefresh(false)
                } else {
                    viewModel.getNoticesListRefresh()
                    // A refresh also drops any checked items, since their positions may no longer
                    // match.
                    viewModel.isCheckedMap.value?.clear()
                    it.finishRefresh()
                }
            }
        }

        messageList?.apply {
            this.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@StarryMessageActivity)
            this.adapter = mAdapter
        }

        // isSelected tells whether the adapter is in selection mode; then a tap toggles the check
        // instead of opening the notice.
        mAdapter.setOnItemClickListener(object : NoticesAdapter.OnClickListener {
            override fun onclick(isSelected: Boolean, id: String, title: String, position: Int, checkMap: LinkedHashMap<String, String>) {
                if (isSelected) {
                    logI("setOnItemClickListener.onclick.position=$position")
                    selectedItemFromList(position, checkMap)
                } else {
                    logI("setOnItemClickListener.onclick.title=$title")
                    if (starryViewModel.clickNoNetwork()) {
                        return
                    }
                    // The dialog shows the notice's title; status 1 is then sent for this id in a
                    // coroutine.
                    showConfirmDetailDialog(title)
                    launch {
                        viewModel.updateNoticesStatus(id, 1)
                    }
                }
            }

            // Tap on an item's check control, handled the same as a tap in selection mode.
            override fun onclickSel(position: Int, checkMap: LinkedHashMap<String, String>) {
                logI("setOnItemClickListener.onclickSel.position=$position")
                selectedItemFromList(position, checkMap)
            }

            // A long press opens the bottom delete menu for this id, unless offline.
            override fun onclicklong(holder: NoticesAdapter.InnerHodler, position: Int, id: String) {
                logI("setOnItemClickListener.onclicklong.position=$position,id=$id")
                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                onCreateBottomSheetDialog(id)
            }
        })

        // Two taps less than 800 ms apart scroll to the top; e.g. taps at 1000 and 1600 ms differ
        // by 600 and scroll, taps at 1000 and 1900 do not.
        user_title?.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 800) {
                logI("StarryMessageActivity.user_title?.doubleClick")
                (messageList?.layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
            // 覆写记录的时间戳
            lastClickTime = currentTime
        }
    }

    /**
     * Copies the adapter's checked map into the view model so the isCheckedMap observer can update
     * the delete button, then shows "selected/total" in the header. When all are checked, e.g. 5
     * of 5, the button label flips to "unselect all".
     */
    private fun selectedItemFromList(position: Int, checkMap: LinkedHashMap<String, String>) {
        viewModel.isCheckedMap.value = checkMap
        val selectedNum = viewModel.isCheckedMap.value?.size ?: 0
        val totalNum = viewModel.mNoticesList.value?.size ?: 0

        msg_top_select_title?.let {
            val temp = getString(R.string.starry_msg_select_title_num)
            val str = String.format(temp, "" + selectedNum, "" + totalNum)
            it.setText(str)
        }

        if (selectedNum == totalNum) {
            msg_top_select_all.setText(getString(R.string.starry_msg_unselect_all))
        } else {
            msg_top_select_all.setText(getString(R.string.starry_msg_select_all))
        }
    }

    private fun initObserver() {

        //刷新的标记
        viewModel.isRefreshListFlag.observe(this) {
            // After a refresh, paging is turned back on and any no-more-data state left by
            // load-more is cleared.
            if (it) {
                refreshLayout?.let { refresh ->
                    refresh.setEnableLoadMore(true)
                    refresh.setEnableRefresh(true)
                    refresh.setNoMoreData(false)
                }
            }
        }

        //noticesList
        showProgressDialog()
        // Each emission replaces the adapter's data completely and hides the progress dialog shown
        // just above.
        viewModel.mNoticesList.observe(this) {
            hideProgressDialog()

            mAdapter.setDatas(it)

            if (it.isNotEmpty()) {

                // A non-empty list also posts the red-dot clearing event and refreshes the
                // "selected/total" header.
                changeUIStatus(true)

                //发event清空小红点
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_NOTICE_CLEAR, ""))
                val selectedNum = viewModel.isCheckedMap.value?.size ?: 0
                msg_top_select_title?.let {
                    val temp = getString(R.string.starry_msg_select_title_num)
                    val str = String.format(temp, "" + selectedNum, "" + (viewModel.mNoticesList.value?.size))
                    it.text = str
                }

            } else {
                changeUIStatus(false)
            }

        }

        showProgressDialog()
        // true means selection mode: the selection top bar and bottom delete bar replace the
        // normal top bar.
        viewModel.mRecycleMode.observe(this) {
            hideProgressDialog()

            if (it) {
                starry_layout_top_bar_sel_rl.visibility = View.VISIBLE
                starry_layout_top_bar_rl.visibility = View.INVISIBLE
                msg_bottom_bar_del_outer_rl.visibility = View.VISIBLE
                // The delete button starts disabled in selection mode until at least one item is
                // checked.
                Tools.setViewButtonEnable(msg_bottom_bar_del_rl, false, alpha)
                changeDelBtnDisable(false)

                refreshLayout.let { refresh ->
                    refresh.setEnableLoadMore(true)
                    refresh.setEnableRefresh(true)
                }
                val selectedNum = viewModel.isCheckedMap.value?.size ?: 0
                msg_top_select_title?.let {
                    val temp = getString(R.string.starry_msg_select_title_num)
                    val str = String.format(temp, "" + selectedNum, "" + (viewModel.mNoticesList.value?.size ?: 0))
                    it.text = str
                }


                // Enables the delete button when one or more items are checked and disables it at
                // zero.
                viewModel.isCheckedMap.observe(this) {
                    if (it.size < 1) {
                        //选中0个，删除按钮不可用
                        Tools.setViewButtonEnable(msg_bottom_bar_del_rl, false, alpha)
                        changeDelBtnDisable(false)
                    } else {
                        //选中1个以上,删除按钮可用
                        Tools.setViewButtonEnable(msg_bottom_bar_del_rl, true)
                        changeDelBtnDisable()
                    }
                }

            } else {
                starry_layout_top_bar_sel_rl.visibility = View.INVISIBLE
                starry_layout_top_bar_rl.visibility = View.VISIBLE
                msg_bottom_bar_del_outer_rl.visibility = View.GONE
                refreshLayout.let { refresh ->
                    refresh.setEnableLoadMore(true)
                    refresh.setEnableRefresh(true)
                }
            }
            // Passes the current mode to the adapter in both branches.
            mAdapter.reflashUI(it)
        }

        //list全部设置成已读
        viewModel.flagAllRead.observe(this) {
            hideProgressDialog()
        }
    }

    /**
     * true shows the list with paging on; false shows the empty view, forces the normal top bar,
     * hides the delete bar and turns off load-more while keeping pull-to-refresh.
     */
    private fun changeUIStatus(contains: Boolean) {
        if (contains) {
            user_more_btn?.visibility = View.VISIBLE
            starry_msg_nodata?.visibility = View.GONE
            refreshLayout.let { refresh ->
                refresh.setEnableLoadMore(true)
                refresh.setEnableRefresh(true)
            }
        } else {
            user_more_btn?.visibility = View.GONE
            starry_msg_nodata?.visibility = View.VISIBLE
            starry_layout_top_bar_sel_rl.visibility = View.INVISIBLE
            starry_layout_top_bar_rl.visibility = View.VISIBLE
            msg_bottom_bar_del_outer_rl.visibility = View.GONE
            refreshLayout.let { refresh ->
                refresh.setEnableLoadMore(false)
                refresh.setEnableRefresh(true)
            }
        }
    }

    /**
     * Single-button popup with the notice title; its positive button also posts true to the
     * red-dot channel.
     */
    private fun showConfirmDetailDialog(title: String) {
        CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON).apply {
            setTitle(resources.getString(R.string.starry_message_title))
            setMessage(title)
            setOnPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
                LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT").value = true
            })

            setOnNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }.create().show()
    }

    private fun registerEvent() {
        user_back_btn?.setOnClickListener(this)
        user_more_btn?.setOnClickListener(this)
        msg_top_select_all?.setOnClickListener(this)
        msg_top_select_cancel?.setOnClickListener(this)
    }

    /**
     * Dispatches by view id; the delete bar checks the network before asking for confirmation.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
            R.id.user_more_btn -> {
                popMenu(v)
            }
            R.id.msg_bottom_bar_del_rl -> {

                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                onClickDeleteMessages()
            }

            R.id.msg_top_select_all -> {

                // The current label text decides the direction: reading "select all" checks every
                // item, anything else unchecks them all.
                if (msg_top_select_all.text == getString(R.string.starry_msg_select_all)) {
                    msg_top_select_all.setText(getString(R.string.starry_msg_unselect_all))
                    mAdapter.setAllChecked(true)
                } else {
                    msg_top_select_all.setText(getString(R.string.starry_msg_select_all))
                    mAdapter.setAllChecked(false)
                }
            }

            // Leaves selection mode and clears the checks in both the view model map and the
            // adapter so they stay in step.
            R.id.msg_top_select_cancel -> {
                viewModel.changeRecycleMode(false)
                viewModel.isCheckedMap.value?.clear()
                mAdapter.setAllChecked(false)
                msg_top_select_all.setText(getString(R.string.starry_msg_select_all))
            }
        }
    }

    /**
     * Reads the checked map from the adapter synchronously, before any caller clears it, and sends
     * its keys as ids. Keys must be numeric strings, since toInt() throws on anything else.
     */
    private fun onDeleteMessages() {

        viewModel.isCheckedMap.value = mAdapter.getCheckMap()

        val ids = ArrayList<Int>()
        viewModel.isCheckedMap.value?.let {

            for (entry in it.entries) {
                ids.add(entry.key.toInt())
            }
        }

        Log.i("StarryMessageActivity", ".msg_bottom_bar_del_rl.ids=$ids")
        launch {

            val accountNo = StarryPreferences.getInstance().accountNo

            // The request body is MessageBean with the account number and the id list, serialized
            // by Gson and passed to deleteNoticesByIds.
            val message = MessageBean(accountNo, ids)
            val notice = Gson().toJson(message)

            val ret = viewModel.deleteNoticesByIds(notice)

            Log.i("StarryMessageActivity", ".msg_bottom_bar_del_rl.ret=$ret")

            // Posted whether or not the delete succeeded.
            LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT").setValue(true)

            // On success the list reloads and the selection and delete button reset; on failure
            // only a toast is shown and the list is kept.
            if (ret) {
                viewModel.getNoticesListRefresh()

                ToastUtils.showLong(getString(R.string.starry_msg_del_message_success))

                viewModel.isCheckedMap.value?.clear()

                //选中0个，删除按钮不可用
                Tools.setViewButtonEnable(msg_bottom_bar_del_rl, false, alpha)
                changeDelBtnDisable(false)

            } else {
                ToastUtils.showLong(getString(R.string.starry_msg_del_message_fail))
            }
        }
    }

    /**
     * With the default true the button gets the active icon and red text; false gives the disabled
     * icon and gray text.
     */
    internal fun changeDelBtnDisable(b: Boolean = true) {
        if (b) {
            msg_btn_del?.setImageResource(R.mipmap.starry_msg_del)
            msg_btn_del_tv?.setTextColor(getColor(R.color.starry_delete_red))
        } else {
            msg_btn_del?.setImageResource(R.mipmap.starry_msg_del_disable)
            msg_btn_del_tv?.setTextColor(getColor(R.color.starry_title_gray))
        }
    }

    /**
     * The read-all item is disabled only when the unread count is exactly 0; a null count leaves
     * it enabled.
     */
    private fun popMenu(v: View) {
        MorePopWindow(this).run {
            user_more_btn?.let {
                showPopupWindow(it)
                setMenuReadDisable(viewModel.mUnreadCount.value == 0)
            }
        }
    }

    /**
     * Ends the EventBus registration started in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun onMessageSelect() {
        viewModel.changeRecycleMode(true)
    }

    private fun onAllRead() {
        viewModel.updateNoticesStatusAllRead()
    }

    /**
     * Confirmation before deleting everything; its positive button shows progress, calls
     * deleteAllNotices and posts to the red-dot channel.
     */
    private fun onAllDeleted() {
        StarryCommonPopup.Builder(this).apply {
            setTitle(getString(R.string.starry_popupwindow_title))
            setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            setNegativeTitle(getString(R.string.starry_common_dialog_not))
            setMessage(getString(R.string.starry_popupwindow_msg_all_del))
            setOnPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                showProgressDialog()
                viewModel.deleteAllNotices()
                dialog?.dismiss()
                LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT").value = true
            })

            setOnNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }.create().show()
    }

    /**
     * 长按弹出菜单
     */
    private fun onCreateBottomSheetDialog(id: String) {
        // new window.
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        var title = ""
        val delete = getString(R.string.starry_top_bar_delete_btn)
        val list = mutableListOf(delete)
        // Inside run, mAdapter resolves to the menu's own adapter, as its listener type shows, not
        // the activity's NoticesAdapter.
        var menu = PopBottomMenuWindow(inflater, widthPixels, heightPixels)
        menu.run {
            // add items
            setDatasList(list, title, getString(R.string.starry_meeting_exit_admin_menu_cancel))
            // The list holds only the delete entry, so it is drawn red.
            setLastItemIsRed(true)

            bottom_menu_cancel?.setOnClickListener {
                menu.dismiss()
            }

            popup_window_dialog_cl?.setOnClickListener {
                menu.dismiss()
            }

            mAdapter.setOnItemClickListener(object : PopBottomMenuWindow.MyAdapter.OnClickListener {
                override fun onclick(position: Int, item: String) {

                    onItemClickBottomSheetDialog(position, item, id)
                    menu.dismiss()
                }
            })

            // show
            show()
        }
    }

    /**
     * Position 0 is the only entry, delete; other positions do nothing.
     */
    private fun onItemClickBottomSheetDialog(position: Int, item: String, id: String) {
        if (position == 0) {
            onClickDeleteOneMessages(id)
        }
    }

    /**
     * Runs onDeleteMessages first, which captures the checked ids, and only then clears the checks
     * and leaves selection mode; the reverse order would send an empty id list.
     */
    private fun onClickDeleteMessages() {

        StarryCommonPopup.Builder(this).apply {
            setTitle(getString(R.string.starry_popupwindow_title))
            setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            setNegativeTitle(getString(R.string.starry_common_dialog_not))
            setMessage(getString(R.string.starry_popupwindow_msg_sel_del))
            setOnPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                onDeleteMessages()
                dialog?.dismiss()
                LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT").value = true
                viewModel.changeRecycleMode(false)
                viewModel.isCheckedMap.value?.clear()
                mAdapter.setAllChecked(false)
                msg_top_select_all.setText(getString(R.string.starry_msg_select_all))
            })

            setOnNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }.create().show()

    }

    /**
     * Confirms and deletes one notice by id, then posts true to the red-dot channel.
     */
    private fun onClickDeleteOneMessages(id: String) {
        StarryCommonPopup.Builder(this).apply {
            setTitle(getString(R.string.starry_popupwindow_title))
            setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            setNegativeTitle(getString(R.string.starry_common_dialog_not))
            setMessage(getString(R.string.starry_popupwindow_msg_del))
            setOnPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                viewModel.deleteNotices(id)
                dialog?.dismiss()
                LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT").value = true
            })

            setOnNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }.create().show()
    }

}
