/*
 * Shows the grid meeting layout by feeding the grid entry list from the activity-scoped
 * MeetingViewModel into displayGrid2Container. initView wires the container's callbacks: a
 * double-click on a tile's top bar, ignored in share mode, and a single tap. initData observes the
 * grid list, the active speaker and a force-refresh flag. setupView first prepares each entry's
 * video view, then refreshes the container with the current active speaker; it runs on resume and
 * on list changes while the mode is GRID.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_grid2_display.*
import kotlinx.coroutines.delay
import kotlin.LazyThreadSafetyMode

/**
 * 九宫格界面
 */
class MeetingDisplayGridTwoFragment : BaseMeetingFragment() {
    companion object {
        private const val TAG = "MeetingDisplayGridTwoFragment222"
        /**
         * One shared fragment instance, created on first access; the synchronized lazy keeps
         * concurrent first calls from building two.
         */
        val INSTANCE: MeetingDisplayGridTwoFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MeetingDisplayGridTwoFragment()
        }
    }

    /**
     * Scoped to the activity, so this fragment shares the same view model instance with the
     * activity and its other fragments.
     */
    private val model: MeetingViewModel by viewModels({ requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = requireView().findViewById<View>(R.id.displayGrid2CL) as ViewGroup
        (rootView as? ViewGroup)?.apply {
            // Installs the custom transition on the root so child additions and removals in the
            // grid go through it.
            layoutTransition = CustomLayoutTransition()
        }
    }

    override fun getLayoutId(): Int = R.layout.starry_fragment_meeting_grid2_display

    override fun initView() {
        super.initView()
        logI("MeetingDisplayGridTwoFragment222.initView._this")
        displayGrid2Container
            ?.apply {
                //顶部工具栏双击回调
                onTopBarDoubleClickListener = {
                    logI("MeetingDisplayGridTwoFragment222.onTopBarClickListener.initClick.it=$it")
                    if (!MeetingModel.shareMode) {
                        // A uid other than the local user's becomes the main display;
                        // double-clicking your own tile instead posts an empty value on the
                        // MEETING_CLOCK bus, and only while smart focus is on.
                        if (it != UserHandler.czurId.toString()) {
                            model.resetDisplayUidsMain(it)
                        } else {
                            if (MeetingModel.smartFocus) {
                                LiveDataBus.get()
                                    .with("MEETING_CLOCK")
                                    .setValue("")
                            }
                        }
                        // Both branches then disable smart focus and publish the clicked uid.
                        model.switchSmartFocusDisable()
                        model.doubleClickUid.postValue(it)
                    }
                }
            }
        //视图单击
        displayGrid2Container
            ?.onSingleClickListener = {
                if (attached) {
                    controlBarVM.onUserOperation()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        setupView()
    }

    override fun initData() {
        super.initData()
        logI("MeetingDisplayGridTwoFragment222.initData")
        model.displayUidsGrid2Live.observe(this) {
            // List updates are ignored while another display mode is active, so the grid is not
            // rebuilt off-screen.
            if (MeetingModel.displayModeLive.value != MeetingDisplayMode.GRID) return@observe
            setupView()
        }
        model.activeSpeaker.observe(this) {
            if (it == null) return@observe
            launch {
                logI("MeetingDisplayGridTwoFragment222.activeSpeaker.uid=${it}")
                // Waits 100 ms before highlighting, inside a coroutine, and the container is
                // null-checked again after the wait.
                delay(100)
                displayGrid2Container
                    ?.apply {
                        setActivitySpeekerOuter(it)
                    }
            }
        }
        MeetingModel.isForceRefeshMain.observe(this) {
            if (!it) return@observe
            if (MeetingModel.displayModeLive.value != MeetingDisplayMode.GRID) return@observe
            logI("MeetingDisplayGridTwoFragment222.isForceRefeshMain=${it}")
            displayGrid2Container
                ?.apply {
                    forceRefresh()
                }
            // Resets the flag so one request causes one refresh; the false value that follows is
            // dropped by the early return above.
            MeetingModel.isForceRefeshMain.postValue(false)
        }
    }

    private fun setupView() {
        logI("MeetingDisplayGridTwoFragment222.setupView.displayUidsGrid2Live=${model.displayUidsGrid2Live.value}")
        model.displayUidsGrid2Live.value?.forEach {
            val uid = it.uid
            val view = it.view
            // Only entries with hasView are prepared, and view!! relies on such entries carrying a
            // non-null view.
            if (it.hasView) {
                model.setupViewForVideo(view!!, uid)//视图初始化
            }
        }
        model.displayUidsGrid2Live.value?.also {
            displayGrid2Container
                ?.refreshAndActivitySpeeker(it, model.mCurrentActiveSpeakerUid)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change the container only re-lays out the current list; it does
        // not set up views again or pass the active speaker.
        model.displayUidsGrid2Live.value?.also {
            displayGrid2Container
                ?.refresh(it)
        }
    }
}
