/*
 * Shows a meeting's main video view in single mode, with one main participant and possibly one
 * small one. It watches the shared list of main-view entries in the activity-scoped meeting view
 * model, binds video to the views of the current main and small ids, then tells the container
 * which ids to show. The current ids are read from MeetingModel, so setupView has to run before
 * the container is told which ids to show. Active-speaker changes, idle state and a lock event
 * also feed the container or the user.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_main_display.*

class MeetingDisplayMainFragment : BaseMeetingFragment() {

    //保存主视图的uid列表
    var displayMainUids=emptyList<DisplayData>()


    private val model by viewModels<MeetingViewModel>({ requireActivity() })

    private val controlBarViewModel by viewModels<ControlBarViewModel>({ requireActivity() })

    override fun getLayoutId(): Int = R.layout.starry_fragment_meeting_main_display

    // Reads the orientation now in effect and requests it again, so the activity stays in
    // whichever orientation it turned to.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView() {
        super.initView()
        logI("$TAG.initView=${Companion}")
        displayMainContainer?.displayMode = MeetingDisplayMode.SINGLE
        // Swapping on a top-bar tap is only allowed when exactly two users have joined: the tapped
        // id becomes main and the old main becomes small.
        displayMainContainer?.onTopBarClickListener = {
            logI("$TAG.onTopBarClickListener.initClick.it=$it")
            val isSpeaker = 2 == model.displayJoinedUids.value?.size ?: 0
            if (isSpeaker) {
                displayMainContainer?.setMainUid(it, MeetingModel.curMainId)
            }
        }

        // The top bar is hidden while the user is idle and shown again when they become active.
        controlBarViewModel.userIdle.observe(viewLifecycleOwner) {
            displayMainContainer?.setTopBarVisStatus(!it)
        }

        LiveDataBus.get().with("MEETING_CLOCK", String::class.java)
            .observe(this) {
                ToastUtils.showLong(R.string.starry_main_locked)
            }

    }

    override fun onResume() {
        super.onResume()
        // Single mode and the video bindings are applied again on every resume, since playback
        // surfaces may have been released while paused.
        displayMainContainer?.displayMode = MeetingDisplayMode.SINGLE
        setupView()
    }

    override fun initData() {
        super.initData()
        logI("$TAG.initData")

        model.displayUidsMainLive.observe(this) {
            // Grid mode ignores this list entirely.
            if (MeetingModel.displayModeLive.value == MeetingDisplayMode.GRID) return@observe
            logI("$TAG.initData.model.displayUidsMainLive.=$it")
            // Views are rebound only when the list really changed; in single mode a list of one
            // entry shows the main id alone, and two or more show main plus small.
            if (displayMainUids != it) {
                displayMainUids = it
                logI("$TAG.initData.model.displayMainUids=$displayMainUids")
                setupView()
                if (MeetingModel.displayModeLive.value == MeetingDisplayMode.SINGLE) {
                    if (it.size < 2) {
                        displayMainContainer?.setOnlyMainUid()
                    } else {
                        displayMainContainer?.setMainUid(MeetingModel.curMainId, MeetingModel.curSmallId)
                    }
                }
            }
            // Runs even when the list is unchanged: with two or more entries and the local camera
            // not in use, the main and small ids are applied again.
            if (it.size >= 2 && !ModelManager.membersModel.selfVideoInUse) {
                setupView()
                displayMainContainer?.setMainUid(
                    MeetingModel.curMainId,
                    MeetingModel.curSmallId
                )
            }
        }
        model.activeSpeaker.observe(viewLifecycleOwner) {
            val smallSize = model.displayJoinedUids.value?.size ?: 0
            // Smart focus only moves the active speaker into the main view when more than two have
            // joined; with two, the tap handler does the swapping.
            if (null != it && smallSize > 2 && MeetingModel.smartFocus) {
                model.resetDisplayUidsMain(it)
            }
        }
    }



    private fun setupView() {
        logI("$TAG.setupView()")
        // When there is no main id, the local user's id is used for the lookup, but the id passed
        // on stays the possibly null curMainId.
        model.displayDataJoinedMapMain[MeetingModel.curMainId ?: UserHandler.czurId]?.view?.let {
            model.setupViewForVideo(it, MeetingModel.curMainId)
        }
        // With no small id the lookup uses key 0, and binding is skipped by the null check below.
        val smallView = model.displayDataJoinedMapMain[MeetingModel.curSmallId ?: 0]?.view
        val smallId = MeetingModel.curSmallId
        if (null != smallId && null != smallView) {
            model.setupViewForVideo(smallView, smallId)
        }
        displayMainContainer?.refreshMap( model.displayDataJoinedMapMain)
    }

    // Forces a rebind and reapplies both ids even if the list has not changed.
    fun mainForceRefresh(){
        setupView()
        displayMainContainer?.setMainUid(MeetingModel.curMainId, MeetingModel.curSmallId)
    }

    companion object {
        private const val TAG = "MeetingDisplayMainFragment"

        val instance: MeetingDisplayMainFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MeetingDisplayMainFragment() }
    }
}
